/*
 * Draws TheHarasserSilhouetteAltEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserSilhouetteAltModel for each renderer instance; the base class does all the drawing.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserSilhouetteAltEntity;
import net.mcreator.theharasser.entity.model.TheHarasserSilhouetteAltModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserSilhouetteAltRenderer extends GeoEntityRenderer<TheHarasserSilhouetteAltEntity> {
	public TheHarasserSilhouetteAltRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserSilhouetteAltModel());
	}
}
