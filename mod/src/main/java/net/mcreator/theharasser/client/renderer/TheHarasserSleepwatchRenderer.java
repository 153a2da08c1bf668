/*
 * Draws TheHarasserSleepwatchEntity through GeckoLib's GeoEntityRenderer, handing it a new
 * TheHarasserSleepwatchModel for each renderer instance; the base class does all the drawing.
 */
package net.mcreator.theharasser.client.renderer;

import net.mcreator.theharasser.entity.TheHarasserSleepwatchEntity;
import net.mcreator.theharasser.entity.model.TheHarasserSleepwatchModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TheHarasserSleepwatchRenderer extends GeoEntityRenderer<TheHarasserSleepwatchEntity> {
	public TheHarasserSleepwatchRenderer(EntityRendererProvider.Context context) {
		super(context, new TheHarasserSleepwatchModel());
	}
}
