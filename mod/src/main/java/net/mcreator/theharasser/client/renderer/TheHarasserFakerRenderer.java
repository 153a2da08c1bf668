/*
 * Draws TheHarasserFakerEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserFakerModel for each renderer instance; only the constructor is needed.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserFakerEntity;
import net.mcreator.theharasser.entity.model.TheHarasserFakerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserFakerRenderer extends GeoEntityRenderer<TheHarasserFakerEntity> {
	public TheHarasserFakerRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserFakerModel());
	}
}
