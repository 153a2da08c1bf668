/*
 * Draws TheHarasserBehindEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserBehindModel for each renderer instance; only the constructor is needed.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserBehindEntity;
import net.mcreator.theharasser.entity.model.TheHarasserBehindModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserBehindRenderer extends GeoEntityRenderer<TheHarasserBehindEntity> {
	public TheHarasserBehindRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserBehindModel());
	}
}
