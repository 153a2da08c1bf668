/*
 * GeckoLib model for TheHarasserEyesDiggingEncounterEntity. Animation and geometry are fixed files
 * in the the_harasser namespace, while the texture path is built for each entity from its texture
 * name.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserEyesDiggingEncounterEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The eyes are the true form's: true form animation and geometry files.
 * The texture name comes from getTexture().
 */
public class TheHarasserEyesDiggingEncounterModel extends GeoModel<TheHarasserEyesDiggingEncounterEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserEyesDiggingEncounterEntity entity) {
		return new ResourceLocation("the_harasser", "animations/the_harasser_true_form.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserEyesDiggingEncounterEntity entity) {
		return new ResourceLocation("the_harasser", "geo/the_harasser_true_form.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserEyesDiggingEncounterEntity entity) {
		// For example, a name of harasser_true_form yields
		// the_harasser:textures/entities/harasser_true_form.png.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}
}
