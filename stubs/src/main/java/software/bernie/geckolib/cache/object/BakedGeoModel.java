// Stand-in of GeckoLib's BakedGeoModel (stubs/): not GeckoLib. Only the geo json it was made from.
package software.bernie.geckolib.cache.object;

import net.minecraft.resources.ResourceLocation;

public record BakedGeoModel(ResourceLocation location) {
}
