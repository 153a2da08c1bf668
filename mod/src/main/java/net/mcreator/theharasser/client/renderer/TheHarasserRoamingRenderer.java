/*
 * Draws TheHarasserRoamingEntity through GeckoLib's GeoEntityRenderer with a new
 * TheHarasserRoamingModel. It also adds a TheHarasserRoamingLayer, built around this renderer, so
 * the layer is rendered along with the model.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserRoamingEntity;
import net.mcreator.theharasser.entity.layer.TheHarasserRoamingLayer;
import net.mcreator.theharasser.entity.model.TheHarasserRoamingModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserRoamingRenderer extends GeoEntityRenderer<TheHarasserRoamingEntity> {
	public TheHarasserRoamingRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserRoamingModel());
		this.addRenderLayer(new TheHarasserRoamingLayer(this));
	}
}
