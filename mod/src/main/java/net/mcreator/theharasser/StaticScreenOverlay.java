/*
 * Sends static-noise overlay commands from the server to one player's client on a channel separate
 * from the scream overlay. showOverlay and hideOverlay wrap the player's UUID and a tick count in
 * an OverlayPacket and send it only to a ServerPlayer. The packet must be registered in init at
 * common setup before the first send. On the client, handle passes each packet to
 * StaticScreenOverlayClient, which treats a count of 0 as an order to clear the overlay.
 */
package net.mcreator.theharasser;

import com.mojang.logging.LogUtils;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "the_harasser", bus = Mod.EventBusSubscriber.Bus.MOD)
public class StaticScreenOverlay {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final String PROTOCOL_VERSION = "1";

    /**
     * The channel is named the_harasser:overlay, and both sides must report version "1" or the
     * connection is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("the_harasser", "overlay"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        int id = 0;
        // The encoder, decoder and handler are bound under discriminator 0; nothing can be sent on
        // the channel until this runs.
        CHANNEL.registerMessage(
                id++,
                OverlayPacket.class,
                OverlayPacket::encode,
                OverlayPacket::decode,
                OverlayPacket::handle
        );
        LOGGER.info("StaticScreenOverlay initialized");
    }

    // Вызов на сервере: включить эффект и задать время показа (в тиках).
    public static void showOverlay(Player player, int ticks) {
        // Ticks at or below zero send nothing, so clearing must go through hideOverlay, whose
        // count of 0 the client reads as removal.
        if (player == null || ticks <= 0) return;

        if (player instanceof ServerPlayer serverPlayer) {
            CHANNEL.sendTo(
                    new OverlayPacket(player.m_20148_(), ticks),

                    serverPlayer.f_8906_.f_9742_,
                    NetworkDirection.PLAY_TO_CLIENT
            );
        }
    }

    // Вызов на сервере: принудительно выключить эффект (durationTicks = 0).
    public static void hideOverlay(Player player) {
        if (player == null) return;

        if (player instanceof ServerPlayer serverPlayer) {
            CHANNEL.sendTo(
                    new OverlayPacket(player.m_20148_(), 0),
                    serverPlayer.f_8906_.f_9742_,
                    NetworkDirection.PLAY_TO_CLIENT
            );
        }
    }

    // Пакет, передаём UUID игрока и сколько тиков показывать overlay.
    public static class OverlayPacket {
        public final UUID playerUUID;
        public final int durationTicks;

        public OverlayPacket(UUID playerUUID, int durationTicks) {
            this.playerUUID = playerUUID;
            this.durationTicks = durationTicks;
        }

        /**
         * The field order here must match decode: the UUID first, then the int count.
         */
        public static void encode(OverlayPacket pkt, FriendlyByteBuf buf) {
            buf.m_130077_(pkt.playerUUID);
            buf.writeInt(pkt.durationTicks);
        }

        public static OverlayPacket decode(FriendlyByteBuf buf) {
            return new OverlayPacket(buf.m_130259_(), buf.readInt());
        }

        public static void handle(OverlayPacket pkt, Supplier<NetworkEvent.Context> ctx) {
            // The work is queued onto the client's main thread, where the overlay map is updated,
            // and the client-only class is reached only inside this lambda.
            ctx.get().enqueueWork(() -> {
                StaticScreenOverlayClient.handlePacket(pkt);
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
