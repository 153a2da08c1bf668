package net.mcreator.theharasser;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DiggingEncounterGlitch {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new DiggingEncounterGlitch();
		TheHarasserMod.addNetworkMessage(GlitchMessage.class, GlitchMessage::buffer, GlitchMessage::new, GlitchMessage::handler);
	}

	/**
	 * Запускает эффект глитча на указанное количество тиков.
	 * @param player игрок, для которого будет активен эффект (локальный клиентский игрок; серверный
	 *            игрок получает эффект на своём клиенте через GlitchMessage)
	 * @param durationTicks длительность в тиках (20 тиков = 1 секунда)
	 */
	public static void triggerGlitch(Player player, int durationTicks) {
		if (player == null)
			return;
		// The overlay reads the client player's data, so a server player's call is sent to its client
		if (player instanceof ServerPlayer serverPlayer) {
			TheHarasserMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new GlitchMessage(durationTicks));
			return;
		}
		// A zero or negative duration clears both keys. The overlay only draws when both are above
		// zero, so this switches the effect off.
		if (durationTicks <= 0) {
			player.getPersistentData().m_128405_("glitchTimer", 0);
			player.getPersistentData().m_128405_("glitchTotal", 0);
			return;
		}
		// glitchTotal keeps the starting length and is the divisor for progress. Only glitchTimer
		// counts down.
		player.getPersistentData().m_128405_("glitchTimer", durationTicks);
		player.getPersistentData().m_128405_("glitchTotal", durationTicks);
	}

	public static class GlitchMessage {
		private final int durationTicks;

		public GlitchMessage(int durationTicks) {
			this.durationTicks = durationTicks;
		}

		public GlitchMessage(FriendlyByteBuf buffer) {
			this.durationTicks = buffer.readInt();
		}

		public static void buffer(GlitchMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.durationTicks);
		}

		public static void handler(GlitchMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The client-only class is reached only inside this lambda
			context.enqueueWork(() -> ClientEvents.handleGlitchMessage(message.durationTicks));
			context.setPacketHandled(true);
		}
	}

	@OnlyIn(Dist.CLIENT)
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class ClientEvents {

		public static void handleGlitchMessage(int durationTicks) {
			triggerGlitch(Minecraft.m_91087_().f_91074_, durationTicks);
		}

		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// START and END both come each tick, so only END counts
			if (event.side != LogicalSide.CLIENT || event.phase != TickEvent.Phase.END)
				return;
			Player player = event.player;
			// Player tick events fire for every player the client holds. Only the player in
			// f_91074_ counts its own timer down.
			if (player == null || !player.equals(Minecraft.m_91087_().f_91074_))
				return;
			int timer = player.getPersistentData().m_128451_("glitchTimer");
			if (timer > 0)
				player.getPersistentData().m_128405_("glitchTimer", timer - 1);
		}

		@SubscribeEvent
		public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
			// The event fires for every overlay layer; the glitch is drawn once, after the crosshair
			if (event.getOverlay() != VanillaGuiOverlay.CROSSHAIR.type())
				return;
			Minecraft mc = Minecraft.m_91087_();
			if (mc.f_91074_ == null)
				return;
			int timer = mc.f_91074_.getPersistentData().m_128451_("glitchTimer");
			int total = mc.f_91074_.getPersistentData().m_128451_("glitchTotal");
			// This also keeps the division below from using a zero total.
			if (timer <= 0 || total <= 0)
				return;

			// вычисляем прогресс от 0.0 до 1.0 (начальный -> конечный)
			float progress = 1.0f - ((float) timer / (float) total);

			// Example: total 100 and timer 25 give progress 0.75, so both alphas below are
			// (int)(0.75*255) = 191. Timer is at least 1 here, so progress never reaches 1.
			GuiGraphics guiGraphics = event.getGuiGraphics();
			int sw = mc.m_91268_().m_85445_();
			int sh = mc.m_91268_().m_85446_();

			// === красный фон ===
			int alphaRed = (int) ((progress) * 255); // 0 -> 255
			// Alpha goes in the top byte of the ARGB int, and the low 24 bits fix the red tint.
			int redColor = (alphaRed << 24) | 0xAA0000;
			guiGraphics.m_280509_(0, 0, sw, sh, redColor);

			// === черные пиксели ===
			Random rand = new Random();
			// Between 700 and 1099 specks, placed with a new Random each frame, so the noise
			// changes on every render.
			int numPoints = 700 + rand.nextInt(400);
			// чем больше прогресс, тем ярче пиксели
			int alphaNoise = (int) ((progress) * 255);
			// Only alpha is set, so the colour bits are 0 and the specks are black.
			int blackColor = (alphaNoise << 24);
			int size = 3;
			for (int i = 0; i < numPoints; i++) {
				// A bound of sw - size keeps each 3x3 speck fully on screen.
				int x = rand.nextInt(sw - size);
				int y = rand.nextInt(sh - size);
				guiGraphics.m_280509_(x, y, x + size, y + size, blackColor);
			}
		}
	}
}
