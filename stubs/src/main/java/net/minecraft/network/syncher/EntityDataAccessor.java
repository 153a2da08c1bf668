// Stand-in of Minecraft's EntityDataAccessor (stubs/): not the game.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
