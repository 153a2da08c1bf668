package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Animation and geometry are the shared harasser files.
 */
public class TheHarasserSeeksModel extends GeoModel<TheHarasserSeeksEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserSeeksEntity entity) {
		return new ResourceLocation("the_harasser", "animations/harasser.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserSeeksEntity entity) {
		return new ResourceLocation("the_harasser", "geo/harasser.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserSeeksEntity entity) {
		// Only the texture differs per entity; getTexture() returning "skin" maps to
		// textures/entities/skin.png, and null to null.png.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}

}
