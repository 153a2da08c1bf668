/*
 * Tells GeckoLib to render TheHarasserSleepwatchEntity with the same harasser.geo.json and
 * harasser.animation.json as most models here, while the entity supplies its own texture name.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserSleepwatchEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserSleepwatchModel extends GeoModel<TheHarasserSleepwatchEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserSleepwatchEntity entity) {
		return new ResourceLocation("the_harasser", "animations/harasser.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserSleepwatchEntity entity) {
		return new ResourceLocation("the_harasser", "geo/harasser.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserSleepwatchEntity entity) {
		// The path is rebuilt from entity.getTexture() on each call; for a value n the result is
		// textures/entities/n.png under the the_harasser namespace.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}

}
