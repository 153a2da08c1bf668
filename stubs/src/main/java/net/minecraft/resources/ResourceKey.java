// Stand-in of Minecraft's ResourceKey (stubs/): not the game. Keys are interned, so equal keys are ==.
package net.minecraft.resources;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
	private static final ConcurrentMap<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
	private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");
	private final ResourceLocation registryName;
	private final ResourceLocation location;

	private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
		this.registryName = registryName;
		this.location = location;
	}

	/** The key of a value in the registry named by registryKey. */
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
		return create(registryKey.location, location);
	}

	/** The key of a registry. */
	public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
		return create(ROOT, location);
	}

	@SuppressWarnings("unchecked")
	private static <T> ResourceKey<T> create(ResourceLocation registryName, ResourceLocation location) {
		return (ResourceKey<T>) VALUES.computeIfAbsent(registryName + " / " + location, k -> new ResourceKey<>(registryName, location));
	}

	public ResourceLocation location() {
		return location;
	}

	public ResourceLocation registry() {
		return registryName;
	}

	public boolean isFor(ResourceKey<? extends Registry<?>> registryKey) {
		return registryName.equals(registryKey.location());
	}

	@Override
	public String toString() {
		return "ResourceKey[" + registryName + " / " + location + "]";
	}
}
