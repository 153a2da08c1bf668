/*
 * Draws TheHarasserSkyEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserSkyModel for each renderer instance; only the constructor is needed.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserSkyEntity;
import net.mcreator.theharasser.entity.model.TheHarasserSkyModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserSkyRenderer extends GeoEntityRenderer<TheHarasserSkyEntity> {
	public TheHarasserSkyRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserSkyModel());
	}
}
