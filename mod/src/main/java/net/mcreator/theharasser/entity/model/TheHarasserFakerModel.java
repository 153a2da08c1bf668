/*
 * Gives GeckoLib the three resources it needs to draw and animate TheHarasserFakerEntity, all in
 * the the_harasser namespace. Both silhouette models use the same animation and geometry files.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserFakerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The faker copies the harasser: harasser animation and geometry files.
 * The texture name comes from getTexture().
 */
public class TheHarasserFakerModel extends GeoModel<TheHarasserFakerEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserFakerEntity entity) {
		return new ResourceLocation("the_harasser", "animations/harasser.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserFakerEntity entity) {
		return new ResourceLocation("the_harasser", "geo/harasser.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserFakerEntity entity) {
		// The path is built on every call, so it follows the entity's current getTexture() value.
		// A name "a" gives textures/entities/a.png.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}
}
