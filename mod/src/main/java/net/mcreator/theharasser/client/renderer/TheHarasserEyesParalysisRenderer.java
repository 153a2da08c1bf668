/*
 * Draws TheHarasserEyesParalysisEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserEyesParalysisModel for each renderer instance; the base class does all the drawing.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserEyesParalysisEntity;
import net.mcreator.theharasser.entity.model.TheHarasserEyesParalysisModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserEyesParalysisRenderer extends GeoEntityRenderer<TheHarasserEyesParalysisEntity> {
	public TheHarasserEyesParalysisRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserEyesParalysisModel());
	}
}
