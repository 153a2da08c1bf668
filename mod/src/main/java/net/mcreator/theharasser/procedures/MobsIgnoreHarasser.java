/*
 * Stops mobs from turning on any of the mod's Harasser entity types. Forge passes every
 * living-entity target change to onEntitySetsAttackTarget, and cancelling the event leaves the old
 * target in place. The test looks only at the new target's type. Neither the choosing mob nor its
 * previous target plays any part, so one handler covers every kind of mob.
 */
package net.mcreator.theharasser.procedures;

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
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class MobsIgnoreHarasser {
	/**
	 * Runs for each target change before it is applied, which is why cancelling it can keep the
	 * previous target.
	 */
	@SubscribeEvent
	public static void onEntitySetsAttackTarget(LivingChangeTargetEvent event) {
		LivingEntity newTarget = event.getNewTarget();
		LivingEntity entity = event.getEntity();
		// entity is read only for this null guard; the decision itself rests on newTarget alone.
		if (entity != null) {
			// A mob whose new target is one of the seventeen Harasser entity types keeps its previous
			// target, because the change is cancelled. A null new target matches no instanceof, so
			// clearing a target is never cancelled.
			if ((newTarget instanceof TheHarasserEntity) || (newTarget instanceof TheHarasserStareEntity) || (newTarget instanceof TheHarasserBehindEntity) || (newTarget instanceof TheHarasserChaseEntity)
					|| (newTarget instanceof TheHarasserRoamingEntity) || (newTarget instanceof TheHarasserSeeksEntity) || (newTarget instanceof TheHarasserSkyEntity) || (newTarget instanceof TheHarasserSleepwatchEntity)
					|| (newTarget instanceof TheHarasserSilhouetteEntity) || (newTarget instanceof TheHarasserSilhouetteAltEntity) || (newTarget instanceof TheHarasserFakerEntity) || (newTarget instanceof TheHarasserTrueFormStalkEntity)
					|| (newTarget instanceof TheHarasserEyesStalkEntity) || (newTarget instanceof TheHarasserEyesDiggingEncounterEntity) || (newTarget instanceof TheHarasserTrueFormFatalEncounterEntity)
					|| (newTarget instanceof TheHarasserEyesParalysisEntity) || (newTarget instanceof TheHarasserSecondFormEntity))
				event.setCanceled(true);
		}
	}
}
