/*
 * Maps TheHarasserEntity to the shared harasser.geo.json geometry and harasser.animation.json
 * animations, and picks its texture from the entity itself on every lookup.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserModel extends GeoModel<TheHarasserEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserEntity entity) {
		return new ResourceLocation("the_harasser", "animations/harasser.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserEntity entity) {
		return new ResourceLocation("the_harasser", "geo/harasser.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserEntity entity) {
		// The texture file name comes from entity.getTexture(), so for a value n this returns
		// the_harasser:textures/entities/n.png and the skin follows whatever the entity reports.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}

}
