// Stand-in of Forge's ServerLifecycleHooks (stubs/): not the game.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	static MinecraftServer current;

	public static MinecraftServer getCurrentServer() {
		return current;
	}

	public static void setCurrentServer(MinecraftServer server) {
		current = server;
	}
}
