/*
 * Defines a hostile GeckoLib mob that wanders only when RoamingWalkProcedure allows it and tracks
 * whether a nearby player is looking at it. Each tick, when m_5776_ is false, tick runs
 * isSeenByPlayer and stores the result in the synced DATA_spotted flag. A sound plays only when
 * that flag goes from false to true. The animation side matches the other harasser entities:
 * animationprocedure switches between a looping movement controller and a one-shot procedure
 * controller. TheHarasserSecondFormEntity reuses isSeenByPlayer.
 */
package net.mcreator.theharasser.entity;

import java.util.List;

import net.mcreator.theharasser.init.TheHarasserModEntities;
import net.mcreator.theharasser.procedures.RoamingWalkProcedure;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TheHarasserRoamingEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(TheHarasserRoamingEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(TheHarasserRoamingEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Boolean> DATA_spotted = SynchedEntityData.defineId(TheHarasserRoamingEntity.class, EntityDataSerializers.BOOLEAN);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * "empty" means no one-shot clip is pending; the predicates read this plain field, not the
	 * synced ANIMATION value.
	 */
	public String animationprocedure = "empty";

	public TheHarasserRoamingEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is not read; the type comes from the THE_HARASSER_ROAMING registry entry.
		this(TheHarasserModEntities.THE_HARASSER_ROAMING.get(), world);
	}

	public TheHarasserRoamingEntity(EntityType<TheHarasserRoamingEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected void defineSynchedData() {
		super.defineSynchedData();
		this.entityData.define(ANIMATION, "undefined");
		this.entityData.define(TEXTURE, "harasser");
		// Starts false, so the first tick in which the entity is seen counts as a new sighting and
		// plays the sound.
		this.entityData.define(DATA_spotted, false);
	}

	public String getTexture() {
		return this.entityData.m_135370_(TEXTURE);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Walks around only while RoamingWalkProcedure allows it (not spotted)
		this.goalSelector.addGoal(1, new RandomStrollGoal(this, 1) {
			@Override
			public boolean canUse() {
				return super.canUse() && RoamingWalkProcedure.execute(TheHarasserRoamingEntity.this);
			}

			@Override
			public boolean canContinueToUse() {
				return super.canContinueToUse() && RoamingWalkProcedure.execute(TheHarasserRoamingEntity.this);
			}
		});
	}

	@Override
	public void tick() {
		super.tick();
		Level world = this.m_9236_();
		if (!world.m_5776_()) {
			// The check is recomputed every tick rather than cached.
			boolean spotted = isSeenByPlayer(this);
			// The old flag is read before it is overwritten below, so the sound fires once per
			// sighting. For seen values false, true, true, false, true across five ticks, it plays
			// on the second and fifth ticks only.
			if (spotted && !this.entityData.m_135370_(DATA_spotted))
				world.m_5594_(null, this.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser", "roaming_spotted")), SoundSource.MASTER, 1, 1);
			// The flag is written every tick, so it returns to false as soon as no player passes
			// the test.
			this.entityData.m_135381_(DATA_spotted, spotted);
		}
	}

	// Same test as THSAExtraProcedure: a player within 16 blocks has the entity in the front half of his view and in line of sight
	public static boolean isSeenByPlayer(Entity entity) {
		Level world = entity.m_9236_();
		// The same 16 is used both to widen the box that gathers candidates and for the exact
		// per-player distance check, so the box only pre-filters.
		double radius = 16;
		List<Player> players = world.m_6443_(Player.class, entity.m_20191_().m_82400_(radius), player -> true);
		for (Player player : players) {
			if (player.m_20270_(entity) <= radius) {
				Vec3 lookVec = player.m_20154_();
				// Built from entity position minus player position, then passed through m_82541_
				// before being compared with the look vector.
				Vec3 toEntity = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_();
				// The result is converted from radians to degrees. If m_82526_ yields 0.5, acos
				// gives 60 degrees and passes; 0 gives exactly 90 and fails because the test is
				// strict. A value outside -1..1 makes acos return NaN, which also fails.
				double angle = Math.acos(lookVec.m_82526_(toEntity)) * 180.0 / Math.PI;
				// The first player who passes ends the loop; with no candidates, or none passing,
				// the result is false.
				if (angle < 90.0 && player.m_142582_(entity))
					return true;
			}
		}
		return false;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Slower than the other forms at 0.25 speed; otherwise 100 health, 10 armor, 3 damage and
		// a 64-block follow range.
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
		builder = builder.add(Attributes.MAX_HEALTH, 100);
		builder = builder.add(Attributes.ARMOR, 10);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 64);
		return builder;
	}

	private PlayState movementPredicate(AnimationState<TheHarasserRoamingEntity> event) {
		// Loops harasser walk or idle only while no clip is pending; otherwise it returns STOP.
		if (this.animationprocedure.equals("empty")) {
			if (event.isMoving()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.harasser.walk"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.harasser.idle"));
		}
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState<TheHarasserRoamingEntity> event) {
		// A clip is started only from the STOPPED state, so one written mid-clip waits for the
		// current clip to finish.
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
		// Both controllers blend over 4 ticks when they switch clips.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
