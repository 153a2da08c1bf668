// Stand-in of Forge's FakePlayer (stubs/): not the game.
package net.minecraftforge.common.util;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
	/**
	 * Forge's constructor takes a GameProfile, not a name string.
	 */
	public FakePlayer(ServerLevel level, String name) {
		super(level.m_7654_(), level, name);
	}

	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
	}
}
