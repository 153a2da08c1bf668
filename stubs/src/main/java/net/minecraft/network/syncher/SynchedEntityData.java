// Stand-in of Minecraft's SynchedEntityData (stubs/): not the game. Client and server share one entity here: the client reads the server's values, and what the client writes stays in its own copy until the server sets that value again (the game's sync).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final Entity entity;
	private final Map<Integer, Object> values = new HashMap<>();
	private final Map<Integer, Object> clientValues = new HashMap<>();
	/** True while the host runs the client's tick and frame. */
	public static boolean onClient;

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		// The owner is ignored and ids come from one counter shared by all classes, whereas the
		// game numbers ids per entity class, continuing after its superclass's ids.
		return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
	}

	public <T> void define(EntityDataAccessor<T> key, T value) {
		if (values.containsKey(key.id()))
			throw new IllegalArgumentException("Duplicate id value for " + key.id() + " on " + entity.getClass().getName());
		values.put(key.id(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!values.containsKey(key.id()))
			throw new IllegalStateException("Tried to access unregistered data " + key.id() + " on " + entity.getClass().getName());
		return (T) (onClient && clientValues.containsKey(key.id()) ? clientValues : values).get(key.id());
	}

	public <T> T get(EntityDataAccessor<T> key) {
		return m_135370_(key);
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		m_135370_(key);
		if (onClient)
			clientValues.put(key.id(), value);
		else {
			values.put(key.id(), value);
			clientValues.remove(key.id());
		}
	}

	public <T> void set(EntityDataAccessor<T> key, T value) {
		m_135381_(key, value);
	}
}
