/*
 * Breaks the nearest block of either of two block types, in a cube reaching 6 blocks around a
 * player, up to 5 times per run, using two independent drivers. In the tick-counted driver,
 * startTorchBreaking registers the player, onPlayerTick breaks one block every 40 ticks, and
 * stopTorchBreaking or logout clears the maps. In the chance-started driver, execute (fed by
 * onPlayerTickScheduled) launches a 2-second repeating task on SCHEDULER, tracked in ACTIVE_TASKS.
 * Both drivers write the torch_breaker_running and torch_breaker_count keys, but only the
 * scheduled one reads the count back.
 */
package net.mcreator.theharasser.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class TorchBreakingProcedure {
	/**
	 * A UUID's presence here marks a tick-counted run as active; the value is the number of breaks
	 * done so far.
	 */
	private static final Map<UUID, Integer> breakCount = new HashMap<>();
	private static final Map<UUID, Integer> ticksSinceLastBreak = new HashMap<>();
	private static final int PERIOD_TICKS = 40;
	private static final int MAX_BREAKS = 5;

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
		// The cap is checked on the tick after the fifth break, which ends the run before any
		// further counting.
		if (count >= MAX_BREAKS) {
			breakCount.remove(playerId);
			ticksSinceLastBreak.remove(playerId);
			player.getPersistentData().m_128379_("torch_breaker_running", false);
			return;
		}

		// Ticks reset to 0 after each attempt, so breaks fall on ticks 40, 80, 120, 160 and 200,
		// and the tick after the fifth break ends the run.
		int ticks = ticksSinceLastBreak.getOrDefault(playerId, 0) + 1;
		if (ticks < PERIOD_TICKS) {
			ticksSinceLastBreak.put(playerId, ticks);
			return;
		}
		ticksSinceLastBreak.put(playerId, 0);

		ServerLevel serverLevel = (ServerLevel) player.m_9236_();
		BlockPos playerPos = player.m_20183_();
		BlockPos nearest = null;
		double minDist = Double.MAX_VALUE;
		// Scans 13x13x13 = 2197 positions and keeps the match with the smallest squared distance.
		// On ties the first one found in dx, dy, dz order wins, since only a strictly smaller
		// distance replaces it.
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
		// A run already in progress is left alone, so a repeat call does not reset its count.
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

	private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "TorchBreakerScheduler");
		t.setDaemon(true);
		return t;
	});

	/**
	 * Holds at most one repeating future per player. execute skips players already present, and
	 * cancelTask is the only place entries are removed.
	 */
	private static final ConcurrentHashMap<UUID, ScheduledFuture<?>> ACTIVE_TASKS = new ConcurrentHashMap<>();

	@SubscribeEvent
	public static void onPlayerTickScheduled(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_());
		}
	}

	@SubscribeEvent
	public static void onPlayerLogoutScheduled(PlayerEvent.PlayerLoggedOutEvent event) {
		Player player = event.getEntity();
		if (player != null) {
			cancelTask(player.m_20148_());
		}
	}

	/**
	 * With no event the PlayerTickEvent check below fails, so this entry point can roll the chance
	 * but never starts a task.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	private static void execute(@Nullable Event event, LevelAccessor world) {
		if (world.m_5776_()) return;

		if (world instanceof ServerLevel serverLevel) {
			boolean configEnabled = TheHarasserCfgConfiguration.TORCH_BREAKING.get();
			if (!configEnabled) return;

			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			if (server == null) return;
			int playerCount = server.m_7416_();
			if (playerCount <= 0) return;

			// Per-tick chance, divided among all online players
			double chance = 4e-05 / playerCount;
			// With 2 players each roll passes at 0.00002, and the two player ticks per server tick
			// give about 0.00004 server-wide.
			if (Math.random() >= chance) return;

			if (event instanceof TickEvent.PlayerTickEvent tickEvent) {
				Player player = tickEvent.player;
				if (player == null || player.m_213877_()) return;

				UUID playerId = player.m_20148_();
				if (ACTIVE_TASKS.containsKey(playerId)) return;

				CompoundTag data = player.getPersistentData();
				String runningKey = "torch_breaker_running";
				String countKey = "torch_breaker_count";
				data.m_128379_(runningKey, true);
				data.m_128405_(countKey, 0);

				// Runs at once and then every 2000 ms. Each run is posted to the server executor
				// so world reads and breaking happen on the server thread, and the player is
				// checked again there since it may have left or changed level.
				ScheduledFuture<?> future = SCHEDULER.scheduleAtFixedRate(() -> {
					serverLevel.m_7654_().execute(() -> {
						try {
							if (player.m_213877_() || player.m_9236_() != serverLevel) {
								cancelTask(playerId);
								return;
							}

							CompoundTag playerData = player.getPersistentData();
							// The count is read back from persistent data, under the same key the
							// tick-counted driver writes.
							int currentCount = playerData.m_128451_(countKey);
							if (currentCount >= MAX_BREAKS) {
								playerData.m_128379_(runningKey, false);
								cancelTask(playerId);
								return;
							}

							BlockPos playerPos = player.m_20183_();
							BlockPos nearest = null;
							double minDist = Double.MAX_VALUE;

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
								currentCount++;
								playerData.m_128405_(countKey, currentCount);
							} else {
								playerData.m_128379_(runningKey, false);
								cancelTask(playerId);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Any exception stops the repeats for this player instead of retrying
							// every 2 seconds.
							cancelTask(playerId);
						}
					});
				}, 0, 2000, TimeUnit.MILLISECONDS);

				ACTIVE_TASKS.put(playerId, future);
			}
		}
	}

	private static void cancelTask(UUID playerId) {
		ScheduledFuture<?> future = ACTIVE_TASKS.remove(playerId);
		// cancel(false) stops later repeats without interrupting a run in progress; a null means
		// nothing was scheduled or it was already removed.
		if (future != null) future.cancel(false);
	}
}
