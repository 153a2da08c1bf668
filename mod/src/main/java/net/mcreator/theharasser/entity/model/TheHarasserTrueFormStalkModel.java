/*
 * Points GeckoLib at the true form's shared animation and geometry files for the stalk entity, and
 * at a texture chosen per entity.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserTrueFormStalkEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserTrueFormStalkModel extends GeoModel<TheHarasserTrueFormStalkEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserTrueFormStalkEntity entity) {
		return new ResourceLocation("the_harasser", "animations/the_harasser_true_form.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserTrueFormStalkEntity entity) {
		return new ResourceLocation("the_harasser", "geo/the_harasser_true_form.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserTrueFormStalkEntity entity) {
		// A getTexture() value of xyz yields textures/entities/xyz.png. The name should carry
		// neither the folder nor the extension, since both are added here.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}
}
