/*
 * Supplies TheHarasserSkyEntity with the shared harasser.geo.json geometry and
 * harasser.animation.json animations, and takes its texture name from the entity on every lookup.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserSkyEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserSkyModel extends GeoModel<TheHarasserSkyEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserSkyEntity entity) {
		return new ResourceLocation("the_harasser", "animations/harasser.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserSkyEntity entity) {
		return new ResourceLocation("the_harasser", "geo/harasser.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserSkyEntity entity) {
		// A texture name n from entity.getTexture() becomes the_harasser:textures/entities/n.png,
		// so the entity alone decides which skin is drawn.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}

}
