// Stand-in of Minecraft's client (stubs/): not the game. The local player, the client level, the window and the client's task queue.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft implements Executor {
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	private final Window window = new Window(854, 480);
	private final MinecraftServer server;
	private final ClientPacketListener connection;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public Minecraft(MinecraftServer server) {
		this.server = server;
		this.connection = new ClientPacketListener(server);
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public Window m_91268_() {
		return window;
	}

	public Window getWindow() {
		return window;
	}

	public ClientPacketListener m_91403_() {
		return f_91074_ == null ? null : connection;
	}

	public ClientPacketListener getConnection() {
		return m_91403_();
	}

	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public void execute(Runnable task) {
		// Always queued until runTasks; the game's event loop runs a task at once when called on
		// its own thread outside a running task.
		tasks.add(task);
	}

	public void runTasks() {
		Runnable task;
		while ((task = tasks.poll()) != null)
			task.run();
	}
}
