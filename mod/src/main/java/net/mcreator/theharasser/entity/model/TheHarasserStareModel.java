/*
 * Maps TheHarasserStareEntity to the shared harasser.geo.json model and harasser.animation.json
 * animations, and asks the entity for its texture name on every lookup.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserStareEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserStareModel extends GeoModel<TheHarasserStareEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserStareEntity entity) {
		return new ResourceLocation("the_harasser", "animations/harasser.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserStareEntity entity) {
		return new ResourceLocation("the_harasser", "geo/harasser.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserStareEntity entity) {
		// A value n returned by entity.getTexture() gives textures/entities/n.png, so changing
		// that value swaps the skin with no change here.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}

}
