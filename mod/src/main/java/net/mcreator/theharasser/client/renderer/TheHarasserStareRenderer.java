/*
 * Draws TheHarasserStareEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserStareModel for each renderer instance; only the constructor is needed.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserStareEntity;
import net.mcreator.theharasser.entity.model.TheHarasserStareModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserStareRenderer extends GeoEntityRenderer<TheHarasserStareEntity> {
	public TheHarasserStareRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserStareModel());
	}
}
