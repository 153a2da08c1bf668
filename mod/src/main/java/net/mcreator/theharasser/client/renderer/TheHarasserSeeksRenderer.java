/*
 * Draws TheHarasserSeeksEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserSeeksModel for each renderer instance; only the constructor is needed.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.mcreator.theharasser.entity.model.TheHarasserSeeksModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserSeeksRenderer extends GeoEntityRenderer<TheHarasserSeeksEntity> {
	public TheHarasserSeeksRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserSeeksModel());
	}
}
