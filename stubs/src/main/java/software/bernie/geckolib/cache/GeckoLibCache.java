// Stand-in of GeckoLib's GeckoLibCache (stubs/): not GeckoLib. Reads resources from the classpath (assets/<namespace>/<path>).
package software.bernie.geckolib.cache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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
			Object root = new Json(new String(in.readAllBytes(), StandardCharsets.UTF_8)).value();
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

	/** A small JSON reader: objects (as LinkedHashMap), arrays, strings, numbers, true/false/null. */
	private static final class Json {
		private final String s;
		private int i;

		Json(String s) {
			this.s = s;
		}

		Object value() {
			skip();
			if (i >= s.length())
				throw new IllegalArgumentException("unexpected end of JSON");
			char c = s.charAt(i);
			switch (c) {
				case '{': {
					Map<String, Object> map = new LinkedHashMap<>();
					i++;
					skip();
					if (s.charAt(i) == '}') {
						i++;
						return map;
					}
					while (true) {
						skip();
						String key = string();
						skip();
						expect(':');
						map.put(key, value());
						skip();
						if (s.charAt(i++) == '}')
							return map;
					}
				}
				case '[': {
					List<Object> list = new ArrayList<>();
					i++;
					skip();
					if (s.charAt(i) == ']') {
						i++;
						return list;
					}
					while (true) {
						list.add(value());
						skip();
						if (s.charAt(i++) == ']')
							return list;
					}
				}
				case '"':
					return string();
				default:
					if (s.startsWith("true", i)) {
						i += 4;
						return Boolean.TRUE;
					}
					if (s.startsWith("false", i)) {
						i += 5;
						return Boolean.FALSE;
					}
					if (s.startsWith("null", i)) {
						i += 4;
						return null;
					}
					int start = i;
					while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0)
						i++;
					if (start == i)
						throw new IllegalArgumentException("unexpected '" + c + "' at " + i);
					return Double.parseDouble(s.substring(start, i));
			}
		}

		private String string() {
			expect('"');
			StringBuilder sb = new StringBuilder();
			while (true) {
				char c = s.charAt(i++);
				if (c == '"')
					return sb.toString();
				if (c == '\\') {
					char e = s.charAt(i++);
					switch (e) {
						case 'n' -> sb.append('\n');
						case 't' -> sb.append('\t');
						case 'r' -> sb.append('\r');
						case 'b' -> sb.append('\b');
						case 'f' -> sb.append('\f');
						case 'u' -> {
							sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
							i += 4;
						}
						default -> sb.append(e);
					}
				} else
					sb.append(c);
			}
		}

		private void expect(char c) {
			if (i >= s.length() || s.charAt(i) != c)
				throw new IllegalArgumentException("expected '" + c + "' at " + i);
			i++;
		}

		private void skip() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i)))
				i++;
		}
	}
}
