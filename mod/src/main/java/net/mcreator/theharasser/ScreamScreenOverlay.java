/*
 * Sends scream-overlay commands from the server to one player's client over a network channel of
 * its own. showOverlay and hideOverlay each build a ScreamOverlayPacket carrying the player's UUID
 * and a tick count, but send it only when given a ServerPlayer, so any other Player is ignored.
 * init must run at common setup to register the packet before anything is sent. On arrival the
 * packet is passed to ScreamScreenOverlayClient on the client's main thread, where a count of zero
 * means switch the overlay off.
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
public class ScreamScreenOverlay {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each side reports version "1" and accepts only "1", so a peer whose channel reports any
     * other version is refused at connection.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("the_harasser", "scream_overlay"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        int id = 0;
        // The packet takes discriminator 0, and the increment leaves 1 free for a further message
        // on this channel.
        CHANNEL.registerMessage(id++, ScreamOverlayPacket.class,
                ScreamOverlayPacket::encode, ScreamOverlayPacket::decode, ScreamOverlayPacket::handle);
        LOGGER.info("ScreamScreenOverlay initialized");
    }

    // Сервер вызывает этот метод, чтобы включить крик на ticks.
    public static void showOverlay(Player player, int ticks) {
        // A zero or negative count sends nothing, so it cannot clear an active overlay;
        // hideOverlay does that by sending 0.
        if (player == null || ticks <= 0) return;

        if (player instanceof ServerPlayer serverPlayer) {
            CHANNEL.sendTo(new ScreamOverlayPacket(player.m_20148_(), ticks),
                    serverPlayer.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        }
    }

    // Сервер вызывает, если нужно принудительно выключить.
    public static void hideOverlay(Player player) {
        if (player == null) return;
        if (player instanceof ServerPlayer serverPlayer) {
            CHANNEL.sendTo(new ScreamOverlayPacket(player.m_20148_(), 0),
                    serverPlayer.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
        }
    }

    // Пакет
    public static class ScreamOverlayPacket {
        public final UUID playerUUID;
        public final int durationTicks;

        public ScreamOverlayPacket(UUID playerUUID, int durationTicks) {
            this.playerUUID = playerUUID;
            this.durationTicks = durationTicks;
        }

        /**
         * decode reads the fields back in this same order, UUID then int, so the two methods must
         * change together.
         */
        public static void encode(ScreamOverlayPacket pkt, FriendlyByteBuf buf) {
            buf.m_130077_(pkt.playerUUID);
            buf.writeInt(pkt.durationTicks);
        }

        public static ScreamOverlayPacket decode(FriendlyByteBuf buf) {
            return new ScreamOverlayPacket(buf.m_130259_(), buf.readInt());
        }

        public static void handle(ScreamOverlayPacket pkt, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> ScreamScreenOverlayClient.handlePacket(pkt));
            ctx.get().setPacketHandled(true);
        }
    }
}
