/*
 * Points GeckoLib at the_harasser_second_form geometry and animation files for
 * TheHarasserSeeksEntity, unlike the other harasser models here, which load harasser.geo.json and
 * harasser.animation.json.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserSeeksModel extends GeoModel<TheHarasserSeeksEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserSeeksEntity entity) {
		// Animation names synced for this entity are looked up in this file rather than in
		// harasser.animation.json, because this model loads it as its animation resource.
		return new ResourceLocation("the_harasser", "animations/the_harasser_second_form.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserSeeksEntity entity) {
		return new ResourceLocation("the_harasser", "geo/the_harasser_second_form.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserSeeksEntity entity) {
		// The texture follows entity.getTexture() on every call, so a value n resolves to
		// textures/entities/n.png.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}

}
