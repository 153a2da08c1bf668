/*
 * Gives GeckoLib the three resources it needs to draw and animate TheHarasserSilhouetteAltEntity,
 * all in the the_harasser namespace. TheHarasserSilhouetteModel has the same animation and
 * geometry files.
 */
package net.mcreator.theharasser.entity.model;

import net.mcreator.theharasser.entity.TheHarasserSilhouetteAltEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * The silhouette is the harasser's shape: harasser animation and geometry files.
 * The texture name comes from getTexture().
 */
public class TheHarasserSilhouetteAltModel extends GeoModel<TheHarasserSilhouetteAltEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheHarasserSilhouetteAltEntity entity) {
		return new ResourceLocation("the_harasser", "animations/harasser.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheHarasserSilhouetteAltEntity entity) {
		return new ResourceLocation("the_harasser", "geo/harasser.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheHarasserSilhouetteAltEntity entity) {
		// The path is built on every call, so it follows the entity's current getTexture() value.
		// A name "a" gives textures/entities/a.png.
		return new ResourceLocation("the_harasser", "textures/entities/" + entity.getTexture() + ".png");
	}
}
