// Stand-in of Minecraft's Registry (stubs/): not the game.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	/** get(id): the value, or null. */
	T m_7745_(ResourceLocation id);

	ResourceLocation getKey(T value);

	Set<ResourceLocation> keySet();

	ResourceKey<? extends Registry<T>> key();
}
