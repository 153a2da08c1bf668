package net.mcreator.theharasser.procedures;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Per-player state in two UUID maps. Both maps gain and lose an entry together, at start, at the
 * end of the sequence, and on logout.
 */
@Mod.EventBusSubscriber
public class BlocksBrockerProcedure {
	/**
	 * A present entry means a sequence is active. Stored values run from 0 to 2.
	 */
	private static final Map<UUID, Integer> stage = new HashMap<>();
	/**
	 * Ticks left before the next stage runs. A value of 0 means the stage runs on the next END
	 * tick.
	 */
	private static final Map<UUID, Integer> remainingTicks = new HashMap<>();
	/**
	 * A stage runs on the tick after the counter is seen at 0, so stages land 61 ticks apart, at
	 * ticks 0, 61 and 122.
	 */
	private static final int DELAY_BETWEEN_STAGES = 60;
	private static final Random random = new Random();

	/**
	 * Positions holding any of these blocks are left untouched by breakRectangle.
	 */
	private static final Block[] UNBREAKABLE_BLOCKS = {Blocks.f_50752_, Blocks.f_50257_, Blocks.f_50258_, Blocks.f_50446_, Blocks.f_50375_, Blocks.f_50080_, Blocks.f_50272_, Blocks.f_50447_,
			Blocks.f_50448_};

	@SubscribeEvent
	public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		UUID id = event.getEntity().m_20148_();
		stage.remove(id);
		remainingTicks.remove(id);
	}

	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Acts only in the END phase, so a player advances at most one step per tick.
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
			// Decrements and returns, so no stage runs on the same tick the counter drops.
			if (ticks > 0) {
				remainingTicks.put(playerId, ticks - 1);
				return;
			}

			ServerLevel serverLevel = (ServerLevel) player.m_9236_();

			// Логика по стейджу
			switch (currentStage) {
			case 0: {
				// nextInt(9) gives 0..8, so offsets fall in -4..4 and are re-rolled for every
				// stage.
				int offsetX0 = random.nextInt(9) - 4;
				int offsetZ0 = random.nextInt(9) - 4;
				// Footprints grow per stage: 2x2, then 4x2, then 2x4.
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
				breakRectangle(serverLevel, player, 2, 4, offsetX2, offsetZ2);
				// Слепота и звук сердцебиения
				player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 160, 0, false, false));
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

			// After stage 2 the entries are removed, so startBlocksBrocker can begin a new
			// sequence straight away.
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
	 * Ignored while a sequence runs. Stage 0 runs on the player's next END tick, not inside this
	 * call.
	 */
	public static void startBlocksBrocker(Player player) {
		if (player == null || player.m_9236_().m_5776_())
			return;

		UUID playerId = player.m_20148_();
		if (stage.containsKey(playerId))
			return; // уже запущено, не запускаем снова

		stage.put(playerId, 0); // Стейдж ноль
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
	 * Breaks one layer at the player's block Y minus 1, growing in +X and +Z from the offset
	 * corner. For example, a player at (10, 64, 10) with offsets (-4, 3) and size 2x2 affects x
	 * 6..7, z 13..14, y 63.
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
}
