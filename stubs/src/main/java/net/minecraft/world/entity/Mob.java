// Stand-in of Minecraft's Mob (stubs/): not the game.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected final PathNavigation navigation = new PathNavigation(this);
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (level != null && !level.isClientSide())
			registerGoals();
	}

	protected void registerGoals() {
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR)
				.add(Attributes.ARMOR_TOUGHNESS).add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public LivingEntity getTarget() {
		return target;
	}

	/** Forge asks LivingChangeTargetEvent first: when it is canceled the old target stays. */
	public void setTarget(LivingEntity newTarget) {
		if (MinecraftForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, newTarget)))
			return;
		// Stores the argument, unlike Forge, which stores whatever new target the event's
		// listeners left on the event.
		target = newTarget;
	}

	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide() && !isRemoved()) {
			targetSelector.tick();
			goalSelector.tick();
			navigation.tick();
		}
	}
}
