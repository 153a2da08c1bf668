// Stand-in of Minecraft's BedBlock (stubs/): not the game.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.tags.BlockTags;

public class BedBlock extends HorizontalDirectionalBlock {
	public BedBlock() {
		// Only facing is a property here; the game's bed also has part and occupied properties.
		super(Block.SOLID | Block.COLLIDES, Set.of(BlockTags.f_13038_));
	}
}
