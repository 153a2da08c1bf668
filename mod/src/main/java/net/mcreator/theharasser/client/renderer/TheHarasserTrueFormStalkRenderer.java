/*
 * Draws TheHarasserTrueFormStalkEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserTrueFormStalkModel for each renderer instance; the base class does all the drawing.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserTrueFormStalkEntity;
import net.mcreator.theharasser.entity.model.TheHarasserTrueFormStalkModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserTrueFormStalkRenderer extends GeoEntityRenderer<TheHarasserTrueFormStalkEntity> {
	public TheHarasserTrueFormStalkRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserTrueFormStalkModel());
	}
}
