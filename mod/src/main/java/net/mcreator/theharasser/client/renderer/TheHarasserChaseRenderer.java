/*
 * Draws TheHarasserChaseEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserChaseModel for each renderer instance; only the constructor is needed.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserChaseEntity;
import net.mcreator.theharasser.entity.model.TheHarasserChaseModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserChaseRenderer extends GeoEntityRenderer<TheHarasserChaseEntity> {
	public TheHarasserChaseRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserChaseModel());
	}
}
