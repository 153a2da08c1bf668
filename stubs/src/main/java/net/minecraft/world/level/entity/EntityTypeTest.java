// Stand-in of Minecraft's EntityTypeTest (stubs/): not the game.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
	T tryCast(B entity);
}
