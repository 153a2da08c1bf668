package net.mcreator.theharasser.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TorchBreakingProcedure {
	/**
	 * A key in breakCount means breaking is active for that player. ticksSinceLastBreak is always
	 * added and removed together with it.
	 */
	private static final Map<UUID, Integer> breakCount = new HashMap<>();
	private static final Map<UUID, Integer> ticksSinceLastBreak = new HashMap<>();
	private static final int PERIOD_TICKS = 40;
	private static final int MAX_BREAKS = 5;

	/**
	 * The static maps would otherwise keep entries for players who left. The persistent running
	 * flag is not changed here.
	 */
	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		UUID id = event.getEntity().m_20148_();
		breakCount.remove(id);
		ticksSinceLastBreak.remove(id);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		Player player = event.player;
		if (player == null || player.m_9236_().m_5776_())
			return;
		UUID playerId = player.m_20148_();

		if (!breakCount.containsKey(playerId))
			return;

		int count = breakCount.get(playerId);
		// Breaking stops on the tick after the fifth break.
		if (count >= MAX_BREAKS) {
			breakCount.remove(playerId);
			ticksSinceLastBreak.remove(playerId);
			player.getPersistentData().m_128379_("torch_breaker_running", false);
			return;
		}

		// A break happens every 40 ticks. That makes 5 breaks take at least 200 ticks, about 10
		// seconds at 20 ticks per second.
		int ticks = ticksSinceLastBreak.getOrDefault(playerId, 0) + 1;
		if (ticks < PERIOD_TICKS) {
			ticksSinceLastBreak.put(playerId, ticks);
			return;
		}
		ticksSinceLastBreak.put(playerId, 0);

		// The cast relies on the client-side check above.
		ServerLevel serverLevel = (ServerLevel) player.m_9236_();
		BlockPos playerPos = player.m_20183_();
		BlockPos nearest = null;
		double minDist = Double.MAX_VALUE;
		// Scans 13 × 13 × 13 = 2197 blocks. The strict < keeps the first-found block on ties.
		for (int dx = -6; dx <= 6; dx++) {
			for (int dy = -6; dy <= 6; dy++) {
				for (int dz = -6; dz <= 6; dz++) {
					BlockPos pos = new BlockPos(playerPos.m_123341_() + dx, playerPos.m_123342_() + dy, playerPos.m_123343_() + dz);
					Block block = serverLevel.m_8055_(pos).m_60734_();
					if (block == Blocks.f_50081_ || block == Blocks.f_50082_) {
						double dist = pos.m_123331_(playerPos);
						if (dist < minDist) {
							minDist = dist;
							nearest = pos;
						}
					}
				}
			}
		}
		if (nearest != null) {
			serverLevel.m_46961_(nearest, true);
			count++;
			breakCount.put(playerId, count);
			player.getPersistentData().m_128405_("torch_breaker_count", count);
		} else {
			breakCount.remove(playerId);
			ticksSinceLastBreak.remove(playerId);
			player.getPersistentData().m_128379_("torch_breaker_running", false);
		}
	}

	public static void startTorchBreaking(Player player) {
		if (player == null || player.m_9236_().m_5776_())
			return;
		UUID playerId = player.m_20148_();
		// A second call during an active run does not reset the count or the timer.
		if (breakCount.containsKey(playerId))
			return;
		breakCount.put(playerId, 0);
		ticksSinceLastBreak.put(playerId, 0);
		player.getPersistentData().m_128379_("torch_breaker_running", true);
		player.getPersistentData().m_128405_("torch_breaker_count", 0);
	}

	public static void stopTorchBreaking(Player player) {
		if (player == null)
			return;
		UUID id = player.m_20148_();
		breakCount.remove(id);
		ticksSinceLastBreak.remove(id);
		player.getPersistentData().m_128379_("torch_breaker_running", false);
	}
}
