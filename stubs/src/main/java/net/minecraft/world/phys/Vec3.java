// Stand-in of Minecraft's Vec3 (stubs/): not the game.
package net.minecraft.world.phys;

import net.minecraft.core.Position;
import net.minecraft.core.Vec3i;

public class Vec3 implements Position {
	public static final Vec3 ZERO = new Vec3(0.0, 0.0, 0.0);
	public final double x;
	public final double y;
	public final double z;
	/** x, y, z by their SRG names (same values). */
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.x = this.f_82479_ = x;
		this.y = this.f_82480_ = y;
		this.z = this.f_82481_ = z;
	}

	public static Vec3 atLowerCornerOf(Vec3i v) {
		return new Vec3(v.getX(), v.getY(), v.getZ());
	}

	public static Vec3 atCenterOf(Vec3i v) {
		return new Vec3(v.getX() + 0.5, v.getY() + 0.5, v.getZ() + 0.5);
	}

	public static Vec3 atBottomCenterOf(Vec3i v) {
		return new Vec3(v.getX() + 0.5, v.getY(), v.getZ() + 0.5);
	}

	/** normalize: unit vector, ZERO when shorter than 1.0E-4. */
	public Vec3 m_82541_() {
		double len = Math.sqrt(x * x + y * y + z * z);
		return len < 1.0E-4 ? ZERO : new Vec3(x / len, y / len, z / len);
	}

	/** lengthSqr */
	public double m_82556_() {
		return x * x + y * y + z * z;
	}

	/** yRot: rotated about the Y axis by the angle in radians. */
	public Vec3 m_82524_(float angle) {
		// Uses exact Math.cos and Math.sin, while the game reads Mth's lookup table, so its
		// results differ slightly for the same angle.
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		return new Vec3(x * cos + z * sin, y, z * cos - x * sin);
	}

	/** add(vec) */
	public Vec3 m_82549_(Vec3 v) {
		return new Vec3(x + v.x, y + v.y, z + v.z);
	}

	/** scale */
	public Vec3 m_82490_(double f) {
		return new Vec3(x * f, y * f, z * f);
	}

	/** dot */
	public double m_82526_(Vec3 v) {
		return x * v.x + y * v.y + z * v.z;
	}

	/** subtract(vec) */
	public Vec3 m_82546_(Vec3 v) {
		return new Vec3(x - v.x, y - v.y, z - v.z);
	}

	public Vec3 normalize() {
		return m_82541_();
	}

	public double lengthSqr() {
		return m_82556_();
	}

	public double length() {
		return Math.sqrt(m_82556_());
	}

	public double horizontalDistance() {
		return Math.sqrt(x * x + z * z);
	}

	public double horizontalDistanceSqr() {
		return x * x + z * z;
	}

	public Vec3 yRot(float angle) {
		return m_82524_(angle);
	}

	/** Rotated about the X axis by the angle in radians. */
	public Vec3 xRot(float angle) {
		// Exact trigonometry here too, unlike the game's table-based Mth values.
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		return new Vec3(x, y * cos + z * sin, z * cos - y * sin);
	}

	public Vec3 add(Vec3 v) {
		return m_82549_(v);
	}

	public Vec3 add(double dx, double dy, double dz) {
		return new Vec3(x + dx, y + dy, z + dz);
	}

	public Vec3 subtract(Vec3 v) {
		return m_82546_(v);
	}

	public Vec3 subtract(double dx, double dy, double dz) {
		return new Vec3(x - dx, y - dy, z - dz);
	}

	public Vec3 scale(double f) {
		return m_82490_(f);
	}

	public Vec3 multiply(double fx, double fy, double fz) {
		return new Vec3(x * fx, y * fy, z * fz);
	}

	public Vec3 reverse() {
		return m_82490_(-1.0);
	}

	public double dot(Vec3 v) {
		return m_82526_(v);
	}

	public Vec3 cross(Vec3 v) {
		return new Vec3(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
	}

	public double distanceToSqr(Vec3 v) {
		return distanceToSqr(v.x, v.y, v.z);
	}

	public double distanceToSqr(double px, double py, double pz) {
		double dx = px - x, dy = py - y, dz = pz - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceTo(Vec3 v) {
		return Math.sqrt(distanceToSqr(v));
	}

	@Override
	public double m_7096_() {
		return x;
	}

	@Override
	public double m_7098_() {
		return y;
	}

	@Override
	public double m_7094_() {
		return z;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o instanceof Vec3 v && Double.compare(v.x, x) == 0 && Double.compare(v.y, y) == 0 && Double.compare(v.z, z) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z);
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
