// Stand-in of Minecraft's BlockPos (stubs/): not the game.
package net.minecraft.core;

public class BlockPos extends Vec3i {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(Vec3i v) {
		this(v.getX(), v.getY(), v.getZ());
	}

	/** containing: the block holding the point (floor of each coordinate). */
	public static BlockPos m_274561_(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos containing(double x, double y, double z) {
		return m_274561_(x, y, z);
	}

	public static BlockPos containing(Position p) {
		return m_274561_(p.m_7096_(), p.m_7098_(), p.m_7094_());
	}

	/** offset(dx, dy, dz) */
	@Override
	public BlockPos m_7918_(int dx, int dy, int dz) {
		return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
	}

	@Override
	public BlockPos offset(int dx, int dy, int dz) {
		return m_7918_(dx, dy, dz);
	}

	public BlockPos offset(Vec3i v) {
		return m_7918_(v.getX(), v.getY(), v.getZ());
	}

	/** above() */
	@Override
	public BlockPos m_7494_() {
		return m_7918_(0, 1, 0);
	}

	/** above(n) */
	@Override
	public BlockPos m_6630_(int n) {
		return m_7918_(0, n, 0);
	}

	/** below() */
	@Override
	public BlockPos m_7495_() {
		return m_7918_(0, -1, 0);
	}

	/** below(n) */
	@Override
	public BlockPos m_6625_(int n) {
		return m_7918_(0, -n, 0);
	}

	/** atY: same x and z at the given y. */
	public BlockPos m_175288_(int y) {
		return new BlockPos(getX(), y, getZ());
	}

	@Override
	public BlockPos above() {
		return m_7494_();
	}

	@Override
	public BlockPos above(int n) {
		return m_6630_(n);
	}

	@Override
	public BlockPos below() {
		return m_7495_();
	}

	@Override
	public BlockPos below(int n) {
		return m_6625_(n);
	}

	public BlockPos atY(int y) {
		return m_175288_(y);
	}

	public BlockPos north() {
		return relative(Direction.NORTH);
	}

	public BlockPos south() {
		return relative(Direction.SOUTH);
	}

	public BlockPos east() {
		return relative(Direction.EAST);
	}

	public BlockPos west() {
		return relative(Direction.WEST);
	}

	public BlockPos relative(Direction d) {
		return m_7918_(d.getStepX(), d.getStepY(), d.getStepZ());
	}

	public BlockPos relative(Direction d, int n) {
		return m_7918_(d.getStepX() * n, d.getStepY() * n, d.getStepZ() * n);
	}

	public BlockPos immutable() {
		return this;
	}

	@Override
	public String toString() {
		return "BlockPos{x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "}";
	}
}
