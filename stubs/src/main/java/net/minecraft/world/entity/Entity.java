// Stand-in of Minecraft's Entity (stubs/): not the game.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	protected final SynchedEntityData entityData;
	protected final RandomSource random = RandomSource.create();
	private final EntityType<?> type;
	private final int id = NEXT_ID.incrementAndGet();
	private Level level;
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot, yHeadRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean removed;
	private final CompoundTag persistentData = new CompoundTag();
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.entityData = new SynchedEntityData(this);
		defineSynchedData();
	}

	protected void defineSynchedData() {
	}

	public void tick() {
		// Only counts ticks; the game's tick also runs the base tick of fire, fluids, portals and
		// the like.
		tickCount++;
	}

	public EntityType<?> getType() {
		return type;
	}

	public int getId() {
		return id;
	}

	public RandomSource getRandom() {
		return random;
	}

	public Level m_9236_() {
		return level;
	}

	public Level level() {
		return level;
	}

	public Level m_20193_() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public SynchedEntityData m_20088_() {
		return entityData;
	}

	public SynchedEntityData getEntityData() {
		return entityData;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public double m_20185_() {
		return x;
	}

	public double getX() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double getY() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public double getZ() {
		return z;
	}

	public int m_146903_() {
		return (int) Math.floor(x);
	}

	public int m_146904_() {
		return (int) Math.floor(y);
	}

	public int m_146907_() {
		return (int) Math.floor(z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public BlockPos blockPosition() {
		return m_20183_();
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public Vec3 position() {
		return m_20182_();
	}

	public float getEyeHeight() {
		return type.m_20680_().height * 0.85F;
	}

	public Vec3 m_146892_() {
		return new Vec3(x, y + getEyeHeight(), z);
	}

	public Vec3 getEyePosition() {
		return m_146892_();
	}

	public Vec3 m_20154_() {
		double f = xRot * Math.PI / 180.0, g = -yRot * Math.PI / 180.0;
		return new Vec3(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
	}

	public Vec3 getLookAngle() {
		return m_20154_();
	}

	public float m_146908_() {
		return yRot;
	}

	public float getYRot() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public void m_5616_(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	public void setYHeadRot(float yHeadRot) {
		this.yHeadRot = yHeadRot;
	}

	public float getYHeadRot() {
		return yHeadRot;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setPos(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public double m_20275_(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(double x, double y, double z) {
		return m_20275_(x, y, z);
	}

	public double distanceToSqr(Entity other) {
		return m_20275_(other.x, other.y, other.z);
	}

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	public float distanceTo(Entity other) {
		return m_20270_(other);
	}

	public AABB m_20191_() {
		return type.m_20680_().m_20384_(x, y, z);
	}

	public AABB getBoundingBox() {
		return m_20191_();
	}

	public boolean m_20069_() {
		// Looks only at the block at the entity's block position, whereas the game's isInWater
		// reads a flag refreshed each tick from fluids touching the bounding box.
		return level.m_8055_(m_20183_()).m_60734_() == Blocks.f_49990_;
	}

	public boolean isInWater() {
		return m_20069_();
	}

	public boolean m_213877_() {
		return removed;
	}

	public boolean isRemoved() {
		return removed;
	}

	public void m_146870_() {
		discard();
	}

	public void discard() {
		if (removed)
			return;
		removed = true;
		level.removeEntity(this);
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		lookAt(anchor, target);
	}

	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		Vec3 from = anchor == EntityAnchorArgument.Anchor.EYES ? m_146892_() : m_20182_();
		double dx = target.x - from.x, dy = target.y - from.y, dz = target.z - from.z;
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		xRot = (float) -(Math.atan2(dy, horizontal) * 180.0 / Math.PI);
		// Angles are not wrapped as the game's lookAt wraps them: atan2 of -170 degrees gives yRot
		// -260 here, where the game stores 100.
		yRot = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
		yHeadRot = yRot;
	}

	/** Name used in the stand-in's printed lines. */
	public String describe() {
		return type.toString();
	}

	@Override
	public String toString() {
		return String.format("%s[%d] at %.1f %.1f %.1f", describe(), id, x, y, z);
	}
}
