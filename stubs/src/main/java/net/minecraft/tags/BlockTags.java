// Stand-in of Minecraft's BlockTags (stubs/): not the game.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
	public static final TagKey<Block> f_13038_ = new TagKey<>(new ResourceLocation("beds"));
	public static final TagKey<Block> BEDS = f_13038_;
}
