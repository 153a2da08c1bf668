// Stand-in of Minecraft's LocalPlayer (stubs/): not the game. The client's own player, with the server player's UUID.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {
	public LocalPlayer(ClientLevel level, UUID uuid, String name) {
		super(level, name);
		setUUID(uuid);
	}
}
