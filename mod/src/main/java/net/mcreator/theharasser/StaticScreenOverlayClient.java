/*
 * Draws a static-noise texture across the screen for a number of client ticks received per player
 * UUID. handlePacket stores or clears the remaining count, and onClientTick lowers it once per
 * tick. onRenderOverlay draws the texture at the crosshair layer while a count is present. Entries
 * for other UUIDs are never stored, and onPlayerLogout drops the local player's entry on leaving.
 */
package net.mcreator.theharasser;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = "the_harasser", value = Dist.CLIENT)
public class StaticScreenOverlayClient {
    // Убедись, что у тебя есть static_noise_screen.png по этому пути
    private static final ResourceLocation DEFAULT_OVERLAY =
            new ResourceLocation("the_harasser", "textures/screens/static_noise_screen.png");

    // Храним UUID-игрока -> оставшееся время показа (в тиках)
    private static final ConcurrentHashMap<UUID, Integer> overlayTicksMap = new ConcurrentHashMap<>();

    // Вызывается клиентским обработчиком пакета
    public static void handlePacket(StaticScreenOverlay.OverlayPacket pkt) {
        Minecraft mc = Minecraft.m_91087_();
        // Unlike the scream overlay, no world is needed here because the count does not depend on
        // game time; a new packet overwrites the remaining count instead of adding to it.
        if (mc.f_91074_ == null || !mc.f_91074_.m_20148_().equals(pkt.playerUUID)) return;

        if (pkt.durationTicks > 0) {
            overlayTicksMap.put(pkt.playerUUID, pkt.durationTicks);
        } else {
            overlayTicksMap.remove(pkt.playerUUID);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so the value drops once per client tick, not twice.
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        UUID playerId = mc.f_91074_.m_20148_();
        Integer remaining = overlayTicksMap.get(playerId);
        if (remaining != null) {
            // Example: a count of 3 becomes 2, then 1, and on the third tick the entry is removed,
            // so the texture shows for about three ticks.
            if (remaining <= 1) {
                overlayTicksMap.remove(playerId);
            } else {
                overlayTicksMap.put(playerId, remaining - 1);
            }
        }
    }


    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent event) {
        if (event.getOverlay() != VanillaGuiOverlay.CROSSHAIR.type()) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        UUID playerId = mc.f_91074_.m_20148_();
        Integer remaining = overlayTicksMap.get(playerId);
        if (remaining == null || remaining <= 0) {
            return;
        }

        GuiGraphics gui = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        // The texture size passed equals the drawn size, so the whole image is stretched over the
        // screen; no blend or colour state is set here.
        gui.m_280163_(
                DEFAULT_OVERLAY,
                0, 0,              // x, y
                0f, 0f,            // u, v
                screenWidth,       // width
                screenHeight,      // height
                screenWidth,       // textureWidth
                screenHeight       // textureHeight
        );
    }



    // Убираем запись при выходе игрока
    @SubscribeEvent
    public static void onPlayerLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        if (event.getPlayer() != null) {
            overlayTicksMap.remove(event.getPlayer().m_20148_());
        }
    }
}
