// Stand-in of Minecraft's MobCategory (stubs/): not the game.
package net.minecraft.world.entity;

public enum MobCategory {
	/**
	 * Fewer categories than Minecraft's, with no spawn limits.
	 */
	MONSTER, CREATURE, AMBIENT, WATER_CREATURE, MISC
}
