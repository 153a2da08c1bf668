/*
 * Draws TheHarasserEntity through GeckoLib's GeoEntityRenderer, handing it a new TheHarasserModel
 * for each renderer instance; only the constructor is needed.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserEntity;
import net.mcreator.theharasser.entity.model.TheHarasserModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserRenderer extends GeoEntityRenderer<TheHarasserEntity> {
	public TheHarasserRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserModel());
	}
}
