// Stand-in of Minecraft's Connection (stubs/): not the game. The link from the server to one player's client.
package net.minecraft.network;

import net.minecraft.server.level.ServerPlayer;

public class Connection {
	private final ServerPlayer player;

	public Connection(ServerPlayer player) {
		this.player = player;
	}

	public ServerPlayer getPlayer() {
		return player;
	}
}
