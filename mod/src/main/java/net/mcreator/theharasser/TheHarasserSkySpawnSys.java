/*
 * Spawns at most one the_harasser:the_harasser_sky entity in open space above and around a player,
 * and only on the server. The entry method filters the caller, and trySpawn checks that the type
 * is registered and not already present. findSpawnPosition then tries up to 500 random spots,
 * raising y by a draw from m_188503_(43). isValidSpawnPosition accepts a spot only if every block
 * of the 21 by 21 by 21 cube centred on it passes m_46859_. spawnEntity places the entity at the
 * block centre.
 */
package net.mcreator.theharasser;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Спорадический спавн the_harasser_sky
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserSkySpawnSys {

	private static final int MAX_ENTITIES = 1;
	private static final int MAX_ATTEMPTS = 500;
	/**
	 * Half-width of the cube that must pass: 2 * 10 + 1 = 21 blocks per side, so a full pass makes
	 * 9261 lookups.
	 */
	private static final int CUBE_RADIUS = 10;
	private static final int SPAWN_HORIZONTAL_MIN = 4;
	/**
	 * With draw r, dist = 4 + r * 44; r = 0.5 gives 26 blocks before int truncation shortens each
	 * axis.
	 */
	private static final int SPAWN_HORIZONTAL_MAX = 48;
	private static final int SPAWN_HEIGHT_RANGE = 42;      // 0..42 блоков выше игрока

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		new TheHarasserSkySpawnSys();
	}

	public static void spawnTheHarasserSky(Player player) {
		if (player == null) return;
		Level level = player.m_9236_();
		if (level.f_46443_) return;
		if (!(level instanceof ServerLevel serverLevel)) return;
		if (!(player instanceof ServerPlayer serverPlayer)) return;
		trySpawn(serverLevel, serverPlayer);
	}

	private static void trySpawn(ServerLevel world, ServerPlayer player) {
		EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(
				new ResourceLocation("the_harasser", "the_harasser_sky"));
		if (entityType == null) return;

		// Counts every entity of this type in this level; one existing entity is enough to stop
		// the spawn.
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

		for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
			double dist = SPAWN_HORIZONTAL_MIN + random.m_188500_() * (SPAWN_HORIZONTAL_MAX - SPAWN_HORIZONTAL_MIN);
			double angle = random.m_188500_() * 2 * Math.PI;
			int dx = (int)(Math.cos(angle) * dist);
			int dz = (int)(Math.sin(angle) * dist);

			int x = playerPos.m_123341_() + dx;
			int z = playerPos.m_123343_() + dz;
			int y = playerY + random.m_188503_(SPAWN_HEIGHT_RANGE + 1);

			// Keeps the whole cube inside the height bounds: y is capped at m_151558_() - 11 and
			// raised to at least m_141937_() + 11, with the raise applied last so it wins if the
			// two cross.
			y = Math.min(y, world.m_151558_() - CUBE_RADIUS - 1);
			y = Math.max(y, world.m_141937_() + CUBE_RADIUS + 1);

			BlockPos candidate = new BlockPos(x, y, z);
			// Skipped candidates still use up one of the 500 attempts.
			if (!world.m_46805_(candidate)) continue;
			if (isValidSpawnPosition(world, candidate, playerY)) {
				return candidate;
			}
		}
		return null;
	}

	private static boolean isValidSpawnPosition(ServerLevel world, BlockPos pos, int playerY) {
		// Near the top of the world the cap can pull y below the player's y, and such a candidate
		// is rejected here.
		if (pos.m_123342_() < playerY) return false;
		// Testing the centre first rejects a blocked spot with one lookup; the cube loop repeats
		// it at offset 0,0,0.
		if (!world.m_46859_(pos)) return false;

		for (int dx = -CUBE_RADIUS; dx <= CUBE_RADIUS; dx++) {
			for (int dy = -CUBE_RADIUS; dy <= CUBE_RADIUS; dy++) {
				for (int dz = -CUBE_RADIUS; dz <= CUBE_RADIUS; dz++) {
					BlockPos checkPos = pos.m_7918_(dx, dy, dz);
					// A single failing block anywhere in the cube rejects the candidate at once.
					if (!world.m_46859_(checkPos)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private static boolean spawnEntity(ServerLevel world, EntityType<?> entityType, BlockPos pos) {
		Entity entity = entityType.m_20615_(world);
		if (entity == null) return false;
		// Centred on the block in x and z at the block's bottom in y; trySpawn ignores the
		// returned flag.
		entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		world.m_7967_(entity);
		return true;
	}
}
