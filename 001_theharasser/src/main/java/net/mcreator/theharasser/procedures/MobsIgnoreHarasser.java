package net.mcreator.theharasser.procedures;

import net.mcreator.theharasser.entity.TheHarasserBehindEntity;
import net.mcreator.theharasser.entity.TheHarasserChaseEntity;
import net.mcreator.theharasser.entity.TheHarasserEntity;
import net.mcreator.theharasser.entity.TheHarasserRoamingEntity;
import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.mcreator.theharasser.entity.TheHarasserSkyEntity;
import net.mcreator.theharasser.entity.TheHarasserSleepwatchEntity;
import net.mcreator.theharasser.entity.TheHarasserStareEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the static handler on the default Forge event bus, so no manual
 * registration is needed.
 */
@Mod.EventBusSubscriber
public class MobsIgnoreHarasser {
	@SubscribeEvent
	public static void onEntitySetsAttackTarget(LivingChangeTargetEvent event) {
		LivingEntity newTarget = event.getNewTarget();
		LivingEntity entity = event.getEntity();
		if (entity != null) {
			// A mob whose new target is one of the eight Harasser entity types keeps its previous
			// target, because the change is cancelled. A null new target matches no instanceof, so
			// clearing a target is never cancelled.
			if ((newTarget instanceof TheHarasserEntity) || (newTarget instanceof TheHarasserStareEntity) || (newTarget instanceof TheHarasserBehindEntity) || (newTarget instanceof TheHarasserChaseEntity)
					|| (newTarget instanceof TheHarasserRoamingEntity) || (newTarget instanceof TheHarasserSeeksEntity) || (newTarget instanceof TheHarasserSkyEntity) || (newTarget instanceof TheHarasserSleepwatchEntity))
				event.setCanceled(true);
		}
	}
}
