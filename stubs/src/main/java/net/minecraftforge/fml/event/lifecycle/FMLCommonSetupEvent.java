// Stand-in of Forge's FMLCommonSetupEvent (stubs/): not the game.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable task) {
		CompletableFuture<Void> f = new CompletableFuture<>();
		work.add(() -> {
			task.run();
			f.complete(null);
		});
		return f;
	}

	/** The loader runs the enqueued work on the main thread after the event. */
	public void runWork() {
		work.forEach(Runnable::run);
	}
}
