/*
 * Draws TheHarasserSecondFormEntity through GeckoLib's GeoEntityRenderer with a new
 * TheHarasserSecondFormModel. It also adds a TheHarasserSecondFormLayer, built around this
 * renderer, so the layer is rendered along with the model.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserSecondFormEntity;
import net.mcreator.theharasser.entity.layer.TheHarasserSecondFormLayer;
import net.mcreator.theharasser.entity.model.TheHarasserSecondFormModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserSecondFormRenderer extends GeoEntityRenderer<TheHarasserSecondFormEntity> {
	public TheHarasserSecondFormRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserSecondFormModel());
		this.addRenderLayer(new TheHarasserSecondFormLayer(this));
	}
}
