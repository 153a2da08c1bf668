/*
 * Places randomly chosen structure templates near players, either at once through
 * startPlacingStructures or by a small per-tick chance in execute, which onPlayerTick drives. Both
 * paths pick a template and a Rotation value, then ask findPlacementPosition for a block roughly 3
 * to 52 blocks away with room above it, checked by hasSpaceAbove. The result goes to
 * placeStructure. The chance path defers the placement through SCHEDULER onto the server's own
 * executor, and keeps the pending future per player UUID in ACTIVE_TASKS; a new successful roll or
 * a logout cancels it.
 */
package net.mcreator.theharasser.procedures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class PlacingStructuresInRealTimeProcedure {
	private static final List<ResourceLocation> STRUCTURES = Arrays.asList(
		new ResourceLocation("the_harasser", "cobblestone_building_1"),
		new ResourceLocation("the_harasser", "cobblestone_building_2"),
		new ResourceLocation("the_harasser", "fence_pillar"),
		new ResourceLocation("the_harasser", "totem_1"),
		new ResourceLocation("the_harasser", "totem_2"),
		new ResourceLocation("the_harasser", "totem_3"),
		new ResourceLocation("the_harasser", "strangedoors"),
		new ResourceLocation("the_harasser", "strange_house"),
		new ResourceLocation("the_harasser", "upsidedowncross"),
		new ResourceLocation("the_harasser", "netherstairspillar")
	);

	/**
	 * Places one structure right away on the calling thread, with no config check and no chance
	 * roll. It does nothing for a null or m_213877_ player, off a ServerLevel, or when no spot is
	 * found.
	 */
	public static void startPlacingStructures(Player player) {
		if (player == null) return;
		LevelAccessor world = player.m_9236_();
		if (world.m_5776_()) return;
		if (!(world instanceof ServerLevel serverLevel)) return;
		if (player.m_213877_()) return;

		// Math.random() is below 1, so the cast index runs from 0 to size-1; with 10 entries a
		// roll of 0.97 picks index 9.
		ResourceLocation structureKey = STRUCTURES.get((int) (Math.random() * STRUCTURES.size()));
		Rotation rotation = Rotation.values()[(int) (Math.random() * Rotation.values().length)];

		// Ищем подходящую позицию
		BlockPos placePos = findPlacementPosition(serverLevel, player, 52, 3);
		if (placePos == null) return;

		placeStructure(serverLevel, structureKey, placePos, rotation);
	}

	/**
	 * A single daemon thread, so pending delays never keep the JVM alive; it only hands work to
	 * the server executor and never touches the world itself.
	 */
	private static final ScheduledExecutorService SCHEDULER =
		Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "StructureScheduler");
			t.setDaemon(true);
			return t;
		});

	/**
	 * Holds pending placement futures per player UUID. execute replaces a player's list on each
	 * successful roll, and the placement task drops the entry once all of its futures are done.
	 */
	private static final Map<UUID, List<ScheduledFuture<?>>> ACTIVE_TASKS = new ConcurrentHashMap<>();

	private static final List<ResourceLocation> STRUCTURES_CHANCE = Arrays.asList(
		new ResourceLocation("the_harasser", "cobblestone_building_1"),
		new ResourceLocation("the_harasser", "cobblestone_building_2"),
		new ResourceLocation("the_harasser", "fence_post_head"),
		new ResourceLocation("the_harasser", "herobrine_totem_parody"),
		new ResourceLocation("the_harasser", "littlefences_web"),
		new ResourceLocation("the_harasser", "netherstairs_pillar"),
		new ResourceLocation("the_harasser", "nezerack_cross"),
		new ResourceLocation("the_harasser", "nezerrak_pillar_observers"),
		new ResourceLocation("the_harasser", "redstone_upsidedown_cross"),
		new ResourceLocation("the_harasser", "web_weird_pole")
	);

	// ======================================================
	// EVENTOS
	// ======================================================

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is passed on, so each player gets one roll per tick rather than two.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
		UUID uuid = event.getEntity().m_20148_();
		// Removing the entry before cancelling means a queued placement later finds no list to
		// prune. cancel(false) leaves a task that has already started to finish.
		List<ScheduledFuture<?>> tasks = ACTIVE_TASKS.remove(uuid);
		if (tasks != null) {
			for (ScheduledFuture<?> f : tasks) {
				if (f != null) f.cancel(false);
			}
		}
	}

	// ======================================================
	// EXECUÇÃO PRINCIPAL
	// ======================================================

	public static void execute(LevelAccessor world, Player eventPlayer) {
		execute(null, world, eventPlayer);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Player eventPlayer) {
		try {
			if (world.m_5776_()) return;
			if (!(world instanceof ServerLevel serverLevel)) return;
			if (!TheHarasserCfgConfiguration.PLACING_STRUCTURES_IN_REAL_TIME.get()) return;

			int playerCount = ServerLifecycleHooks.getCurrentServer().m_7416_();
			if (playerCount <= 0) return;

			// The rate is split across online players so the server-wide rate stays near constant:
			// with 4 players each player tick passes at 0.00000625, and the four rolls per server
			// tick add up to about 0.000025.
			double chance = 0.000025d / playerCount;
			if (Math.random() >= chance) return;
			if (eventPlayer == null || eventPlayer.m_213877_()) return;

			ResourceLocation structureKey = STRUCTURES_CHANCE.get((int)(Math.random() * STRUCTURES_CHANCE.size()));
			Rotation rotation = Rotation.values()[(int)(Math.random() * Rotation.values().length)];

			// Encontrar posição segura
			BlockPos placePos = findPlacementPosition(serverLevel, eventPlayer, 52, 3);
			if (placePos == null) return; // Se não achou posição clara, aborta

			UUID playerId = eventPlayer.m_20148_();
			// Any earlier pending placement for this player is cancelled first, so at most one
			// stays queued per player.
			List<ScheduledFuture<?>> oldTasks = ACTIVE_TASKS.remove(playerId);
			if (oldTasks != null) {
				for (ScheduledFuture<?> f : oldTasks) {
					if (f != null) f.cancel(false);
				}
			}

			List<ScheduledFuture<?>> newTasks = Collections.synchronizedList(new ArrayList<>());

			// With zero delay the scheduler thread at once queues the work on the server executor,
			// so the template is placed on the server thread. The player is checked again there
			// because it may have been removed or changed level since the roll.
			ScheduledFuture<?> task = SCHEDULER.schedule(() -> {
				serverLevel.m_7654_().execute(() -> {
					try {
						if (!eventPlayer.m_213877_() && eventPlayer.m_9236_() == serverLevel) {
							placeStructure(serverLevel, structureKey, placePos, rotation);
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Prunes finished or cancelled futures and drops the entry when none
						// remain, so the map does not keep players who have no pending work.
						List<ScheduledFuture<?>> tasks = ACTIVE_TASKS.get(playerId);
						if (tasks != null) {
							tasks.removeIf(f -> f.isDone() || f.isCancelled());
							if (tasks.isEmpty()) ACTIVE_TASKS.remove(playerId);
						}
					}
				});
			}, 0, TimeUnit.MILLISECONDS);

			newTasks.add(task);
			ACTIVE_TASKS.put(playerId, newTasks);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tries up to 255 random columns and returns the first block, from 10 above down to 20 below
	 * the player's Y, that passes the three state checks and hasSpaceAbove. It returns null when
	 * every attempt fails. The int casts truncate toward zero, so x = -3.7 becomes -3.
	 */
	private static BlockPos findPlacementPosition(ServerLevel world, Player player, int maxRadius, int minRadius) {
		int playerX = (int) player.m_20185_();
		int playerY = (int) player.m_20186_();
		int playerZ = (int) player.m_20189_();

		Random random = new Random();
		int attempts = 255;

		for (int attempt = 0; attempt < attempts; attempt++) {
			// Используем полярные координаты для равномерного распределения
			double angle = random.nextDouble() * 2 * Math.PI;
			// The square root spreads samples evenly over the ring's area instead of bunching them
			// near the player; u = 0.25 gives 3 + 49 * 0.5 = 27.5 blocks.
			double radius = minRadius + (maxRadius - minRadius) * Math.sqrt(random.nextDouble());

			int dx = (int) (radius * Math.cos(angle));
			int dz = (int) (radius * Math.sin(angle));

			int targetX = playerX + dx;
			int targetZ = playerZ + dz;

			// Ищем подходящую высоту на поверхности
			// Начинаем с высоты игрока + 10 и опускаемся вниз
			int startY = playerY + 10;
			int endY = playerY - 20;

			// Scanning downward returns the highest matching block in the 31-block span of the
			// column.
			for (int y = startY; y >= endY; y--) {
				BlockPos checkPos = new BlockPos(targetX, y, targetZ);
				BlockState state = world.m_8055_(checkPos);

				// Проверяем, что это твердая поверхность
				if (state.m_280296_() && state.m_60819_().m_76178_() && !state.m_247087_() &&
				// Проверяем, что сверху достаточно места
						hasSpaceAbove(world, checkPos, 3, 6)) {
					return checkPos;
				}
			}
		}

		return null;
	}

	/**
	 * Checks a (2*radius+1)-wide square on each of the height layers above groundPos, leaving out
	 * the ground layer itself. With radius 3 and height 6 that is 7*7*6 = 294 block states. The
	 * first state that passes m_280296_ but fails m_247087_ returns false.
	 */
	private static boolean hasSpaceAbove(ServerLevel world, BlockPos groundPos, int radius, int height) {
		// Проверяем пространство над поверхностью
		int baseX = groundPos.m_123341_();
		int baseY = groundPos.m_123342_();
		int baseZ = groundPos.m_123343_();

		for (int y = 1; y <= height; y++) {
			for (int dx = -radius; dx <= radius; dx++) {
				for (int dz = -radius; dz <= radius; dz++) {
					BlockPos checkPos = new BlockPos(baseX + dx, baseY + y, baseZ + dz);
					BlockState state = world.m_8055_(checkPos);

					// Если есть твердый блок, который нельзя заменить - нет места
					if (state.m_280296_() && !state.m_247087_()) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private static void placeStructure(ServerLevel world, ResourceLocation structureKey, BlockPos pos, Rotation rotation) {
		StructureTemplate template = world.m_215082_().m_230359_(structureKey);
		if (template == null) return;

		StructurePlaceSettings settings = new StructurePlaceSettings().m_74379_(rotation).m_74377_(Mirror.NONE).m_74392_(false);

		template.m_230328_(world, pos, pos, settings, world.f_46441_, 3);
	}
}
