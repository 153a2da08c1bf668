// Stand-in of Minecraft's Direction (stubs/): not the game.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
	DOWN("down", -1, 0, -1, 0),
	UP("up", -1, 0, 1, 0),
	NORTH("north", 2, 0, 0, -1),
	SOUTH("south", 0, 0, 0, 1),
	WEST("west", 1, -1, 0, 0),
	EAST("east", 3, 1, 0, 0);

	private final String name;
	private final int data2d;
	private final int stepX, stepY, stepZ;

	Direction(String name, int data2d, int stepX, int stepY, int stepZ) {
		this.name = name;
		this.data2d = data2d;
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public enum Axis {
		X, Y, Z;

		public boolean isHorizontal() {
			return this != Y;
		}

		public boolean isVertical() {
			return this == Y;
		}
	}

	/** getOpposite */
	public Direction m_122424_() {
		return switch (this) {
			case DOWN -> UP;
			case UP -> DOWN;
			case NORTH -> SOUTH;
			case SOUTH -> NORTH;
			case WEST -> EAST;
			case EAST -> WEST;
		};
	}

	/** getClockWise: the horizontal direction 90 degrees clockwise seen from above. */
	public Direction m_122427_() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	/** getCounterClockWise */
	public Direction m_122428_() {
		return switch (this) {
			case NORTH -> WEST;
			case WEST -> SOUTH;
			case SOUTH -> EAST;
			case EAST -> NORTH;
			default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
		};
	}

	/** getStepX */
	public int m_122429_() {
		return stepX;
	}

	/** getStepY */
	public int m_122430_() {
		return stepY;
	}

	/** getStepZ */
	public int m_122431_() {
		return stepZ;
	}

	public Direction getOpposite() {
		return m_122424_();
	}

	public Direction getClockWise() {
		return m_122427_();
	}

	public Direction getCounterClockWise() {
		return m_122428_();
	}

	public int getStepX() {
		return stepX;
	}

	public int getStepY() {
		return stepY;
	}

	public int getStepZ() {
		return stepZ;
	}

	public Vec3i getNormal() {
		return new Vec3i(stepX, stepY, stepZ);
	}

	public Axis getAxis() {
		return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z;
	}

	/** Horizontal index: SOUTH 0, WEST 1, NORTH 2, EAST 3; -1 for UP and DOWN. */
	public int get2DDataValue() {
		return data2d;
	}

	/** Yaw in degrees facing this way (SOUTH 0, WEST 90, NORTH 180, EAST 270). */
	public float toYRot() {
		return (data2d & 3) * 90;
	}

	public String getName() {
		return name;
	}

	public String getSerializedName() {
		return name;
	}

	/** By lower-case name ("north"), or null. */
	public static Direction byName(String name) {
		if (name == null)
			return null;
		for (Direction d : values())
			if (d.name.equals(name.toLowerCase(Locale.ROOT)))
				return d;
		return null;
	}

	@Override
	public String toString() {
		return name;
	}
}
