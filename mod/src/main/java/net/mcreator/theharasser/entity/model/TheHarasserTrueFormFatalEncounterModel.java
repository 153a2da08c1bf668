/*
 * Supplies GeckoLib with the true form's animation, geometry and texture locations for the
 * fatal-encounter entity. The animation and geometry paths match the stalk model's exactly, so
 * both entities share one rig and one animation set.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserTrueFormFatalEncounterEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserTrueFormFatalEncounterModel extends GeoModel<TheHarasserTrueFormFatalEncounterEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserTrueFormFatalEncounterEntity entity) {
		return new ResourceLocation("the_harasser", "animations/the_harasser_true_form.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserTrueFormFatalEncounterEntity entity) {
		return new ResourceLocation("the_harasser", "geo/the_harasser_true_form.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserTrueFormFatalEncounterEntity entity) {
		// Only the texture varies. getTexture() supplies the bare file name, and the folder and
		// .png extension are added here.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}
}
