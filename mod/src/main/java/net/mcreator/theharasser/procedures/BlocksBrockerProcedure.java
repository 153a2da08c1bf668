/*
 * Breaks blocks in the layer one below a player in three steps of 2 by 2, 4 by 2 and 2 by 4
 * blocks, each at a random corner within 4 blocks of the player. After the third step it applies a
 * mob effect and plays the_harasser:heartbeat_snd. Runs begun by startBlocksBrocker are driven by
 * onPlayerTick, which counts END ticks between steps. Runs begun by the random roll in execute are
 * reached each END tick through onPlayerTickChance and gated by the BLOCKS_BROCKER config value;
 * they wait on wall-clock time instead, 500 ms before the first step and 3000 ms between the
 * others. Both paths share the random generator, the rectangle helpers and the list of blocks that
 * are never broken.
 */
package net.mcreator.theharasser.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Per-player state in two UUID maps. Both maps gain and lose an entry together, at start, at the
 * end of the sequence, and on logout. The chance-started sequence (execute) keeps its own state
 * in playerStates.
 */
@Mod.EventBusSubscriber
public class BlocksBrockerProcedure {
	/**
	 * An entry here marks a tick-counted run as started, and its value is the next step to run, 0
	 * to 2.
	 */
	private static final Map<UUID, Integer> stage = new HashMap<>();
	private static final Map<UUID, Integer> remainingTicks = new HashMap<>();
	/**
	 * After a step runs, the handler decrements this 60 once per END tick and runs the next step
	 * on the tick after it reaches 0, so steps are 61 ticks apart.
	 */
	private static final int DELAY_BETWEEN_STAGES = 60;
	private static final Random random = new Random();
	/**
	 * Keyed by the player's UUID, like the maps above, so a respawned player keeps its entry.
	 * Logout removes it.
	 */
	private static final Map<UUID, HarassmentState> playerStates = new HashMap<>();

	/**
	 * Compared by identity in isBlockBreakable; a position holding any of these nine blocks is
	 * left as it is.
	 */
	private static final Block[] UNBREAKABLE_BLOCKS = {Blocks.f_50752_, Blocks.f_50257_, Blocks.f_50258_, Blocks.f_50446_, Blocks.f_50375_, Blocks.f_50080_, Blocks.f_50272_, Blocks.f_50447_,
			Blocks.f_50448_};

	/**
	 * State of a wall-clock run: step picks the patch size, and nextTickTime is the millisecond
	 * deadline for that step.
	 */
	private static class HarassmentState {
		public boolean active = true;
		public int step = 0;
		public long nextTickTime = 0;
	}

	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Dropping all three entries abandons a run part-way, so the next login starts with no
		// pending steps.
		UUID id = event.getEntity().m_20148_();
		stage.remove(id);
		remainingTicks.remove(id);
		playerStates.remove(id);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			Player player = event.player;
			if (player == null || player.m_9236_().m_5776_())
				return;

			UUID playerId = player.m_20148_();
			if (!stage.containsKey(playerId))
				return;

			int currentStage = stage.get(playerId);

			// Проверка: на последнем стейдже (3) ничего делать не нужно
			if (currentStage >= 3) {
				stage.remove(playerId);
				remainingTicks.remove(playerId);
				return;
			}

			// Проверка времени до следующего стейджа
			int ticks = remainingTicks.getOrDefault(playerId, 0);
			if (ticks > 0) {
				remainingTicks.put(playerId, ticks - 1);
				return;
			}

			ServerLevel serverLevel = (ServerLevel) player.m_9236_();

