/*
 * Shows the scream texture over the HUD on the client until a world game time, stored per player
 * UUID, is reached. handlePacket records or clears that end time, and onRenderOverlay draws the
 * texture while the end still lies ahead. onClientTick and onRenderOverlay drop the entry once its
 * time is spent, and onPlayerLogout drops it when the player logs out. Every method shares
 * endTickMap, and the tick and render handlers look up only the local player's UUID.
 */
package net.mcreator.theharasser;

import com.mojang.blaze3d.systems.RenderSystem;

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
public class ScreamScreenOverlayClient {
    private static final ResourceLocation SCREAM_OVERLAY =
            new ResourceLocation("the_harasser", "textures/screens/scream_screen.png");

    // Храним конечный тик (overlay активен, пока currentGameTime < endTick).
    private static final ConcurrentHashMap<UUID, Long> endTickMap = new ConcurrentHashMap<>();

    public static void handlePacket(ScreamScreenOverlay.ScreamOverlayPacket pkt) {
        Minecraft mc = Minecraft.m_91087_();
        // Packets for another UUID are dropped, and a world must exist because the end is counted
        // from its game time.
        if (mc.f_91074_ == null || !mc.f_91074_.m_20148_().equals(pkt.playerUUID)) return;
        if (mc.f_91073_ == null) return;

        if (pkt.durationTicks > 0) {
            // endTick = текущее время в мире + длительность
            long endTick = mc.f_91073_.m_46467_() + pkt.durationTicks;
            endTickMap.put(pkt.playerUUID, endTick);
        } else {
            endTickMap.remove(pkt.playerUUID);
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        UUID playerId = mc.f_91074_.m_20148_();
        Long endTick = endTickMap.get(playerId);
        if (endTick != null) {
            // Если игровое время уже прошло конец, удаляем запись
            if (mc.f_91073_.m_46467_() >= endTick) {
                endTickMap.remove(playerId);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent event) {
        // The event fires for each HUD layer, so this check keeps the draw to the crosshair layer.
        if (event.getOverlay() != VanillaGuiOverlay.CROSSHAIR.type()) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        UUID playerId = mc.f_91074_.m_20148_();
        Long endTick = endTickMap.get(playerId);
        if (endTick == null) {
            return;
        }

        // Проверяем, не закончилось ли время
        if (mc.f_91073_.m_46467_() >= endTick) {
            endTickMap.remove(playerId);
            return;
        }

        // Game time rises by one per tick, so the overlay flickers between full and half opacity
        // on alternate ticks.
        float alpha = (mc.f_91073_.m_46467_() % 2 == 0) ? 1.0f : 0.5f;

        int width = mc.m_91268_().m_85445_();
        int height = mc.m_91268_().m_85446_();
        GuiGraphics gui = event.getGuiGraphics();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1F, 1F, 1F, alpha);
        // The texture size passed equals the screen size, so the whole image is stretched over the
        // screen.
        gui.m_280163_(SCREAM_OVERLAY, 0, 0, 0f, 0f, width, height, width, height);
        // The shader colour and blending go back to their defaults so that later HUD layers are
        // not drawn at this alpha.
        RenderSystem.setShaderColor(1F, 1F, 1F, 1F);
        RenderSystem.disableBlend();
    }

    @SubscribeEvent
    public static void onPlayerLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        if (event.getPlayer() != null) {
            endTickMap.remove(event.getPlayer().m_20148_());
        }
    }
}
