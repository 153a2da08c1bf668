package net.mcreator.theharasser.init;

import net.mcreator.theharasser.entity.TheHarasserBehindEntity;
import net.mcreator.theharasser.entity.TheHarasserChaseEntity;
import net.mcreator.theharasser.entity.TheHarasserEntity;
import net.mcreator.theharasser.entity.TheHarasserRoamingEntity;
import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.mcreator.theharasser.entity.TheHarasserSkyEntity;
import net.mcreator.theharasser.entity.TheHarasserSleepwatchEntity;
import net.mcreator.theharasser.entity.TheHarasserStareEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the default game event bus with no side limit, so this runs for every living
 * entity on both client and server.
 */
@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		LivingEntity entity = event.getEntity();
		// Hands a pending synced animation to animationprocedure exactly once, because resetting
		// the synced value to "undefined" means the next tick finds nothing new. The checks are
		// separate ifs rather than else-ifs, so an entity matching several types is handled by
		// each.
		if (entity instanceof TheHarasserEntity animatable) {
			String animationName = animatable.getSyncedAnimation();
			// "undefined" marks no pending animation; any other string counts as a request.
			if (!animationName.equals("undefined")) {
				// Resetting before the copy loses nothing because the name is already held in
				// animationName.
				animatable.setAnimation("undefined");
				animatable.animationprocedure = animationName;
			}
		}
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
	}
}
