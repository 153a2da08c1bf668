// Stand-in of Minecraft's AABB (stubs/): not the game.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
	public final double minX, minY, minZ, maxX, maxY, maxZ;
	/** minX, minY, minZ, maxX, maxY, maxZ by their SRG names (same values). */
	public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

	public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.minX = this.f_82288_ = Math.min(x1, x2);
		this.minY = this.f_82289_ = Math.min(y1, y2);
		this.minZ = this.f_82290_ = Math.min(z1, z2);
		this.maxX = this.f_82291_ = Math.max(x1, x2);
		this.maxY = this.f_82292_ = Math.max(y1, y2);
		this.maxZ = this.f_82293_ = Math.max(z1, z2);
	}

	/** The unit box of the block. */
	public AABB(BlockPos pos) {
		this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
	}

	public AABB(Vec3 a, Vec3 b) {
		this(a.x, a.y, a.z, b.x, b.y, b.z);
	}

	/** ofSize: box of the given sizes centred on the point. */
	public static AABB m_165882_(Vec3 c, double xSize, double ySize, double zSize) {
		return new AABB(c.x - xSize / 2.0, c.y - ySize / 2.0, c.z - zSize / 2.0, c.x + xSize / 2.0, c.y + ySize / 2.0, c.z + zSize / 2.0);
	}

	public static AABB ofSize(Vec3 c, double xSize, double ySize, double zSize) {
		return m_165882_(c, xSize, ySize, zSize);
	}

	/** inflate: grown by the amount on every side. */
	public AABB m_82400_(double d) {
		return inflate(d, d, d);
	}

	public AABB inflate(double d) {
		return m_82400_(d);
	}

	public AABB inflate(double dx, double dy, double dz) {
		return new AABB(minX - dx, minY - dy, minZ - dz, maxX + dx, maxY + dy, maxZ + dz);
	}

	public AABB move(double dx, double dy, double dz) {
		return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz);
	}

	public AABB move(Vec3 v) {
		return move(v.x, v.y, v.z);
	}

	public boolean intersects(AABB o) {
		return intersects(o.minX, o.minY, o.minZ, o.maxX, o.maxY, o.maxZ);
	}

	public boolean intersects(double x1, double y1, double z1, double x2, double y2, double z2) {
		return minX < x2 && maxX > x1 && minY < y2 && maxY > y1 && minZ < z2 && maxZ > z1;
	}

	public boolean contains(double x, double y, double z) {
		return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
	}

	public boolean contains(Vec3 v) {
		return contains(v.x, v.y, v.z);
	}

	public Vec3 getCenter() {
		return new Vec3((minX + maxX) / 2.0, (minY + maxY) / 2.0, (minZ + maxZ) / 2.0);
	}

	public double getXsize() {
		return maxX - minX;
	}

	public double getYsize() {
		return maxY - minY;
	}

	public double getZsize() {
		return maxZ - minZ;
	}

	@Override
	public boolean equals(Object o) {
		// Compares with ==, so 0.0 and -0.0 bounds count as equal and two distinct boxes with NaN
		// bounds never do; the game compares each bound with Double.compare, which treats both
		// cases the other way round.
		return this == o || o instanceof AABB b && b.minX == minX && b.minY == minY && b.minZ == minZ && b.maxX == maxX && b.maxY == maxY && b.maxZ == maxZ;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ);
	}

	@Override
	public String toString() {
		return "AABB[" + minX + ", " + minY + ", " + minZ + "] -> [" + maxX + ", " + maxY + ", " + maxZ + "]";
	}
}
