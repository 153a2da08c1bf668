package net.mcreator.theharasser;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Спорадический спавн the_harasser
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserSpawnSys {

	// Параметры спавна
	private static final int MAX_ENTITIES = 1;
	/**
	 * The surface ring is 42..52, which is 10 blocks wide. The underground ring is 32..52, which
	 * is 20 blocks wide.
	 */
	private static final int MIN_HORIZONTAL_DISTANCE_SURFACE = 42;
	private static final int MIN_HORIZONTAL_DISTANCE_UNDERGROUND = 32;
	private static final int MAX_HORIZONTAL_DISTANCE = 52;
	private static final int MAX_ATTEMPTS = 255;
	private static final int REQUIRED_SPACE_ABOVE = 3;
	private static final int Y_RANGE = 14;  // ±14 блоков по Y
	/**
	 * This is compared as a squared distance, 14 * 14 = 196.
	 */
	private static final int MIN_DISTANCE_TO_PLAYERS = 14;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new TheHarasserSpawnSys();
	}

	public static void spawnTheHarasser(Player player) {
		if (player == null) return;
		Level level = player.m_9236_();
		if (level.f_46443_) return;
		if (!(level instanceof ServerLevel serverLevel)) return;
		if (!(player instanceof ServerPlayer serverPlayer)) return;

		trySpawn(serverLevel, serverPlayer);
	}

	private static void trySpawn(ServerLevel world, ServerPlayer player) {
		EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(
				new ResourceLocation("the_harasser", "the_harasser"));
		if (entityType == null) return;

		// Проверка лимита сущности
		int count = world.m_143280_(entityType, e -> true).size();
		// The cap covers every entity of this type returned for the level, not only those near
		// this player.
		if (count >= MAX_ENTITIES) return;

		// Поиск позиции спавна
		BlockPos spawnPos = findSpawnPosition(world, player);
		if (spawnPos == null) return;

		// Спавн
		spawnEntity(world, entityType, spawnPos);
	}

	/**
	 * Поиск позиции для спавна
	 */
	private static BlockPos findSpawnPosition(ServerLevel world, ServerPlayer player) {
		RandomSource random = world.m_213780_();
		BlockPos playerPos = player.m_20183_();
		int playerY = playerPos.m_123342_();

		// Определяем, находится ли игрок в пещере (sky light = 0)
		int skyLight = world.m_45517_(LightLayer.SKY, playerPos);
		boolean playerUnderground = (skyLight == 0);

		// Выбираем минимальное горизонтальное расстояние в зависимости от того, под землёй ли игрок
		int minDist = playerUnderground ? MIN_HORIZONTAL_DISTANCE_UNDERGROUND : MIN_HORIZONTAL_DISTANCE_SURFACE;

		for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
			// dist falls in [minDist, 52). For example, on the surface 42 + 0.5 * 10 = 47.
			double dist = minDist + random.m_188500_() * (MAX_HORIZONTAL_DISTANCE - minDist);
			double angle = random.m_188500_() * 2 * Math.PI;
			// Truncation toward zero can pull the block offset inside minDist. Step 5 in
			// isValidSpawnPosition measures again and rejects those candidates.
			int dx = (int)(Math.cos(angle) * dist);
			int dz = (int)(Math.sin(angle) * dist);

			int x = playerPos.m_123341_() + dx;
			int z = playerPos.m_123343_() + dz;

			// Y от Y-RANGE до Y+RANGE
			int yOffset = random.m_188503_(Y_RANGE * 2 + 1) - Y_RANGE;  // [-RANGE, +RANGE]
			// The bound is 29, so a result of 0..28 becomes an offset of -14..+14.
			int y = playerY + yOffset;
			// The clamp keeps a block below the candidate and leaves REQUIRED_SPACE_ABOVE blocks
			// below the upper bound for the free-space scan.
			y = Math.max(world.m_141937_() + 1, Math.min(world.m_151558_() - REQUIRED_SPACE_ABOVE, y));

			BlockPos candidate = new BlockPos(x, y, z);

			// A skipped candidate still counts toward MAX_ATTEMPTS.
			if (!world.m_46805_(candidate)) continue;
			if (isValidSpawnPosition(world, candidate, player, playerUnderground, minDist)) {
				return candidate;
			}
		}
		// After 255 failures the spawn is dropped for this call.
		return null;
	}

	/**
	 * Проверка, подходит ли позиция для спавна
	 */
	private static boolean isValidSpawnPosition(ServerLevel world, BlockPos pos, ServerPlayer player,
												boolean playerUnderground, int minDist) {
		// 1. Если игрок в пещере — позиция должна тоже быть в пещере (sky light = 0)
		if (playerUnderground) {
			int skyLightAtPos = world.m_45517_(LightLayer.SKY, pos);
			// Sky light is read at the candidate itself, not the block below it.
			if (skyLightAtPos > 0) return false;  // Видна поверхность — не подходит
		}

		// 2. Сплошной блок под ногами (не воздух, не вода, не лава)
		if (!isSolidGround(world, pos)) return false;

		// 3. На позиции нет воды или лавы
		BlockState posState = world.m_8055_(pos);
		if (posState.m_60734_() == Blocks.f_49990_ || posState.m_60734_() == Blocks.f_49991_) return false;
		BlockState belowState = world.m_8055_(pos.m_7495_());
		if (belowState.m_60734_() == Blocks.f_49990_ || belowState.m_60734_() == Blocks.f_49991_) return false;

		// 4. Достаточно свободного места над позицией
		if (!hasFreeSpaceAbove(world, pos, REQUIRED_SPACE_ABOVE)) return false;

		// 5. Проверка горизонтальной дистанции до игрока
		double dx = pos.m_123341_() + 0.5 - player.m_20185_();
		// The distance uses the block centre (+0.5) against the player's exact coordinates.
		double dz = pos.m_123343_() + 0.5 - player.m_20189_();
		double horizDist = Math.sqrt(dx*dx + dz*dz);
		if (horizDist < minDist) return false;

		// 6. Проверка дистанции до игроков
		double minDistSq = MIN_DISTANCE_TO_PLAYERS * MIN_DISTANCE_TO_PLAYERS;
		// This runs last because it is the only check that loops over all players.
		List<ServerPlayer> players = world.m_6907_();
		for (ServerPlayer p : players) {
			if (p == player) continue;  // Сам игрок-инициатор не учитывается
			// The y used is the block's bottom face, not its centre.
			if (p.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5) < minDistSq) return false;
		}

		return true;
	}

	/**
	 * Проверка, сплошной блок под ногами
	 */
	private static boolean isSolidGround(ServerLevel world, BlockPos pos) {
		BlockPos groundPos = pos.m_7495_();
		BlockState groundState = world.m_8055_(groundPos);

		// Не спавним на воде или лаве
		if (groundState.m_60734_() == Blocks.f_49990_ || groundState.m_60734_() == Blocks.f_49991_) return false;

		// Блок с непустой формой коллизии
		return !groundState.m_60812_(world, groundPos).m_83281_();
	}

	/**
	 * Проверка свободного места над позицией
	 */
	private static boolean hasFreeSpaceAbove(ServerLevel world, BlockPos pos, int count) {
		for (int dy = 0; dy < count; dy++) {
			BlockPos checkPos = pos.m_6630_(dy);
			BlockState state = world.m_8055_(checkPos);

			// Воздух и заменяемые блоки (трава и т.д.) — ОК
			if (state.m_60795_() || state.m_247087_() && state.m_60819_().m_76178_()) continue;

			// Сплошной блок, вода или лава — НЕ ОК
			if (!state.m_60812_(world, checkPos).m_83281_()) return false;
			// The fluid check is reached only for states with an empty collision shape.
			if (!state.m_60819_().m_76178_()) return false;
		}
		return true;
	}

	/**
	 * Спавн сущности на позиции
	 */
	private static boolean spawnEntity(ServerLevel world, EntityType<?> entityType, BlockPos pos) {
		Entity entity = entityType.m_20615_(world);
		if (entity == null) return false;

		entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		world.m_7967_(entity);
		return true;
	}
}
