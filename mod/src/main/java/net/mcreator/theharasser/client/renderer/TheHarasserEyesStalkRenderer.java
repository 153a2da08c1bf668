/*
 * Draws TheHarasserEyesStalkEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserEyesStalkModel for each renderer instance; the base class does all the drawing.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserEyesStalkEntity;
import net.mcreator.theharasser.entity.model.TheHarasserEyesStalkModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserEyesStalkRenderer extends GeoEntityRenderer<TheHarasserEyesStalkEntity> {
	public TheHarasserEyesStalkRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserEyesStalkModel());
	}
}
