// Stand-in of Minecraft's SnowLayerBlock (stubs/): not the game.
package net.minecraft.world.level.block;

public class SnowLayerBlock extends Block {
	public SnowLayerBlock() {
		// The game's snow has a layers property from 1 to 8 and is replaceable only at one layer;
		// here every state is replaceable.
		super(Block.REPLACEABLE);
	}
}
