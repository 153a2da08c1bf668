package net.mcreator.theharasser.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This mirrors PlacingRedTorchesProcedure but places a different block. Changes to the timing or
 * search rules probably belong in both classes.
 */
@Mod.EventBusSubscriber
public class PlacingSoulTorchesProcedure {
        /**
         * Each player's state lives in these two maps. A key in torchesPlaced means a sequence is
         * in progress, and the maps are shared across all players.
         */
        private static final Map<UUID, Integer> torchesPlaced = new HashMap<>();
        private static final Map<UUID, Integer> remainingTicks = new HashMap<>();
        private static final int DELAY_BETWEEN_TORCHES = 40; // 2 seconds
        private static final int MAX_TORCHES = 2;

        /**
         * Clearing state at logout keeps these maps from holding entries for players who have
         * left.
         */
        @SubscribeEvent
        public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
            UUID id = event.getEntity().m_20148_();
            torchesPlaced.remove(id);
            remainingTicks.remove(id);
        }

        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Only the END phase is handled. Counting START as well would halve the effective
            // delay.
            if (event.phase != TickEvent.Phase.END) return;
            Player player = event.player;
            if (player == null || player.m_9236_().m_5776_()) return;

            UUID playerId = player.m_20148_();

            if (!torchesPlaced.containsKey(playerId)) return;

            int placed = torchesPlaced.get(playerId);
            if (placed >= MAX_TORCHES) {
                torchesPlaced.remove(playerId);
                remainingTicks.remove(playerId);
                return;
            }

            int ticks = remainingTicks.getOrDefault(playerId, 0);
            // The delay is 40 ticks, but the next placement happens one tick after the countdown
            // reaches zero, giving 41 ticks between torches.
            if (ticks > 0) {
                remainingTicks.put(playerId, ticks - 1);
                return;
            }

            // Place a torch
            placeSoulTorch((ServerLevel) player.m_9236_(), player);
            // The counter advances even when placeSoulTorch placed nothing, because the method
            // reports no result.
            placed++;
            torchesPlaced.put(playerId, placed);

            if (placed < MAX_TORCHES) {
                remainingTicks.put(playerId, DELAY_BETWEEN_TORCHES);
            } else {
                torchesPlaced.remove(playerId);
                remainingTicks.remove(playerId);
            }
        }

        public static void startPlacingSoulTorches(Player player) {
            if (player == null || player.m_9236_().m_5776_()) return;

            UUID playerId = player.m_20148_();
            // Ignoring a start request while a sequence is active caps each sequence at
            // MAX_TORCHES attempts.
            if (torchesPlaced.containsKey(playerId)) return;

            torchesPlaced.put(playerId, 0);
            remainingTicks.put(playerId, 0); // Start immediately

        }

        /**
         * Uses the same search as the red variant: 50 random columns, a vertical scan from
         * playerY+5 to playerY-9, and a solid-below, two-clear-above test. Only the first match
         * gets a block.
         */
        private static void placeSoulTorch(ServerLevel serverLevel, Player player) {
            if (serverLevel == null || player == null || player.m_213877_()) return;

            boolean placed = false;
            // Casting truncates toward zero. Negative positions therefore round up; for example,
            // -0.5 becomes 0.
            int playerX = (int) player.m_20185_();
            int playerY = (int) player.m_20186_();
            int playerZ = (int) player.m_20189_();

            for (int attempts = 0; attempts < 50 && !placed; attempts++) {
                int dx = (int) (Math.random() * 11) - 5; // -5 to 5
                int dz = (int) (Math.random() * 11) - 5;
                int posX = playerX + dx;
                int posZ = playerZ + dz;

                // Look for solid ground, scanning downward
                for (int yCheck = playerY + 5; yCheck > playerY - 10; yCheck--) {
                    BlockPos checkPos = new BlockPos(posX, yCheck, posZ);
                    BlockPos abovePos = new BlockPos(posX, yCheck + 1, posZ);
                    BlockPos abovePos2 = new BlockPos(posX, yCheck + 2, posZ);

                    BlockState blockBelow = serverLevel.m_8055_(checkPos);
                    BlockState blockAbove = serverLevel.m_8055_(abovePos);
                    BlockState blockAbove2 = serverLevel.m_8055_(abovePos2);

                    if (blockBelow.m_280296_() &&
                        blockAbove.m_60795_() && blockAbove2.m_60795_()) {
                        serverLevel.m_7731_(abovePos, Blocks.f_50139_.m_49966_(), 3);
                            serverLevel.m_5594_(null, abovePos, SoundEvents.f_12635_, SoundSource.BLOCKS, 1.0F, 1.0F);

                            placed = true;
                        break;
                    }
                }
            }
        }

}
