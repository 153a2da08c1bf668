// Stand-in of GeckoLib's AnimatableInstanceCache (stubs/): not GeckoLib. One manager per animatable.
package software.bernie.geckolib.core.animatable.instance;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
	protected final GeoAnimatable animatable;
	private AnimatableManager<?> manager;

	public AnimatableInstanceCache(GeoAnimatable animatable) {
		this.animatable = animatable;
	}

	/** The manager, built on first use (this calls registerControllers once). */
	@SuppressWarnings("unchecked")
	public synchronized <T extends GeoAnimatable> AnimatableManager<T> getManager() {
		if (manager == null)
			manager = new AnimatableManager<>(animatable);
		return (AnimatableManager<T>) manager;
	}

	/**
	 * uniqueId is ignored, so every id shares the one manager; GeckoLib's base class leaves this
	 * abstract.
	 */
	public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
		return getManager();
	}
}
