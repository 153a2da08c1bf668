/*
 * Draws TheHarasserTrueFormFatalEncounterEntity through GeckoLib's GeoEntityRenderer, handing it a
 * new TheHarasserTrueFormFatalEncounterModel for each renderer instance; the base class does all
 * the drawing.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserTrueFormFatalEncounterEntity;
import net.mcreator.theharasser.entity.model.TheHarasserTrueFormFatalEncounterModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserTrueFormFatalEncounterRenderer extends GeoEntityRenderer<TheHarasserTrueFormFatalEncounterEntity> {
	public TheHarasserTrueFormFatalEncounterRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserTrueFormFatalEncounterModel());
	}
}
