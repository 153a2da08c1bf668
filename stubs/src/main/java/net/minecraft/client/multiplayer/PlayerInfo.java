// Stand-in of Minecraft's PlayerInfo (stubs/): not the game.
package net.minecraft.client.multiplayer;

import java.util.UUID;

public record PlayerInfo(UUID id, String name) {
}
