// Stand-in of Minecraft's ClientPacketListener (stubs/): not the game.
package net.minecraft.client.multiplayer;

import java.util.Collection;

import net.minecraft.server.MinecraftServer;

public class ClientPacketListener {
	private final MinecraftServer server;

	public ClientPacketListener(MinecraftServer server) {
		this.server = server;
	}

	/** The tab list: the players online. */
	public Collection<PlayerInfo> m_105142_() {
		// Read from the server's overworld; the game fills this list from packets.
		return server.overworld().m_6907_().stream().map(p -> new PlayerInfo(p.m_20148_(), p.getScoreboardName())).toList();
	}

	public Collection<PlayerInfo> getOnlinePlayers() {
		return m_105142_();
	}
}
