/*
 * Tells GeckoLib where the second form's animation and geometry files live, both of them fixed,
 * and where its texture lives, which can differ per entity. Each lookup builds a new
 * ResourceLocation on every call.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserSecondFormEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserSecondFormModel extends GeoModel<TheHarasserSecondFormEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserSecondFormEntity entity) {
		return new ResourceLocation("the_harasser", "animations/the_harasser_second_form.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserSecondFormEntity entity) {
		return new ResourceLocation("the_harasser", "geo/the_harasser_second_form.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserSecondFormEntity entity) {
		// The file name comes from entity.getTexture(). A value of abc resolves to
		// textures/entities/abc.png in the the_harasser namespace.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}
}
