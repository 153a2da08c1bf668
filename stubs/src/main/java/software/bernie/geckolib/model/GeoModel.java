// Stand-in of GeckoLib's GeoModel (stubs/): not GeckoLib.
package software.bernie.geckolib.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import standin.Out;

public abstract class GeoModel<T extends GeoAnimatable> {
	private static final Map<ResourceLocation, BakedGeoModel> BAKED = new ConcurrentHashMap<>();

	/** The geo json (geometry). */
	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	/** The animation json. */
	public abstract ResourceLocation getAnimationResource(T animatable);

	/** The baked model of the geo json; a geo json missing from the classpath is printed once. */
	public BakedGeoModel getBakedModel(ResourceLocation location) {
		// This never fails; GeckoLib throws when the model is not in its cache.
		return BAKED.computeIfAbsent(location, l -> {
			if (!GeckoLibCache.exists(l))
				Out.print("render", "missing model " + l + " (" + GeckoLibCache.path(l) + ")");
			return new BakedGeoModel(l);
		});
	}
}
