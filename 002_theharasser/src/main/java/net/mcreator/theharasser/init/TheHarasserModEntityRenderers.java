package net.mcreator.theharasser.init;

import net.mcreator.theharasser.client.renderer.TheHarasserEyesDiggingEncounterRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserEyesParalysisRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserEyesStalkRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserFakerRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserSecondFormRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserSeeksRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserSilhouetteAltRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserSilhouetteRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserTrueFormFatalEncounterRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserTrueFormStalkRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With Dist.CLIENT, Forge registers this subscriber only on the client, so the renderer classes
 * are not loaded through it on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheHarasserModEntityRenderers {
	/**
	 * Each entity type from TheHarasserModEntities gets one renderer here. A type added there
	 * without a line here has nothing to draw it on the client. The get() calls work because
	 * entity types are registered before this event fires.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_SILHOUETTE.get(), TheHarasserSilhouetteRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_SILHOUETTE_ALT.get(), TheHarasserSilhouetteAltRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_FAKER.get(), TheHarasserFakerRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_TRUE_FORM_STALK.get(), TheHarasserTrueFormStalkRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_EYES_STALK.get(), TheHarasserEyesStalkRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_EYES_DIGGING_ENCOUNTER.get(), TheHarasserEyesDiggingEncounterRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_TRUE_FORM_FATAL_ENCOUNTER.get(), TheHarasserTrueFormFatalEncounterRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_EYES_PARALYSIS.get(), TheHarasserEyesParalysisRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_SECOND_FORM.get(), TheHarasserSecondFormRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_SEEKS.get(), TheHarasserSeeksRenderer::new);
	}
}
