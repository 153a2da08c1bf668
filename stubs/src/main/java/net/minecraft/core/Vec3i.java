// Stand-in of Minecraft's Vec3i (stubs/): not the game.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
	public static final Vec3i ZERO = new Vec3i(0, 0, 0);
	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public int m_123341_() {
		return x;
	}

	public int m_123342_() {
		return y;
	}

	public int m_123343_() {
		return z;
	}

	/** offset(dx, dy, dz) */
	public Vec3i m_7918_(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new Vec3i(x + dx, y + dy, z + dz);
	}

	/** above() */
	public Vec3i m_7494_() {
		return m_7918_(0, 1, 0);
	}

	/** above(n) */
	public Vec3i m_6630_(int n) {
		return m_7918_(0, n, 0);
	}

	/** below() */
	public Vec3i m_7495_() {
		return m_7918_(0, -1, 0);
	}

	/** below(n) */
	public Vec3i m_6625_(int n) {
		return m_7918_(0, -n, 0);
	}

	public Vec3i offset(int dx, int dy, int dz) {
		return m_7918_(dx, dy, dz);
	}

	public Vec3i above() {
		return m_7494_();
	}

	public Vec3i above(int n) {
		return m_6630_(n);
	}

	public Vec3i below() {
		return m_7495_();
	}

	public Vec3i below(int n) {
		return m_6625_(n);
	}

	/** distSqr: squared distance between the two positions. */
	public double m_123331_(Vec3i other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distSqr(Vec3i other) {
		return m_123331_(other);
	}

	/** Squared distance from the corner of this position to the point. */
	public double distToLowCornerSqr(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public int distManhattan(Vec3i other) {
		return Math.abs(other.x - x) + Math.abs(other.y - y) + Math.abs(other.z - z);
	}

	@Override
	public int compareTo(Vec3i o) {
		if (y != o.y)
			return Integer.compare(y, o.y);
		if (z != o.z)
			return Integer.compare(z, o.z);
		return Integer.compare(x, o.x);
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof Vec3i v && x == v.x && y == v.y && z == v.z;
	}

	@Override
	public int hashCode() {
		return (y + z * 31) * 31 + x;
	}

	@Override
	public String toString() {
		return "Vec3i{x=" + x + ", y=" + y + ", z=" + z + "}";
	}
}
