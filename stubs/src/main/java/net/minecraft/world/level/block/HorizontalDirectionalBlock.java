// Stand-in of Minecraft's HorizontalDirectionalBlock (stubs/): not the game.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class HorizontalDirectionalBlock extends Block {
	public static final DirectionProperty f_54117_ = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final DirectionProperty FACING = f_54117_;

	/**
	 * Adds the facing property itself, whereas in the game each subclass must add it.
	 */
	public HorizontalDirectionalBlock(int flags, Set<TagKey<Block>> tags, Property<?>... more) {
		super(flags, 0, FluidState.EMPTY, tags, prepend(more));
	}

	private static Property<?>[] prepend(Property<?>[] more) {
		Property<?>[] all = new Property<?>[more.length + 1];
		all[0] = f_54117_;
		System.arraycopy(more, 0, all, 1, more.length);
		return all;
	}
}
