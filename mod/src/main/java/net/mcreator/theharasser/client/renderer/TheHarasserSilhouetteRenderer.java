/*
 * Draws TheHarasserSilhouetteEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserSilhouetteModel for each renderer instance; the base class does all the drawing.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserSilhouetteEntity;
import net.mcreator.theharasser.entity.model.TheHarasserSilhouetteModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserSilhouetteRenderer extends GeoEntityRenderer<TheHarasserSilhouetteEntity> {
	public TheHarasserSilhouetteRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserSilhouetteModel());
	}
}
