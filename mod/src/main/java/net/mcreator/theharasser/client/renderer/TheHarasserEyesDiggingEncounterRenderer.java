/*
 * Draws TheHarasserEyesDiggingEncounterEntity through GeckoLib's GeoEntityRenderer, handing it a
 * new TheHarasserEyesDiggingEncounterModel for each renderer instance; the base class does all the
 * drawing.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserEyesDiggingEncounterEntity;
import net.mcreator.theharasser.entity.model.TheHarasserEyesDiggingEncounterModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserEyesDiggingEncounterRenderer extends GeoEntityRenderer<TheHarasserEyesDiggingEncounterEntity> {
	public TheHarasserEyesDiggingEncounterRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserEyesDiggingEncounterModel());
	}
}
