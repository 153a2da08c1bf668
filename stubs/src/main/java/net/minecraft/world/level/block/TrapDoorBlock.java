// Stand-in of Minecraft's TrapDoorBlock (stubs/): not the game.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class TrapDoorBlock extends HorizontalDirectionalBlock {
	public static final BooleanProperty f_57514_ = BooleanProperty.create("open");
	public static final BooleanProperty OPEN = f_57514_;

	public TrapDoorBlock() {
		// The game's trapdoor also has half, powered and waterlogged properties; here only facing
		// and open.
		super(Block.COLLIDES, Set.of(), f_57514_);
	}
}
