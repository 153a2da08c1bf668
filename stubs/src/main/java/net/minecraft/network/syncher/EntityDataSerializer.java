// Stand-in of Minecraft's EntityDataSerializer (stubs/): not the game.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {
}
