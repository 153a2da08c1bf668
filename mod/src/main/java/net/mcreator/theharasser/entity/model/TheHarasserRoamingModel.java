/*
 * Gives GeckoLib the geometry, animation and texture for TheHarasserRoamingEntity;
 * TheHarasserRoamingLayer draws its spotted overlay on top of whatever this model selects.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserRoamingEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserRoamingModel extends GeoModel<TheHarasserRoamingEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserRoamingEntity entity) {
		return new ResourceLocation("the_harasser", "animations/harasser.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserRoamingEntity entity) {
		return new ResourceLocation("the_harasser", "geo/harasser.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserRoamingEntity entity) {
		// The base texture is looked up from entity.getTexture() on each call; a value n maps to
		// textures/entities/n.png, separate from the fixed spotted_face.png overlay.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}

}
