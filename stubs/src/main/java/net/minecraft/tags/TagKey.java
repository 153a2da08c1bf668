// Stand-in of Minecraft's TagKey (stubs/): not the game.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds no registry, unlike the game's TagKey, so equal locations from different registries give
 * equal tags.
 */
public record TagKey<T>(ResourceLocation location) {
}
