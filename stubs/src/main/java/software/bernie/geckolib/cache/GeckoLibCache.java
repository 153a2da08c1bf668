// Stand-in of GeckoLib's GeckoLibCache (stubs/): not GeckoLib. Reads resources from the classpath (assets/<namespace>/<path>).
package software.bernie.geckolib.cache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animation.Animation;
import standin.Out;

public final class GeckoLibCache {
	private static final Map<ResourceLocation, Boolean> EXISTS = new ConcurrentHashMap<>();
	private static final Map<ResourceLocation, Map<String, Animation>> ANIMATIONS = new ConcurrentHashMap<>();
	private static final Map<String, Animation> MISSING = new ConcurrentHashMap<>();

	private GeckoLibCache() {
	}

	public static String path(ResourceLocation location) {
		return "assets/" + location.getNamespace() + "/" + location.getPath();
	}

	private static ClassLoader loader() {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		return cl != null ? cl : GeckoLibCache.class.getClassLoader();
	}

	/** True when the resource is on the classpath. */
	public static boolean exists(ResourceLocation location) {
		return EXISTS.computeIfAbsent(location, l -> loader().getResource(path(l)) != null);
	}

	/**
	 * The named animation of the animation json: its length in ticks (animation_length seconds x 20,
	 * else its last keyframe) and loop type. A missing file or name is printed once and lasts 1 tick.
	 */
	public static Animation getAnimation(ResourceLocation file, String name) {
		Animation a = file == null ? null : ANIMATIONS.computeIfAbsent(file, GeckoLibCache::readAnimations).get(name);
		if (a != null)
			return a;
		return MISSING.computeIfAbsent(file + "#" + name, k -> {
			Out.print("render", "missing animation " + name + " in " + file);
			return new Animation(name, 1, Animation.LoopType.PLAY_ONCE);
		});
	}

	private static Map<String, Animation> readAnimations(ResourceLocation file) {
		Map<String, Animation> result = new LinkedHashMap<>();
		try (InputStream in = loader().getResourceAsStream(path(file))) {
			if (in == null)
				return result;
			Object root = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Object.class);
			if (!(root instanceof Map<?, ?> rootMap) || !(rootMap.get("animations") instanceof Map<?, ?> anims))
				return result;
			for (Map.Entry<?, ?> e : anims.entrySet()) {
				if (!(e.getValue() instanceof Map<?, ?> anim))
					continue;
				double seconds = anim.get("animation_length") instanceof Number n ? n.doubleValue() : lastKeyframe(anim.get("bones"));
				Object loop = anim.get("loop");
				Animation.LoopType type = Boolean.TRUE.equals(loop) ? Animation.LoopType.LOOP
						: "hold_on_last_frame".equals(loop) ? Animation.LoopType.HOLD_ON_LAST_FRAME : Animation.LoopType.PLAY_ONCE;
				String name = (String) e.getKey();
				// GeckoLib keeps a fractional length, but here it is rounded up to whole ticks, at
				// least 1: 1.23 s gives 24.6, so 25 ticks, and the 1.0E-6 keeps a product like
				// 25.0000001 at 25 rather than 26.
				result.put(name, new Animation(name, Math.max(1, (int) Math.ceil(seconds * 20.0 - 1.0E-6)), type));
			}
		} catch (IOException | RuntimeException e) {
			Out.print("render", "unreadable animation file " + file + ": " + e.getMessage());
		}
		return result;
	}

	/** The latest keyframe time (keys like "1.25") under the bones. */
	private static double lastKeyframe(Object node) {
		double max = 0;
		if (node instanceof Map<?, ?> map) {
			for (Map.Entry<?, ?> e : map.entrySet()) {
				try {
					max = Math.max(max, Double.parseDouble((String) e.getKey()));
				} catch (NumberFormatException ignored) {
				}
				max = Math.max(max, lastKeyframe(e.getValue()));
			}
		} else if (node instanceof List<?> list) {
			for (Object o : list)
				max = Math.max(max, lastKeyframe(o));
		}
		return max;
	}
}
