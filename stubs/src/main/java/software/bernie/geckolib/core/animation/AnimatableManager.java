// Stand-in of GeckoLib's AnimatableManager (stubs/): not GeckoLib.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

	/** Asks the animatable for its controllers. */
	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoAnimatable animatable) {
		ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
		animatable.registerControllers(registrar);
		for (AnimationController<?> c : registrar.controllers())
			controllers.put(c.getName(), (AnimationController<T>) c);
	}

	/**
	 * This stub returns a read-only view, where GeckoLib returns the manager's own controller map.
	 */
	public Map<String, AnimationController<T>> getAnimationControllers() {
		return Collections.unmodifiableMap(controllers);
	}

	/** The controllers in the order they were added. */
	public List<AnimationController<T>> getControllers() {
		return List.copyOf(controllers.values());
	}

	public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
		public ControllerRegistrar add(AnimationController<?>... controllers) {
			this.controllers.addAll(Arrays.asList(controllers));
			return this;
		}

		public ControllerRegistrar remove(String name) {
			this.controllers.removeIf(c -> c.getName().equals(name));
			return this;
		}
	}
}
