// Stand-in of GeckoLib's GeckoLibUtil (stubs/): not GeckoLib.
package software.bernie.geckolib.util;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;

public final class GeckoLibUtil {
	private GeckoLibUtil() {
	}

	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
		// Every animatable gets the same kind of cache here. GeckoLib instead picks a singleton or
		// an instanced cache by the animatable's kind.
		return new AnimatableInstanceCache(animatable);
	}
}
