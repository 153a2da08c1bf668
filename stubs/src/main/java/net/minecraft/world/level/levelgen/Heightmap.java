// Stand-in of Minecraft's Heightmap (stubs/): not the game. Only the kinds; the level computes heights.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
	private Heightmap() {
	}

	/**
	 * The game's worldgen kinds WORLD_SURFACE_WG and OCEAN_FLOOR_WG are absent.
	 */
	public enum Types {
		/** top non-air block */
		WORLD_SURFACE,
		/** top block that blocks motion or holds a fluid */
		MOTION_BLOCKING,
		/** the same, leaves not counted */
		MOTION_BLOCKING_NO_LEAVES,
		/** top block that blocks motion */
		OCEAN_FLOOR
	}
}
