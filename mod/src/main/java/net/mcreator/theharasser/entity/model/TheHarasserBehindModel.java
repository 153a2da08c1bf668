/*
 * Supplies GeckoLib with the model, animation and texture files for TheHarasserBehindEntity, using
 * the same harasser.geo.json and harasser.animation.json pair that most models here load.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserBehindEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TheHarasserBehindModel extends GeoModel<TheHarasserBehindEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserBehindEntity entity) {
		return new ResourceLocation("the_harasser", "animations/harasser.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserBehindEntity entity) {
		return new ResourceLocation("the_harasser", "geo/harasser.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserBehindEntity entity) {
		// The texture is chosen on each call from entity.getTexture(), so a name n resolves to
		// textures/entities/n.png and changes take effect without touching this class.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}

}
