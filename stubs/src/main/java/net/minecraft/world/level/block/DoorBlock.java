// Stand-in of Minecraft's DoorBlock (stubs/): not the game.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class DoorBlock extends HorizontalDirectionalBlock {
	public static final BooleanProperty f_52727_ = BooleanProperty.create("open");
	public static final BooleanProperty OPEN = f_52727_;

	public DoorBlock() {
		// The game's door also has half, hinge and powered properties; here only facing and open.
		super(Block.COLLIDES, Set.of(), f_52727_);
	}
}
