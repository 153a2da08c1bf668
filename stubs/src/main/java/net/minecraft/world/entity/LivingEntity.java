// Stand-in of Minecraft's LivingEntity (stubs/): not the game.
package net.minecraft.world.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import standin.Out;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health;
	private BlockPos sleepingPos;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.health = (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	/** Values from the type's default attributes (EntityAttributeCreationEvent), else the attribute's default. */
	public double getAttributeValue(Attribute attribute) {
		// Reads the type's defaults only, so no modifier ever changes the value, unlike
		// Minecraft's per-entity attribute map.
		AttributeSupplier attributes = getType().attributes;
		return attributes != null && attributes.hasAttribute(attribute) ? attributes.getValue(attribute) : attribute.getDefaultValue();
	}

	public float m_21223_() {
		return health;
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, (float) getAttributeValue(Attributes.MAX_HEALTH)));
	}

	public boolean m_7292_(MobEffectInstance effect) {
		return addEffect(effect);
	}

	public boolean addEffect(MobEffectInstance effect) {
		// Replaces any instance of the same effect outright and always reports success, unlike
		// Minecraft, which merges with a running instance and can refuse the effect.
		effects.put(effect.getEffect(), effect);
		Out.print("effect", effect.getEffect() + " " + effect.getDuration() + " " + effect.getAmplifier() + " on " + describe());
		return true;
	}

	public boolean hasEffect(MobEffect effect) {
		return effects.containsKey(effect);
	}

	public MobEffectInstance getEffect(MobEffect effect) {
		return effects.get(effect);
	}

	public boolean m_5803_() {
		return sleepingPos != null;
	}

	public boolean isSleeping() {
		return m_5803_();
	}

	public BlockPos getSleepingPos() {
		return sleepingPos;
	}

	public void startSleeping(BlockPos pos) {
		sleepingPos = pos;
		m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.6875, pos.m_123343_() + 0.5);
	}

	public void stopSleeping() {
		sleepingPos = null;
	}

	public boolean m_142582_(Entity other) {
		return hasLineOfSight(other);
	}

	public boolean hasLineOfSight(Entity other) {
		if (other.level() != level())
			return false;
		Vec3 from = m_146892_(), to = other.m_146892_();
		if (to.distanceTo(from) > 128.0)
			return false;
		return level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
	}

	@Override
	public void tick() {
		super.tick();
		for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext();)
			if (!it.next().tickDown())
				it.remove();
	}
}
