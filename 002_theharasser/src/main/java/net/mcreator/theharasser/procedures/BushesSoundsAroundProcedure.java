package net.mcreator.theharasser.procedures;

import java.util.ArrayList;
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

@Mod.EventBusSubscriber
public class BushesSoundsAroundProcedure {
    /**
     * A queue entry means a sequence is in progress. Cooldowns hold the game tick of the last
     * start and survive the end of the queue.
     */
    private static final Map<UUID, Queue<BlockPos>> playerSoundQueue = new HashMap<>();
    private static final Map<UUID, Integer> playerDelayTimers = new HashMap<>();
    private static final Map<UUID, Integer> playerCooldowns = new HashMap<>();
    /**
     * At 20 ticks per second, the cooldown is 3 s and the gap between sounds is 6 s.
     */
    private static final int COOLDOWN_TICKS = 60;
    private static final int DELAY_BETWEEN_SOUNDS = 120;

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
            execute(event, event.player.m_9236_(), event.player);
        }
    }

    public static void execute(LevelAccessor world, Player player) {
        execute(null, world, player);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Player player) {
        if (world.m_5776_()) return;

        if (!(Boolean) TheHarasserCfgConfiguration.BUSHES_AROUND.get()) return;

        UUID playerId = player.m_20148_();
        // The long game time is cast to int. The later subtraction stays correct across the int
        // wrap while the gap is below 2^31 ticks.
        int currentTick = getCurrentTick(world);

        // Проверка на условия выполнения эффекта
        if (!isOnSurface(world, player)) return;
        if (!isNight(world)) return;

        // Проверка очереди звуков
        processSoundQueue(world, player);

        // Проверка кулдауна (если уже был запущен эффект недавно)
        if (playerCooldowns.containsKey(playerId)) {
            int lastPlayTick = playerCooldowns.get(playerId);
            if (currentTick - lastPlayTick < COOLDOWN_TICKS) {
                return;
            }
        }

        // Шанс запуска эффекта
        double probability;
        if (world instanceof ServerLevel) {
            int playerCount = ServerLifecycleHooks.getCurrentServer().m_7416_();
            // Example: 4 players gives each one 1/40000 per tick, so the server-wide rate stays
            // near 1/10000 per tick.
            probability = 0.0001 / Math.max(1, playerCount);
        } else {
            probability = 0.0001;
        }

        if (Math.random() >= probability) return;
        // The chance roll comes first. A success is dropped while a sequence is still queued.
        if (playerSoundQueue.containsKey(playerId)) return;

        List<BlockPos> soundPositions = getSoundPositions(player);
        if (soundPositions.isEmpty()) return;

        // Создаем очередь звуков
        Queue<BlockPos> queue = new LinkedList<>(soundPositions);
        playerSoundQueue.put(playerId, queue);
        playerDelayTimers.put(playerId, 0);
        playerCooldowns.put(playerId, currentTick);

        // Сразу проигрываем первый звук!
        playNextSound(world, player, playerId);
    }

    private static void processSoundQueue(LevelAccessor world, Player player) {
        UUID playerId = player.m_20148_();
        if (!playerSoundQueue.containsKey(playerId)) return;

        Queue<BlockPos> queue = playerSoundQueue.get(playerId);
        if (queue == null || queue.isEmpty()) {
            playerSoundQueue.remove(playerId);
            playerDelayTimers.remove(playerId);
            return;
        }

        // Увеличиваем таймер задержки
        int delay = playerDelayTimers.getOrDefault(playerId, 0) + 1;
        playerDelayTimers.put(playerId, delay);

        // Проверяем, прошла ли необходимая задержка
        if (delay >= DELAY_BETWEEN_SOUNDS) {
            playerDelayTimers.put(playerId, 0);
            playNextSound(world, player, playerId);
        }
    }

    private static void playNextSound(LevelAccessor world, Player player, UUID playerId) {
        Queue<BlockPos> queue = playerSoundQueue.get(playerId);
        if (queue == null || queue.isEmpty()) return;

        BlockPos pos = queue.poll();
        if (pos != null && world instanceof Level level) {
                level.m_5594_(null, pos, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:bush_around")), SoundSource.MASTER, 2, 1);
        }

        // Если звуки закончились, очищаем данные
        if (queue.isEmpty()) {
            playerSoundQueue.remove(playerId);
            playerDelayTimers.remove(playerId);
        }
    }

    /**
     * This returns three points at the player's feet height. Two lie 10 blocks along ±(cos yaw,
     * sin yaw), and one lies opposite the look direction. Example: yaw 0, pitch 0 gives x+10, x-10
     * and z-10.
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
        double rightX = Math.cos(yawRad);
        double rightZ = Math.sin(yawRad);

        double distance = 10;  // Расстояние до точек звуков
        positions.add(BlockPos.m_274561_(x + rightX * distance, y, z + rightZ * distance));
        positions.add(BlockPos.m_274561_(x - rightX * distance, y, z - rightZ * distance));
        // The back point is scaled by cos(pitch). At pitch 60 it is 5 blocks back, and at ±90 it
        // is the player's own position.
        positions.add(BlockPos.m_274561_(x - forwardX * distance, y, z - forwardZ * distance));

        return positions;
    }

    private static boolean isOnSurface(LevelAccessor world, Player player) {
        BlockPos playerPos = player.m_20183_();
        // The test uses the block two above the player's block position, not the feet.
        BlockPos aboveHead = playerPos.m_6630_(2);

        return world.m_45527_(aboveHead) && !player.m_20069_();
    }

    private static boolean isNight(LevelAccessor world) {
        if (world instanceof Level level) {
            // Every other dimension returns false.
            if (level.m_46472_() != Level.f_46428_) {
                return false;
            }
            // Reduced mod 24000, only ticks 13000 to 22999 of each cycle count.
            long dayTime = level.m_46468_() % 24000;
            return dayTime >= 13000 && dayTime < 23000;
        }
        return false;
    }

    private static int getCurrentTick(LevelAccessor world) {
        if (world instanceof Level) {
            return (int) ((Level) world).m_46467_();
        }
        return 0;
    }
}
