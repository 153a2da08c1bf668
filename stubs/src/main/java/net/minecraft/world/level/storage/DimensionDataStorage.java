// Stand-in of Minecraft's DimensionDataStorage (stubs/): not the game. Kept in memory for the session.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new HashMap<>();

	@SuppressWarnings("unchecked")
	public synchronized <T extends SavedData> T computeIfAbsent(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
		// The loader is never called; the game uses it to read saved data from disk before the
		// factory.
		SavedData data = cache.get(name);
		if (data == null) {
			data = factory.get();
			cache.put(name, data);
		}
		return (T) data;
	}
}
