// Stand-in of Minecraft's BlockHitResult (stubs/): not the game.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final Type type;
	private final BlockPos blockPos;
	private final Direction direction;

	public BlockHitResult(Vec3 location, HitResult.Type type, BlockPos pos) {
		// The face defaults to UP here; the game's constructors always take the face.
		this(location, type, pos, Direction.UP);
	}

	/** With the face of the block that was hit. */
	public BlockHitResult(Vec3 location, HitResult.Type type, BlockPos pos, Direction direction) {
		super(location);
		this.type = type;
		this.blockPos = pos;
		this.direction = direction;
	}

	public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) {
		return new BlockHitResult(location, Type.MISS, pos, direction);
	}

	@Override
	public Type getType() {
		return type;
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}

	public Direction getDirection() {
		return direction;
	}

	@Override
	public String toString() {
		return "BlockHitResult{" + type + " " + blockPos + " at " + location + "}";
	}
}
