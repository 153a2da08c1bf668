// Stand-in of Minecraft's MinecraftServer (stubs/): not the game. One overworld, its players, commands and task queue.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import standin.Out;

public class MinecraftServer implements Executor, CommandSource {
	private final ServerLevel overworld;
	private final Commands commands = new Commands();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public MinecraftServer() {
		this.overworld = new ServerLevel(this);
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		return key == Level.f_46428_ ? overworld : null;
	}

	public int m_7416_() {
		return overworld.m_6907_().size();
	}

	public int getPlayerCount() {
		return m_7416_();
	}

	public Commands m_129892_() {
		return commands;
	}

	public Commands getCommands() {
		return commands;
	}

	public CommandSourceStack m_129893_() {
		return new CommandSourceStack(this, Vec3.ZERO, Vec2.f_82462_, overworld, 4, "Server", Component.m_237113_("Server"), this, null);
	}

	public CommandSourceStack createCommandSourceStack() {
		return m_129893_();
	}

	/** Runs the task on the server thread, in the queue drained each tick. */
	@Override
	public void execute(Runnable task) {
		// Always queues, even when called on the server thread, where the game's execute can run
		// the task at once; here nothing runs until runTasks.
		tasks.add(task);
	}

	public void runTasks() {
		Runnable task;
		while ((task = tasks.poll()) != null)
			task.run();
	}



	@Override
	public void sendSystemMessage(Component message) {
		Out.print("console", message.getString());
	}
}
