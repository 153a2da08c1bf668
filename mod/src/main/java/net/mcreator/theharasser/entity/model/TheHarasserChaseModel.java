/*
 * Tells GeckoLib which geometry, animation and texture to use for TheHarasserChaseEntity, sharing
 * the harasser.geo.json and harasser.animation.json files with the other harasser models except
 * Seeks.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserChaseEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserChaseModel extends GeoModel<TheHarasserChaseEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserChaseEntity entity) {
		return new ResourceLocation("the_harasser", "animations/harasser.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserChaseEntity entity) {
		return new ResourceLocation("the_harasser", "geo/harasser.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserChaseEntity entity) {
		// The texture path is built from entity.getTexture() every time it is asked for; a value
		// of n yields textures/entities/n.png.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}

}
