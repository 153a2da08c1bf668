package net.mcreator.theharasser.procedures;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays "bush_around" three times per player, on alternating sides and then behind. The queue and
 * delay timer live and die together, while the cooldown entry lasts until logout.
 */
@Mod.EventBusSubscriber
public class BushesSoundsAroundProcedure {
	private enum Direction {
		RIGHT, LEFT, BACK
	}

	private static final Map<UUID, Queue<Direction>> playerSoundQueue = new HashMap<>();
	private static final Map<UUID, Integer> playerDelayTimers = new HashMap<>();
	private static final Map<UUID, Integer> playerCooldowns = new HashMap<>();
	/**
	 * Measured in level game time from one start to the next call. A full sequence takes 240
	 * ticks, so while one runs, the active-queue check below is what rejects restarts.
	 */
	private static final int COOLDOWN_TICKS = 60; // КД в 3 секунды
	/**
	 * Counted in onPlayerTick, one per END tick.
	 */
	private static final int DELAY_BETWEEN_SOUNDS = 120; // 6 секунд между звуками

	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		UUID id = event.getEntity().m_20148_();
		playerSoundQueue.remove(id);
		playerDelayTimers.remove(id);
		playerCooldowns.remove(id);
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
			// A call within 60 ticks of the last start is ignored.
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
		playerDelayTimers.put(playerId, 0);
		// Records the start tick, not the end tick.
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

		// Incremented before the comparison, so the sound plays on the 120th tick after a reset.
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

		BlockPos pos = getSoundPosition(player, dir);
		if (pos != null && world instanceof Level level) {
			level.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:bush_around")), SoundSource.MASTER, 2.0F, 1.0F);
		}

		// Cleared right after the last sound, without waiting out another delay.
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

		// Forward is scaled by cos(pitch), so BACK shrinks as the player looks up or down. At a
		// pitch of 60°, the sound is 5 blocks back, while RIGHT and LEFT stay at 10 blocks.
		double forwardX = -Math.sin(yawRad) * Math.cos(pitchRad);
		double forwardZ = Math.cos(yawRad) * Math.cos(pitchRad);

		// A horizontal unit vector at right angles to the yaw, unaffected by pitch. RIGHT and LEFT
		// use it with opposite signs.
		double rightX = Math.cos(yawRad);
		double rightZ = Math.sin(yawRad);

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
		// If the loop passed the cap, pos sits at maxY + 1, so it is pulled back to maxY.
		if (currentY > maxY) {
			pos = pos.m_175288_(maxY);
		}

		return pos;
	}

	/**
	 * Non-Level accessors yield 0, so cooldown checks then compare against 0.
	 */
	private static int getCurrentTick(LevelAccessor world) {
		if (world instanceof Level level) {
			return (int) level.m_46467_();
		}
		return 0;
	}
}
