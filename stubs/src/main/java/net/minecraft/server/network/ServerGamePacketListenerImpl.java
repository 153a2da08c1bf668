// Stand-in of Minecraft's ServerGamePacketListenerImpl (stubs/): not the game.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	public final Connection f_9742_;

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
		// Connection made here, not passed in.
		this.f_9742_ = new Connection(player);
	}
}
