/*
 * Gives GeckoLib the three resources it needs to draw and animate TheHarasserEyesParalysisEntity,
 * all in the the_harasser namespace. TheHarasserEyesStalkModel points at the same animation and
 * geometry files.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserEyesParalysisEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The eyes are the true form's: true form animation and geometry files.
 * The texture name comes from getTexture().
 */
public class TheHarasserEyesParalysisModel extends GeoModel<TheHarasserEyesParalysisEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserEyesParalysisEntity entity) {
		return new ResourceLocation("the_harasser", "animations/the_harasser_true_form.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserEyesParalysisEntity entity) {
		return new ResourceLocation("the_harasser", "geo/the_harasser_true_form.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserEyesParalysisEntity entity) {
		// The path is built on every call, so it follows whatever getTexture() returns at that
		// moment. A name "a" gives the_harasser:textures/entities/a.png.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}
}
