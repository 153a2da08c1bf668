/*
 * A hostile mob that uses the true-form animation set, driven by two GeckoLib controllers. The
 * "movement" controller loops walk or idle while animationprocedure is "empty". The "procedure"
 * controller plays one named animation once and then resets the field to "empty". The synced
 * strings are ANIMATION (default "undefined"), through setAnimation and getSyncedAnimation, and
 * TEXTURE (default "harasser_eyes"), through getTexture. animationprocedure is kept separately as
 * a plain field.
 */
package net.mcreator.theharasser.entity;

import net.mcreator.theharasser.init.TheHarasserModEntities;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TheHarasserEyesDiggingEncounterEntity extends Monster implements GeoEntity {
	/**
	 * These keys are defined against this class, so their ids come after the parent classes' ids;
	 * their defaults are set in defineSynchedData.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(TheHarasserEyesDiggingEncounterEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(TheHarasserEyesDiggingEncounterEntity.class, EntityDataSerializers.STRING);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * "empty" marks that no one-shot animation is queued, and any other string is treated as an
	 * animation name.
	 */
	public String animationprocedure = "empty";

	/**
	 * Spawn-packet constructor. It ignores the packet and builds the entity from the registered
	 * THE_HARASSER_EYES_DIGGING_ENCOUNTER type.
	 */
	public TheHarasserEyesDiggingEncounterEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheHarasserModEntities.THE_HARASSER_EYES_DIGGING_ENCOUNTER.get(), world);
	}

	public TheHarasserEyesDiggingEncounterEntity(EntityType<TheHarasserEyesDiggingEncounterEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		this.entityData.define(ANIMATION, "undefined");
		// The default texture key here is "harasser_eyes", not the "harasser" used by the other
		// forms.
		this.entityData.define(TEXTURE, "harasser_eyes");
	}

	public String getTexture() {
		return this.entityData.m_135370_(TEXTURE);
	}

	public static void init() {
	}

	/**
	 * Uses the mob defaults, overridden with speed 0.3, 100 health, 10 armor, 3 attack damage and
	 * a 64-block follow range.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.3);
		builder = builder.add(Attributes.MAX_HEALTH, 100);
		builder = builder.add(Attributes.ARMOR, 10);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		return builder;
	}

	/**
	 * Loops the true-form walk or idle animations, not the harasser ones. While a one-shot name is
	 * set, it returns STOP so they do not play under it.
	 */
	private PlayState movementPredicate(AnimationState<TheHarasserEyesDiggingEncounterEntity> event) {
		if (this.animationprocedure.equals("empty")) {
			if (event.isMoving()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.the_harasser_true_form.walk"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.the_harasser_true_form.idle"));
		}
		return PlayState.STOP;
	}

	/**
	 * Trace with animationprocedure = "x". The stopped controller starts "x" and keeps returning
	 * CONTINUE while it plays. Once it finishes, the next call sets "x" again. The field then
	 * resets to "empty" with a forced reset, so a later "x" starts from the beginning.
	 */
	private PlayState procedurePredicate(AnimationState<TheHarasserEyesDiggingEncounterEntity> event) {
		if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// Same animation again leaves the controller stopped once it has played: hand-off done
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			return PlayState.STOP;
		}
		return PlayState.CONTINUE;
	}

	public String getSyncedAnimation() {
		return this.entityData.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.entityData.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// The 4 passed to both controllers is the number of ticks used to blend between
		// animations.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
