// Stand-in of Forge's IEventBus (stubs/): not the game.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
	void register(Object target);

	<T extends Event> void addListener(Class<T> type, Consumer<T> listener);

	/** Returns true when the event was canceled. */
	boolean post(Event event);
}
