// Stand-in of Forge's PlayMessages (stubs/): not the game.
package net.minecraftforge.network;

public class PlayMessages {
	/**
	 * Empty here; Forge's SpawnEntity carries the spawned entity's data.
	 */
	public static class SpawnEntity {
	}
}
