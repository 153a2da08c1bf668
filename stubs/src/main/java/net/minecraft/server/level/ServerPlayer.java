// Stand-in of Minecraft's ServerPlayer (stubs/): not the game.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;

public class ServerPlayer extends Player implements CommandSource {
	public final MinecraftServer server;
	public ServerGamePacketListenerImpl f_8906_;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
		// offline mode: the same name logs in again with the same UUID
		setUUID(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		this.server = server;
		this.f_8906_ = new ServerGamePacketListenerImpl(this);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	/** Single-player with cheats: operator level 4. */
	public CommandSourceStack createCommandSourceStack() {
		// Level fixed at 4 here; the game asks the server for the profile's permission level.
		return new CommandSourceStack(this, position(), new Vec2(getXRot(), getYRot()), serverLevel(), 4, getScoreboardName(), Component.m_237113_(getScoreboardName()), server, this);
	}

	@Override
	public void sendSystemMessage(Component message) {
		displayClientMessage(message, false);
	}
}
