/*
 * On every living-entity tick, hands a pending animation name from an entity's synced slot to its
 * animationprocedure field, for each listed harasser type. The string "undefined" marks an empty
 * slot. Other entities pass through every instanceof test with nothing changed.
 */
package net.mcreator.theharasser.init;

import net.mcreator.theharasser.entity.TheHarasserBehindEntity;
import net.mcreator.theharasser.entity.TheHarasserChaseEntity;
import net.mcreator.theharasser.entity.TheHarasserEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesDiggingEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesParalysisEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesStalkEntity;
import net.mcreator.theharasser.entity.TheHarasserFakerEntity;
import net.mcreator.theharasser.entity.TheHarasserRoamingEntity;
import net.mcreator.theharasser.entity.TheHarasserSecondFormEntity;
import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteAltEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteEntity;
import net.mcreator.theharasser.entity.TheHarasserSkyEntity;
import net.mcreator.theharasser.entity.TheHarasserSleepwatchEntity;
import net.mcreator.theharasser.entity.TheHarasserStareEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormFatalEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormStalkEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	/**
	 * For each of the 17 mod entity classes, a pending synced animation is moved into
	 * animationprocedure. The synced value is then set back to "undefined", so the same request is
	 * taken only once. A new entity type needs its own block here, or its synced animations are
	 * never picked up.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// A null event or entity returns before any work is done.
		if (event == null || event.getEntity() == null)
			return;
		LivingEntity entity = event.getEntity();
		// These are separate ifs rather than else-if, so an entity that matches several of these
		// types goes through each matching block in turn.
		if (entity instanceof TheHarasserEntity animatable) {
			// The name is copied into a local first, because the reset on the next line overwrites
			// the synced slot it came from.
			String animationName = animatable.getSyncedAnimation();
			// Example: a synced value of "attack" is moved into animationprocedure and the slot
			// becomes "undefined"; a later tick that reads "undefined" changes nothing, so
			// animationprocedure keeps "attack". The match is exact and case-sensitive, so
			// "Undefined" would be treated as an animation name.
			if (!animationName.equals("undefined")) {
				animatable.setAnimation("undefined");
				// Only the field is written here; this handler itself starts or stops no
				// animation.
				animatable.animationprocedure = animationName;
			}
		}
		// Same read, reset and assign steps for TheHarasserStareEntity; every block below repeats
		// them in this order.
		if (entity instanceof TheHarasserStareEntity animatable) {
			String animationName = animatable.getSyncedAnimation();
			if (!animationName.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animationName;
			}
		}
		if (entity instanceof TheHarasserSleepwatchEntity animatable) {
			String animationName = animatable.getSyncedAnimation();
			if (!animationName.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animationName;
			}
		}
		if (entity instanceof TheHarasserRoamingEntity animatable) {
			String animationName = animatable.getSyncedAnimation();
			if (!animationName.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animationName;
			}
		}
		if (entity instanceof TheHarasserSkyEntity animatable) {
			String animationName = animatable.getSyncedAnimation();
			if (!animationName.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animationName;
			}
		}
		if (entity instanceof TheHarasserBehindEntity animatable) {
			String animationName = animatable.getSyncedAnimation();
			if (!animationName.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animationName;
			}
		}
		// The names handed over here for TheHarasserSeeksEntity are ones its model looks up in
		// the_harasser_second_form.animation.json, not in harasser.animation.json.
		if (entity instanceof TheHarasserSeeksEntity animatable) {
			String animationName = animatable.getSyncedAnimation();
			if (!animationName.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animationName;
			}
		}
		if (entity instanceof TheHarasserChaseEntity animatable) {
			String animationName = animatable.getSyncedAnimation();
			if (!animationName.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animationName;
			}
		}
		// getSyncedAnimation() must not return null, or equals throws.
		if (event.getEntity()instanceof TheHarasserSilhouetteEntity animatable) {
			// From here on event.getEntity() is read again instead of the local entity; both refer
			// to the same entity. The local is named syncedAnimation instead of animationName,
			// with no change in behaviour.
			String syncedAnimation = animatable.getSyncedAnimation();
			if (!syncedAnimation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = syncedAnimation;
			}
		}
		if (event.getEntity()instanceof TheHarasserSilhouetteAltEntity animatable) {
			String syncedAnimation = animatable.getSyncedAnimation();
			if (!syncedAnimation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = syncedAnimation;
			}
		}
		if (event.getEntity()instanceof TheHarasserFakerEntity animatable) {
			String syncedAnimation = animatable.getSyncedAnimation();
			if (!syncedAnimation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = syncedAnimation;
			}
		}
		if (event.getEntity()instanceof TheHarasserTrueFormStalkEntity animatable) {
			String syncedAnimation = animatable.getSyncedAnimation();
			if (!syncedAnimation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = syncedAnimation;
			}
		}
		if (event.getEntity()instanceof TheHarasserEyesStalkEntity animatable) {
			String syncedAnimation = animatable.getSyncedAnimation();
			if (!syncedAnimation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = syncedAnimation;
			}
		}
		if (event.getEntity()instanceof TheHarasserEyesDiggingEncounterEntity animatable) {
			String syncedAnimation = animatable.getSyncedAnimation();
			if (!syncedAnimation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = syncedAnimation;
			}
		}
		if (event.getEntity()instanceof TheHarasserTrueFormFatalEncounterEntity animatable) {
			String syncedAnimation = animatable.getSyncedAnimation();
			if (!syncedAnimation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = syncedAnimation;
			}
		}
		if (event.getEntity()instanceof TheHarasserEyesParalysisEntity animatable) {
			String syncedAnimation = animatable.getSyncedAnimation();
			if (!syncedAnimation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = syncedAnimation;
			}
		}
		// This is the last type check; an entity that matched none of the blocks leaves the
		// handler with nothing changed.
		if (event.getEntity()instanceof TheHarasserSecondFormEntity animatable) {
			String syncedAnimation = animatable.getSyncedAnimation();
			if (!syncedAnimation.equals("undefined")) {
				animatable.setAnimation("undefined");
				animatable.animationprocedure = syncedAnimation;
			}
		}
	}
}
