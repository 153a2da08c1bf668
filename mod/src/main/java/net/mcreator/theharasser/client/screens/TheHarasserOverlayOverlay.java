/*
 * Listens to the client GUI overlay event. Each frame, three procedures are asked whether their
 * image is wanted, and each image they approve is drawn at w by h from the corner 0,0. The
 * procedures decide everything; this class only chooses the draw order and sets up blending.
 */
package net.mcreator.theharasser.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.theharasser.procedures.Approaching01UslProcedure;
import net.mcreator.theharasser.procedures.Approaching02UslProcedure;
import net.mcreator.theharasser.procedures.HallucinationsUslProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Draws the approaching face frames and the hallucination screen over the whole screen while
 * OnPlyTickProcedure's world values ask for them.
 */
@Mod.EventBusSubscriber({Dist.CLIENT})
public class TheHarasserOverlayOverlay {
	private static final ResourceLocation APPROACHING_FACE_01 = new ResourceLocation("the_harasser", "textures/screens/approaching_face_01.png");
	private static final ResourceLocation APPROACHING_FACE_02 = new ResourceLocation("the_harasser", "textures/screens/approaching_face_02.png");
	private static final ResourceLocation HALLUCINATIONS_SCREEN = new ResourceLocation("the_harasser", "textures/screens/hallucinations_screen.png");

	@SubscribeEvent
	public static void eventHandler(RenderGuiOverlayEvent.Pre event) {
		// Drawn once per frame, on the crosshair layer only
		if (event.getOverlay() != VanillaGuiOverlay.CROSSHAIR.type())
			return;
		Minecraft mc = Minecraft.m_91087_();
		// There is nothing to draw without both a local player and a client level, for example on
		// the title screen.
		if (mc.f_91074_ == null || mc.f_91073_ == null)
			return;
		// The procedures read the client's synced copy of MapVariables through the client level
		LevelAccessor world = mc.f_91073_;
		int w = mc.m_91268_().m_85445_();
		int h = mc.m_91268_().m_85446_();
		GuiGraphics gui = event.getGuiGraphics();
		// Blending is switched on so the transparent parts of the PNGs let the game show through.
		// It is switched off again at the end so the HUD layers drawn later are not affected.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The draw order sets the stacking: the hallucination screen is at the bottom, then face
		// 01, then face 02 on top. When more than one image is wanted in the same frame, the later
		// ones cover the earlier ones.
		if (HallucinationsUslProcedure.execute(world))
			gui.m_280163_(HALLUCINATIONS_SCREEN, 0, 0, 0f, 0f, w, h, w, h);
		if (Approaching01UslProcedure.execute(world))
			gui.m_280163_(APPROACHING_FACE_01, 0, 0, 0f, 0f, w, h, w, h);
		if (Approaching02UslProcedure.execute(world))
			gui.m_280163_(APPROACHING_FACE_02, 0, 0, 0f, 0f, w, h, w, h);
		// The event is never cancelled, so the crosshair itself still renders after and above
		// these images.
		RenderSystem.disableBlend();
	}
}
