/*
 * Spawns at most one the_harasser:the_harasser_stare entity at ground level some distance from a
 * given player, and only on the server. spawnTheHarasserStare filters the caller, and trySpawn
 * stops if the type is unregistered or one already exists in the level. findSpawnPosition draws up
 * to 255 spots on a ring whose inner radius depends on whether the player's block has zero sky
 * light. isValidSpawnPosition, with isSolidGround and hasFreeSpaceAbove, checks ground, headroom
 * and distances. spawnEntity places the entity on the first spot that passes, and nothing is kept
 * between calls.
 */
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
 * Спорадический спавн the_harasser_stare
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserStareSpawnSys {

	// Параметры спавна
	private static final int MAX_ENTITIES = 1;
	/**
	 * Surface and underground rings differ: 32 to 42 above ground, 28 to 42 when the player's
	 * block has sky light 0.
	 */
	private static final int MIN_HORIZONTAL_DISTANCE_SURFACE = 32;
	private static final int MIN_HORIZONTAL_DISTANCE_UNDERGROUND = 28;
	private static final int MAX_HORIZONTAL_DISTANCE = 42;
	/**
	 * After this many failed candidates the call gives up without spawning.
	 */
	private static final int MAX_ATTEMPTS = 255;
	private static final int REQUIRED_SPACE_ABOVE = 2;  // 2 блока (ноги + голова)
	/**
	 * Vertical spread: m_188503_(29) - 14, so a draw of 0 gives -14 and a draw of 28 gives +14.
	 */
	private static final int Y_RANGE = 14;
	/**
	 * Compared as a squared distance, 14 * 14 = 196, against every player except the one who
	 * triggered the search.
	 */
	private static final int MIN_DISTANCE_TO_PLAYERS = 14;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// The instance is not stored; all members are static.
		new TheHarasserStareSpawnSys();
	}

	public static void spawnTheHarasserStare(Player player) {
		if (player == null) return;
		Level level = player.m_9236_();
		// Stops when f_46443_ is set or when the level or player is not the server type, so only
		// ServerLevel and ServerPlayer reach trySpawn.
		if (level.f_46443_) return;
		if (!(level instanceof ServerLevel serverLevel)) return;
		if (!(player instanceof ServerPlayer serverPlayer)) return;
		trySpawn(serverLevel, serverPlayer);
	}

	private static void trySpawn(ServerLevel world, ServerPlayer player) {
		EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(
				new ResourceLocation("the_harasser", "the_harasser_stare"));
		if (entityType == null) return;

		// The always-true predicate counts all entities of this type in this level, so with
		// MAX_ENTITIES 1 any existing one blocks a new spawn.
		int count = world.m_143280_(entityType, e -> true).size();
		if (count >= MAX_ENTITIES) return;

		BlockPos spawnPos = findSpawnPosition(world, player);
		if (spawnPos == null) return;

		spawnEntity(world, entityType, spawnPos);
	}

	private static BlockPos findSpawnPosition(ServerLevel world, ServerPlayer player) {
		RandomSource random = world.m_213780_();
		BlockPos playerPos = player.m_20183_();
		int playerY = playerPos.m_123342_();

		int skyLight = world.m_45517_(LightLayer.SKY, playerPos);
		// Exactly 0 sky light at the player's block selects the underground ring and also demands
		// sky light 0 at each candidate.
		boolean playerUnderground = (skyLight == 0);
		int minDist = playerUnderground ? MIN_HORIZONTAL_DISTANCE_UNDERGROUND : MIN_HORIZONTAL_DISTANCE_SURFACE;

		for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
			// With draw r, surface dist = 32 + r * 10 and underground dist = 28 + r * 14; r = 0.5
			// gives 37 or 35.
			double dist = minDist + random.m_188500_() * (MAX_HORIZONTAL_DISTANCE - minDist);
			double angle = random.m_188500_() * 2 * Math.PI;
			// Truncation toward zero shortens each axis: dist 28 at 45 degrees gives 19.8, cut to
			// 19, about 26.9 blocks out, so the real distance is rechecked later.
			int dx = (int)(Math.cos(angle) * dist);
			int dz = (int)(Math.sin(angle) * dist);

			int x = playerPos.m_123341_() + dx;
			int z = playerPos.m_123343_() + dz;
			int yOffset = random.m_188503_(Y_RANGE * 2 + 1) - Y_RANGE;
			int y = playerY + yOffset;
			// The top clamp subtracts a fixed 3 rather than REQUIRED_SPACE_ABOVE, so changing that
			// constant does not move it; Math.max is outermost, so the low bound wins if they
			// cross.
			y = Math.max(world.m_141937_() + 1, Math.min(world.m_151558_() - 3, y));
			BlockPos candidate = new BlockPos(x, y, z);

			// A candidate failing m_46805_ skips all block lookups but still counts as an attempt.
			if (!world.m_46805_(candidate)) continue;
			if (isValidSpawnPosition(world, candidate, player, playerUnderground, minDist)) {
				return candidate;
			}
		}
		return null;
	}

	private static boolean isValidSpawnPosition(ServerLevel world, BlockPos pos, ServerPlayer player,
												boolean playerUnderground, int minDist) {
		// Skipped on the surface, so above ground a candidate may have any sky light.
		if (playerUnderground) {
			int skyLightAtPos = world.m_45517_(LightLayer.SKY, pos);
			if (skyLightAtPos > 0) return false;
		}

		// Checks run in a fixed order and the first failure returns false.
		if (!isSolidGround(world, pos)) return false;

		BlockState posState = world.m_8055_(pos);
		if (posState.m_60734_() == Blocks.f_49990_ || posState.m_60734_() == Blocks.f_49991_) return false;
		BlockState belowState = world.m_8055_(pos.m_7495_());
		if (belowState.m_60734_() == Blocks.f_49990_ || belowState.m_60734_() == Blocks.f_49991_) return false;

		// With 2, only the candidate block and the one directly above it are examined.
		if (!hasFreeSpaceAbove(world, pos, REQUIRED_SPACE_ABOVE)) return false;

		double dx = pos.m_123341_() + 0.5 - player.m_20185_();
		double dz = pos.m_123343_() + 0.5 - player.m_20189_();
		double horizDist = Math.sqrt(dx*dx + dz*dz);
		// Measured from the block centre to the player's exact x and z, rejecting spots the int
		// truncation pulled inside minDist.
		if (horizDist < minDist) return false;

		double minDistSq = MIN_DISTANCE_TO_PLAYERS * MIN_DISTANCE_TO_PLAYERS;
		List<ServerPlayer> players = world.m_6907_();
		for (ServerPlayer p : players) {
			// Identity comparison skips only the triggering player; every other player in the
			// level must be at least 14 blocks away.
			if (p == player) continue;
			if (p.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5) < minDistSq) return false;
		}

		return true;
	}

	private static boolean isSolidGround(ServerLevel world, BlockPos pos) {
		BlockPos groundPos = pos.m_7495_();
		BlockState groundState = world.m_8055_(groundPos);
		if (groundState.m_60734_() == Blocks.f_49990_ || groundState.m_60734_() == Blocks.f_49991_) return false;
		// Ground qualifies only when its m_60812_ collision shape is not empty by m_83281_.
		return !groundState.m_60812_(world, groundPos).m_83281_();
	}

	private static boolean hasFreeSpaceAbove(ServerLevel world, BlockPos pos, int count) {
		for (int dy = 0; dy < count; dy++) {
			// dy starts at 0, so the candidate block is the first one checked.
			BlockPos checkPos = pos.m_6630_(dy);
			BlockState state = world.m_8055_(checkPos);
			// Air and replaceable states holding no fluid count as free; the rest face the shape and fluid tests.
			if (state.m_60795_() || state.m_247087_() && state.m_60819_().m_76178_()) continue;
			// A state not passed by the continue fails on a non-empty collision shape, and then
			// again on a non-empty fluid state.
			if (!state.m_60812_(world, checkPos).m_83281_()) return false;
			if (!state.m_60819_().m_76178_()) return false;
		}
		return true;
	}

	private static boolean spawnEntity(ServerLevel world, EntityType<?> entityType, BlockPos pos) {
		Entity entity = entityType.m_20615_(world);
		// trySpawn ignores the result; false only when m_20615_ yields no entity.
		if (entity == null) return false;
		// x and z are centred on the block and y sits at the block's bottom.
		entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		world.m_7967_(entity);
		return true;
	}
}
