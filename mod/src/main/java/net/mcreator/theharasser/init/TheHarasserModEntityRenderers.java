/*
 * Pairs each of the seventeen entity types from TheHarasserModEntities with its own renderer
 * constructor and hands both to Forge inside the RegisterRenderers event. The method is invoked by
 * the event bus rather than by mod code. It only records the pairings, so no renderer object
 * exists when it returns.
 */
package net.mcreator.theharasser.init;

import net.mcreator.theharasser.client.renderer.TheHarasserBehindRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserChaseRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserEyesDiggingEncounterRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserEyesParalysisRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserEyesStalkRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserFakerRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserRoamingRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserSecondFormRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserSeeksRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserSilhouetteAltRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserSilhouetteRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserSkyRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserSleepwatchRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserStareRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserTrueFormFatalEncounterRenderer;
import net.mcreator.theharasser.client.renderer.TheHarasserTrueFormStalkRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only mod-bus listener, so the renderer classes are never loaded on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheHarasserModEntityRenderers {
	/**
	 * Each type in TheHarasserModEntities needs a line here, or it has no renderer on the client.
	 * Keep this list in step with registerAttributes. get() works because entity registration has
	 * finished before this event fires.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The ::new reference is stored as a factory that takes the renderer context, so the
		// client builds the renderer later; get() only resolves which EntityType the factory
		// belongs to.
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER.get(), TheHarasserRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_STARE.get(), TheHarasserStareRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_SLEEPWATCH.get(), TheHarasserSleepwatchRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_ROAMING.get(), TheHarasserRoamingRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_SKY.get(), TheHarasserSkyRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_BEHIND.get(), TheHarasserBehindRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_SEEKS.get(), TheHarasserSeeksRenderer::new);
		// Each call is independent and keyed by entity type, so the order of these lines carries
		// no meaning, and adding a type takes one more line anywhere in this block.
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_CHASE.get(), TheHarasserChaseRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_SILHOUETTE.get(), TheHarasserSilhouetteRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_SILHOUETTE_ALT.get(), TheHarasserSilhouetteAltRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_FAKER.get(), TheHarasserFakerRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_TRUE_FORM_STALK.get(), TheHarasserTrueFormStalkRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_EYES_STALK.get(), TheHarasserEyesStalkRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_EYES_DIGGING_ENCOUNTER.get(), TheHarasserEyesDiggingEncounterRenderer::new);
		// A renderer class whose constructor does not fit the factory shape fails to compile here,
		// not at runtime.
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_TRUE_FORM_FATAL_ENCOUNTER.get(), TheHarasserTrueFormFatalEncounterRenderer::new);
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_EYES_PARALYSIS.get(), TheHarasserEyesParalysisRenderer::new);
		// SECOND_FORM is the seventeenth and last type, and the items and tabs files list their
		// spawn eggs in this same order.
		event.registerEntityRenderer(TheHarasserModEntities.THE_HARASSER_SECOND_FORM.get(), TheHarasserSecondFormRenderer::new);
	}
}