			// Логика по стейджу
			switch (currentStage) {
			case 0: {
				// nextInt(9) - 4 gives -4 to 4, so the patch's corner lies anywhere in the 9 by 9
				// block area centred on the player.
				int offsetX0 = random.nextInt(9) - 4;
				int offsetZ0 = random.nextInt(9) - 4;
				breakRectangle(serverLevel, player, 2, 2, offsetX0, offsetZ0);
				break;
			}
			case 1: {
				int offsetX1 = random.nextInt(9) - 4;
				int offsetZ1 = random.nextInt(9) - 4;
				breakRectangle(serverLevel, player, 4, 2, offsetX1, offsetZ1);
				break;
			}
			case 2: {
				int offsetX2 = random.nextInt(9) - 4;
				int offsetZ2 = random.nextInt(9) - 4;
				// After the last patch the effect lasts 160 ticks at amplifier 0, with both
				// boolean flags false.
				breakRectangle(serverLevel, player, 2, 4, offsetX2, offsetZ2);
				// Слепота и звук сердцебиения
				player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 160, 0, false, false));
				// The lookup result is null-checked, so if the id yields null the step still
				// counts as done and no sound plays.
				SoundEvent sound = BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("the_harasser:heartbeat_snd"));
				if (sound != null) {
					serverLevel.m_5594_(null, player.m_20183_(), sound, SoundSource.MASTER, 1.0F, 1.0F);
				}
				break;
			}
			}

			// Переход на следующий стейдж
			currentStage++;
			stage.put(playerId, currentStage);

			// After step 2 the counter reaches 3 and both entries go at once, so the next call to
			// startBlocksBrocker can begin a new run.
			if (currentStage < 3) {
				// Ставим задержку на следующий стейдж
				remainingTicks.put(playerId, DELAY_BETWEEN_STAGES);
			} else {
				// Если дошли до последнего этапа — можно удалить
				stage.remove(playerId);
				remainingTicks.remove(playerId);
			}
		}
	}

	/**
	 * Shares the event with onPlayerTick, so a player can be in a tick-counted run and a
	 * wall-clock run at the same time.
	 */
	@SubscribeEvent
	public static void onPlayerTickChance(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event.player.m_9236_(), event.player);
		}
	}

	public static void startBlocksBrocker(Player player) {
		if (player == null || player.m_9236_().m_5776_())
			return;

		UUID playerId = player.m_20148_();
		// A second call during a run returns here, so it neither restarts the run nor speeds it
		// up.
		if (stage.containsKey(playerId))
			return; // уже запущено, не запускаем снова

		stage.put(playerId, 0); // Стейдж ноль
		// A value of 0 makes step 0 run on the next END tick this handler sees for the player.
		remainingTicks.put(playerId, 0); // Выполнить сразу
	}

	private static boolean isBlockBreakable(LevelAccessor world, BlockPos pos) {
		BlockState state = world.m_8055_(pos);
		Block block = state.m_60734_();
		for (Block unbreakable : UNBREAKABLE_BLOCKS) {
			if (block == unbreakable) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Example: with m_20183_ at (10, 64, 20), offset (-4, 3) and size 4 by 2, the patch covers x 6
	 * to 9 and z 23 to 24 at y 63, eight positions.
	 */
	private static void breakRectangle(LevelAccessor world, Player player, int sizeX, int sizeZ, int offsetX, int offsetZ) {
		if (world.m_5776_())
			return;

		BlockPos playerPos = player.m_20183_();
		int baseX = playerPos.m_123341_() + offsetX;
		int baseZ = playerPos.m_123343_() + offsetZ;
		int baseY = playerPos.m_123342_() - 1;

		if (world instanceof ServerLevel level) {
			for (int dx = 0; dx < sizeX; dx++) {
				for (int dz = 0; dz < sizeZ; dz++) {
					BlockPos targetPos = new BlockPos(baseX + dx, baseY, baseZ + dz);
					if (isBlockBreakable(world, targetPos)) {
						level.m_46961_(targetPos, true);
					}
				}
			}
		}
	}

	/**
	 * execute passes an Entity, so overload resolution picks this version; a non-player returns
	 * before anything is broken.
	 */
	private static void breakRectangle(LevelAccessor world, Entity entity, int sizeX, int sizeZ, int offsetX, int offsetZ) {
		if (!(entity instanceof Player player)) return;
		if (world.m_5776_()) return;

		BlockPos playerPos = player.m_20183_();
		int baseX = playerPos.m_123341_() + offsetX;
		int baseZ = playerPos.m_123343_() + offsetZ;
		int baseY = playerPos.m_123342_() - 1;

		if (!(world instanceof ServerLevel level)) return;

		for (int dx = 0; dx < sizeX; dx++) {
			for (int dz = 0; dz < sizeZ; dz++) {
				BlockPos targetPos = new BlockPos(baseX + dx, baseY, baseZ + dz);

				if (isBlockBreakable(world, targetPos)) {
					level.m_46961_(targetPos, true);
				}
			}
		}
	}

	private static void startHarassment(Entity entity) {
		if (!(entity instanceof Player player)) return;
		if (playerStates.containsKey(player.m_20148_()) && playerStates.get(player.m_20148_()).active) return;

		HarassmentState state = new HarassmentState();
		// The first wall-clock step waits at least 500 ms, then fires on the first END tick past
		// the deadline.
		state.nextTickTime = System.currentTimeMillis() + 500;
		playerStates.put(player.m_20148_(), state);
	}

	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof Player)) return;
		if (world.m_5776_()) return;

		// Проверяем, включена ли функция в конфиге
		if (!TheHarasserCfgConfiguration.BLOCKS_BROCKER.get()) return;

		Player player = (Player) entity;

		// Если у игрока уже есть активное состояние - обрабатываем его
		if (playerStates.containsKey(player.m_20148_())) {
			HarassmentState state = playerStates.get(player.m_20148_());

			// Если состояние уже неактивно - удаляем и выходим
			if (!state.active) {
				playerStates.remove(player.m_20148_());
				return;
			}

			long currentTime = System.currentTimeMillis();
			if (currentTime < state.nextTickTime) return;

			// Генерируем случайное смещение для текущего шага
			int offsetX = random.nextInt(9) - 4;
			int offsetZ = random.nextInt(9) - 4;

			switch (state.step) {
				case 0: // Первый шаг: 2x2
					breakRectangle(world, entity, 2, 2, offsetX, offsetZ);
					state.step = 1;
					state.nextTickTime = currentTime + 3000; // 3 секунды
					break;

				case 1: // Второй шаг: 4x2
					breakRectangle(world, entity, 4, 2, offsetX, offsetZ);
					state.step = 2;
					state.nextTickTime = currentTime + 3000; // 3 секунды
					break;

				case 2: // Третий шаг: 2x4
					breakRectangle(world, entity, 2, 4, offsetX, offsetZ);

					player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 160, 0, false, false));

					SoundEvent sound = BuiltInRegistries.f_256894_.m_7745_(new ResourceLocation("the_harasser:heartbeat_snd"));
					if (sound != null && world instanceof ServerLevel level) {
						level.m_5594_(
								null,
								player.m_20183_(),
								sound,
								SoundSource.MASTER,
								1f,
								1f
						);
					}

					// Деактивируем и удаляем состояние после последнего шага
					state.active = false;
					// Removing the state lets a later roll start a new run for this player.
					playerStates.remove(player.m_20148_());
					break;
			}
			return;
		}

		// Если состояния нет - с некоторым шансом начинаем новое харассмент-событие
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server == null) return;
		int playerCount = server.m_7416_();

		// Шанс за тик: число игроков / 25000, не больше 1
		double chance = Math.min(1.0, 1.0 / (25000.0 / Math.max(1, playerCount)));

		if (Math.random() < chance) {
			startHarassment(entity);
		}
	}
}
