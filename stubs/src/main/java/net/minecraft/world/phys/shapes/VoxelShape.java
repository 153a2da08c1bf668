// Stand-in of Minecraft's VoxelShape (stubs/): not the game. Only the empty shape and the full block exist.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {
	private final AABB bounds;

	VoxelShape(AABB bounds) {
		this.bounds = bounds;
	}

	/** isEmpty: no collision boxes. */
	public boolean m_83281_() {
		return bounds == null;
	}

	public boolean isEmpty() {
		return m_83281_();
	}

	/** The box within the block (0..1), or null for the empty shape. */
	public AABB bounds() {
		// The empty shape gives null here, while Minecraft throws UnsupportedOperationException.
		return bounds;
	}

	@Override
	public String toString() {
		return bounds == null ? "VoxelShape[empty]" : "VoxelShape[" + bounds + "]";
	}
}
