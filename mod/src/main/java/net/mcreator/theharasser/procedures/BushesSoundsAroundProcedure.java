/*
 * Plays the_harasser:bush_around at three points beside and behind a player, one sound at a time.
 * Runs begun by startBushesSounds are stepped by the END-phase handler onPlayerTick. That handler
 * counts ticks between sounds and places each side from the player's position and facing at the
 * moment the sound plays, then climbs to a block for which m_60795_ is true. Runs begun by the
 * random roll in execute are reached each END tick through onPlayerTickChance; they compute all
 * three positions at the start and advance on the same spacing. That roll is gated by the
 * BUSHES_AROUND config value, the isOnSurface and isNight tests, a 60-tick cooldown and a chance
 * divided by playerCount.
 */
package net.mcreator.theharasser.procedures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Plays "bush_around" three times per player, on alternating sides and then behind. The queue and
 * delay timer live and die together, while the cooldown entry lasts until logout. The
 * chance-started sequence (execute) keeps its own queue, delay timers and cooldowns.
 */
@Mod.EventBusSubscriber
public class BushesSoundsAroundProcedure {
	/**
	 * Sides for the tick-handler path, turned into world offsets only when each sound plays.
	 */
	private enum Direction {
		RIGHT, LEFT, BACK
	}

	private static final Map<UUID, Queue<Direction>> playerSoundQueue = new HashMap<>();
	/**
	 * Holds fixed world positions computed once when a chance run starts, unlike the sides queued
	 * above.
	 */
	private static final Map<UUID, Queue<BlockPos>> playerSoundQueueChance = new HashMap<>();
	private static final Map<UUID, Integer> playerDelayTimers = new HashMap<>();
	private static final Map<UUID, Integer> playerCooldowns = new HashMap<>();
	private static final Map<UUID, Integer> playerDelayTimersChance = new HashMap<>();
	private static final Map<UUID, Integer> playerCooldownsChance = new HashMap<>();
	/**
	 * Counted from the tick a run starts, while a run itself spans 2 × 120 = 240 ticks from its
	 * first sound to its last.
	 */
	private static final int COOLDOWN_TICKS = 60; // КД в 3 секунды
	private static final int DELAY_BETWEEN_SOUNDS = 120; // 6 секунд между звуками

	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		UUID id = event.getEntity().m_20148_();
		playerSoundQueue.remove(id);
		playerSoundQueueChance.remove(id);
		playerDelayTimers.remove(id);
		playerCooldowns.remove(id);
		playerDelayTimersChance.remove(id);
		playerCooldownsChance.remove(id);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			Player player = event.player;
			if (player == null || player.m_9236_().m_5776_())
				return;

