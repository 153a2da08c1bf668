package net.mcreator.theharasser.init;

import net.mcreator.theharasser.entity.TheHarasserEyesDiggingEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesParalysisEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesStalkEntity;
import net.mcreator.theharasser.entity.TheHarasserFakerEntity;
import net.mcreator.theharasser.entity.TheHarasserSecondFormEntity;
import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteAltEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormFatalEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormStalkEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This class subscribes to the default Forge bus, so the handler runs on every living entity's
 * tick.
 */
@Mod.EventBusSubscriber
public class EntityAnimationFactory {

	/**
	 * For each of the ten mod entity classes, a pending synced animation is moved into
	 * animationprocedure. The synced value is then set back to "undefined", so the same request is
	 * taken only once. A new entity type needs its own block here, or its synced animations are
	 * never picked up.
	 */
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		if (event != null && event.getEntity() != null) {
			// These are separate ifs, not else-ifs, so every matching class check runs.
			// getSyncedAnimation() must not return null, or equals throws.
			if (event.getEntity()instanceof TheHarasserSilhouetteEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				// "undefined" marks that no animation is waiting. Any other string, including an
				// empty one, is treated as a request.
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
			if (event.getEntity()instanceof TheHarasserSecondFormEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
			if (event.getEntity()instanceof TheHarasserSeeksEntity animatable) {
				String syncedAnimation = animatable.getSyncedAnimation();
				if (!syncedAnimation.equals("undefined")) {
					animatable.setAnimation("undefined");
					animatable.animationprocedure = syncedAnimation;
				}
			}
		}
	}
}
