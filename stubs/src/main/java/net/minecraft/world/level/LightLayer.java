// Stand-in of Minecraft's LightLayer (stubs/): not the game.
package net.minecraft.world.level;

public enum LightLayer {
	SKY(15), BLOCK(0);

	/** Light level outside the loaded world. */
	public final int surrounding;

	LightLayer(int surrounding) {
		this.surrounding = surrounding;
	}
}