			UUID playerId = player.m_20148_();
			if (playerSoundQueue.containsKey(playerId)) {
				processSoundQueue(player.m_9236_(), player);
			}
		}
	}

	public static void startBushesSounds(Player player) {
		if (player == null || player.m_9236_().m_5776_())
			return;

		UUID playerId = player.m_20148_();
		int currentTick = getCurrentTick(player.m_9236_());

		// Проверка КД
		if (playerCooldowns.containsKey(playerId)) {
			int lastTick = playerCooldowns.get(playerId);
			// Example: a run started at tick 1000 rejects a call at 1050 (50 < 60) but not one at
			// 1060.
			if (currentTick - lastTick < COOLDOWN_TICKS) {
				return;
			}
		}

		// Если еще запущено — не запускаем снова
		if (playerSoundQueue.containsKey(playerId)) {
			return;
		}

		// Создаем очередь звуков
		Queue<Direction> queue = new LinkedList<>(Arrays.asList(Direction.RIGHT, Direction.LEFT, Direction.BACK));
		playerSoundQueue.put(playerId, queue);
		// The first side plays before this method returns, so the second follows 120 END ticks
		// later and the third 120 after that.
		playerDelayTimers.put(playerId, 0);
		playerCooldowns.put(playerId, currentTick); // Записываем тик запуска

		// Воспроизводим первый звук сразу
		playNextSound(player.m_9236_(), player, playerId);
	}

	private static void processSoundQueue(LevelAccessor world, Player player) {
		UUID playerId = player.m_20148_();
		Queue<Direction> queue = playerSoundQueue.get(playerId);

		if (queue == null || queue.isEmpty()) {
			playerSoundQueue.remove(playerId);
			playerDelayTimers.remove(playerId);
			return;
		}

		// Counts END ticks since the last sound; at 120 it resets to 0 and the next side plays.
		int delay = playerDelayTimers.getOrDefault(playerId, 0) + 1;
		playerDelayTimers.put(playerId, delay);

		// Если прошла нужная задержка, воспроизводим следующий звук
		if (delay >= DELAY_BETWEEN_SOUNDS) {
			playerDelayTimers.put(playerId, 0);
			playNextSound(world, player, playerId);
		}
	}

	private static void playNextSound(LevelAccessor world, Player player, UUID playerId) {
		Queue<Direction> queue = playerSoundQueue.get(playerId);
		if (queue == null || queue.isEmpty()) {
			playerSoundQueue.remove(playerId);
			playerDelayTimers.remove(playerId);
			return;
		}

		Direction dir = queue.poll();
		if (dir == null) {
			if (queue.isEmpty()) {
				playerSoundQueue.remove(playerId);
				playerDelayTimers.remove(playerId);
			}
			return;
		}

		// Because the position comes from the current pose, a player who moved or turned hears
		// later sounds relative to where they are now.
		BlockPos pos = getSoundPosition(player, dir);
		if (pos != null && world instanceof Level level) {
			level.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:bush_around")), SoundSource.MASTER, 2.0F, 1.0F);
		}

		// Clearing right after the last poll lets startBushesSounds begin a new run as soon as the
		// cooldown allows.
		if (queue.isEmpty()) {
			playerSoundQueue.remove(playerId);
			playerDelayTimers.remove(playerId);
		}
	}

	private static BlockPos getSoundPosition(Player player, Direction dir) {
		double x = player.m_20185_();
		double y = player.m_20186_();
		double z = player.m_20189_();
		float yaw = player.m_146908_();
		float pitch = player.m_146909_();

		double pitchRad = Math.toRadians(pitch);
		double yawRad = Math.toRadians(yaw);

		// forward is the look direction flattened and scaled by cos pitch, and right is a unit
		// vector perpendicular to it. Pitch therefore shortens only the BACK offset: pitch 60
		// gives 10 × 0.5 = 5 blocks behind.
		double forwardX = -Math.sin(yawRad) * Math.cos(pitchRad);
		double forwardZ = Math.cos(yawRad) * Math.cos(pitchRad);

		// Example: yaw 90 gives right = (0, -1), so RIGHT lands at z - 10 and LEFT at z + 10.
		double rightX = -Math.cos(yawRad);
		double rightZ = -Math.sin(yawRad);

		double distance = 10.0;
		double offsetX = 0;
		double offsetZ = 0;

		switch (dir) {
		case RIGHT:
			offsetX = rightX * distance;
			offsetZ = rightZ * distance;
			break;
		case LEFT:
			offsetX = -rightX * distance;
			offsetZ = -rightZ * distance;
			break;
		case BACK:
			offsetX = -forwardX * distance;
			offsetZ = -forwardZ * distance;
			break;
		}

		BlockPos pos = BlockPos.m_274561_(x + offsetX, y, z + offsetZ);

		// Поднимаемся вверх до первого блока воздуха
		int maxY = player.m_9236_().m_151558_() - 1;
		int currentY = pos.m_123342_();
		while (currentY <= maxY && !player.m_9236_().m_8055_(pos).m_60795_()) {
			currentY++;
			pos = pos.m_175288_(currentY);
		}
		if (currentY > maxY) {
			pos = pos.m_175288_(maxY);
		}

		return pos;
	}

	@SubscribeEvent
	public static void onPlayerTickChance(TickEvent.PlayerTickEvent event) {
		// Reaches execute on every END tick for every player; execute itself returns while m_5776_
		// is true.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Player player) {
		execute(null, world, player);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Player player) {
		if (world.m_5776_()) return;

		if (!TheHarasserCfgConfiguration.BUSHES_AROUND.get()) return;

		UUID playerId = player.m_20148_();
		// The chance queue is advanced before the surface, night, cooldown and roll checks, so a
		// started run still finishes after the player goes under cover or day comes.
		int currentTick = getCurrentTick(world);

		// Проверка очереди звуков
		processSoundQueueChance(world, player);

		// Проверка на условия выполнения эффекта
		if (!isOnSurface(world, player)) return;
		if (!isNight(world)) return;

		// Проверка кулдауна (если уже был запущен эффект недавно)
		if (playerCooldownsChance.containsKey(playerId)) {
			int lastPlayTick = playerCooldownsChance.get(playerId);
			if (currentTick - lastPlayTick < COOLDOWN_TICKS) {
				return;
			}
		}

		// Шанс запуска эффекта
		double probability;
		// Example: 4 players give 0.0001 / 4 = 0.000025 per player per END tick, which keeps the
		// combined rate near 0.0001 per tick.
		if (world instanceof ServerLevel) {
			int playerCount = ServerLifecycleHooks.getCurrentServer().m_7416_();
			probability = 0.0001 / Math.max(1, playerCount);
		} else {
			probability = 0.0001;
		}

		if (Math.random() >= probability) return;
		// A successful roll is discarded while this player's chance queue is still pending.
		if (playerSoundQueueChance.containsKey(playerId)) return;

		List<BlockPos> soundPositions = getSoundPositions(player);
		if (soundPositions.isEmpty()) return;

		// Создаем очередь звуков
		Queue<BlockPos> queue = new LinkedList<>(soundPositions);
		playerSoundQueueChance.put(playerId, queue);
		playerDelayTimersChance.put(playerId, 0);
		playerCooldownsChance.put(playerId, currentTick);

		// Сразу проигрываем первый звук!
		playNextSoundChance(world, player, playerId);
	}

	private static void processSoundQueueChance(LevelAccessor world, Player player) {
		UUID playerId = player.m_20148_();
		if (!playerSoundQueueChance.containsKey(playerId)) return;

		Queue<BlockPos> queue = playerSoundQueueChance.get(playerId);
		if (queue == null || queue.isEmpty()) {
			playerSoundQueueChance.remove(playerId);
			playerDelayTimersChance.remove(playerId);
			return;
		}

		// Увеличиваем таймер задержки
		int delay = playerDelayTimersChance.getOrDefault(playerId, 0) + 1;
		playerDelayTimersChance.put(playerId, delay);

		// Проверяем, прошла ли необходимая задержка
		if (delay >= DELAY_BETWEEN_SOUNDS) {
			playerDelayTimersChance.put(playerId, 0);
			playNextSoundChance(world, player, playerId);
		}
	}

	private static void playNextSoundChance(LevelAccessor world, Player player, UUID playerId) {
		Queue<BlockPos> queue = playerSoundQueueChance.get(playerId);
		if (queue == null || queue.isEmpty()) return;

		BlockPos pos = queue.poll();
		if (pos != null && world instanceof Level level) {
				level.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:bush_around")), SoundSource.MASTER, 2, 1);
		}

		// Если звуки закончились, очищаем данные
		if (queue.isEmpty()) {
			playerSoundQueueChance.remove(playerId);
			playerDelayTimersChance.remove(playerId);
		}
	}

	/**
	 * This returns three points at the player's feet height. Two lie 10 blocks to the right and
	 * left, along ∓(cos yaw, sin yaw), and one lies opposite the look direction. Example: yaw 0,
	 * pitch 0 gives x-10, x+10 and z-10.
	 */
	private static List<BlockPos> getSoundPositions(Player player) {
		List<BlockPos> positions = new ArrayList<>();
		double x = player.m_20185_();
		double y = player.m_20186_();
		double z = player.m_20189_();
		float yaw = player.m_146908_();
		float pitch = player.m_146909_();

		double pitchRad = Math.toRadians(pitch);
		double yawRad = Math.toRadians(yaw);
		double forwardX = -Math.sin(yawRad) * Math.cos(pitchRad);
		double forwardZ = Math.cos(yawRad) * Math.cos(pitchRad);
		double rightX = -Math.cos(yawRad);
		double rightZ = -Math.sin(yawRad);

		double distance = 10;  // Расстояние до точек звуков
		positions.add(BlockPos.m_274561_(x + rightX * distance, y, z + rightZ * distance));
		positions.add(BlockPos.m_274561_(x - rightX * distance, y, z - rightZ * distance));
		positions.add(BlockPos.m_274561_(x - forwardX * distance, y, z - forwardZ * distance));

		return positions;
	}

	/**
	 * Only the one position two blocks above the player's block position is tested, and m_20069_
	 * being true makes the result false regardless.
	 */
	private static boolean isOnSurface(LevelAccessor world, Player player) {
		BlockPos playerPos = player.m_20183_();
		BlockPos aboveHead = playerPos.m_6630_(2);

		return world.m_45527_(aboveHead) && !player.m_20069_();
	}

	private static boolean isNight(LevelAccessor world) {
		if (world instanceof Level level) {
			// Any dimension other than Level.f_46428_, and any accessor that is not a Level,
			// counts as not night.
			if (level.m_46472_() != Level.f_46428_) {
				return false;
			}
			// The remainder repeats the window every 24000 ticks: 37000 gives 13000, which is
			// inside, and 47000 gives 23000, which is outside because the upper bound is
			// exclusive.
			long dayTime = level.m_46468_() % 24000;
			return dayTime >= 13000 && dayTime < 23000;
		}
		return false;
	}

	private static int getCurrentTick(LevelAccessor world) {
		if (world instanceof Level level) {
			// Narrowed to int, so cooldown differences stay correct while the two ticks are less
			// than 2^31 apart. Accessors that are not a Level give 0.
			return (int) level.m_46467_();
		}
		return 0;
	}
}
