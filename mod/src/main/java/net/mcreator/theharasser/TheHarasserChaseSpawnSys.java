/*
 * Places at most one the_harasser_chase entity per level on a random block ahead of a given
 * player, 9 to 18 blocks out within ±45° of the horizontal look direction. spawnTheHarasserChase
 * guards the call. trySpawn resolves the registry type and enforces the level-wide cap.
 * findSpawnPosition samples up to 255 candidates, isValidSpawnPosition filters them, and
 * spawnEntity places the first one accepted. Only the spawn block itself is checked for headroom,
 * and the vertical window is ±8 blocks.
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
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserChaseSpawnSys {

    /**
     * trySpawn counts this type across the whole level, so one instance anywhere prevents another.
     */
    private static final int MAX_ENTITIES = 1;
    /**
     * Equal to MIN_DISTANCE_TO_PLAYERS, so the target and all other players end up with the same
     * 9-block minimum.
     */
    private static final int MIN_HORIZONTAL_DISTANCE_SURFACE = 9;
    private static final int MIN_HORIZONTAL_DISTANCE_UNDERGROUND = 9;
    /**
     * Sampled distances lie in [9, 18).
     */
    private static final int MAX_HORIZONTAL_DISTANCE = 18;
    private static final int MAX_ATTEMPTS = 255;
    /**
     * With 1, hasFreeSpaceAbove checks only the spawn block (dy 0).
     */
    private static final int REQUIRED_SPACE_ABOVE = 1;
    /**
     * The offset is a random int below 17, minus 8, giving -8 to 8.
     */
    private static final int Y_RANGE = 8; // ±8
    private static final int MIN_DISTANCE_TO_PLAYERS = 9; // players must stay at least this far away
    private static final double SPREAD_ANGLE_RADIANS = Math.PI / 4; // ±45° spread cone in front of the player

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new TheHarasserChaseSpawnSys();
    }

    /**
     * Any failed guard returns silently; the caller gets no sign of whether a spawn happened.
     */
    public static void spawnTheHarasserChase(Player player) {
        if (player == null) return;
        Level level = player.m_9236_();
        if (level.f_46443_) return;
        if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) return;
        trySpawn(serverLevel, serverPlayer);
    }

    private static void trySpawn(ServerLevel world, ServerPlayer player) {
        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(
                new ResourceLocation("the_harasser", "the_harasser_chase")
        );
        if (entityType == null) return;

        // The always-true filter makes this a count of every entity of the type in the level.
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

        // A zero sky light reading marks the player as underground, which later bans sky-lit
        // candidates.
        boolean playerUnderground = world.m_45517_(LightLayer.SKY, playerPos) == 0;
        int minDist = playerUnderground
                ? MIN_HORIZONTAL_DISTANCE_UNDERGROUND
                : MIN_HORIZONTAL_DISTANCE_SURFACE;

        // Player facing direction (XZ)
        Vec3 lookVec = player.m_20154_();
        double dirX = lookVec.f_82479_;
        double dirZ = lookVec.f_82481_;

        // A near-vertical look leaves almost no XZ component to normalise, so a uniformly random
        // heading is used instead.
        if (Math.abs(dirX) < 1.0E-6 && Math.abs(dirZ) < 1.0E-6) {
            // Fallback – random direction if player looks straight up/down
            double angle = random.m_188500_() * 2.0 * Math.PI;
            dirX = Math.cos(angle);
            dirZ = Math.sin(angle);
        } else {
            // Example: XZ (0.3, 0.4) has length 0.5 and becomes (0.6, 0.8), kept pointing forward.
            double len = Math.sqrt(dirX * dirX + dirZ * dirZ);
            dirX /= len;
            dirZ /= len;
            // no inversion - spawn in FRONT of the player
        }

        for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            // Random horizontal distance: [minDist .. MAX_HORIZONTAL_DISTANCE]
            double dist = minDist + random.m_188500_() * (MAX_HORIZONTAL_DISTANCE - minDist);

            // Random spread angle: ±45°
            double theta = (random.m_188500_() - 0.5) * 2.0 * SPREAD_ANGLE_RADIANS;
            // theta is uniform in [-π/4, π/4).
            double cosT = Math.cos(theta);
            double sinT = Math.sin(theta);

            // A 2D rotation by theta; for example, heading (1, 0) rotated by π/4 gives (0.707,
            // 0.707).
            double finalDirX = dirX * cosT - dirZ * sinT;
            double finalDirZ = dirX * sinT + dirZ * cosT;

            // The cast truncates toward zero. 0.707 × 9.3 ≈ 6.57 becomes 6, so (6, 6) is only
            // about 8.49 blocks away and may fail the 9-block check.
            int dx = (int) (finalDirX * dist);
            int dz = (int) (finalDirZ * dist);

            int x = playerPos.m_123341_() + dx;
            int z = playerPos.m_123343_() + dz;

            // Y within ±8 (17 blocks total)
            int yOffset = random.m_188503_(Y_RANGE * 2 + 1) - Y_RANGE;
            int y = playerY + yOffset;
            // Clamps y within the world's height bounds, one above and three below. Example:
            // player y 20 with offset +8 gives 28.
            y = Math.max(world.m_141937_() + 1,
                    Math.min(world.m_151558_() - 3, y));

            BlockPos candidate = new BlockPos(x, y, z);

            // A candidate that fails this world check costs an attempt but no block reads.
            if (!world.m_46805_(candidate)) continue;
            if (isValidSpawnPosition(world, candidate, player, playerUnderground, minDist)) {
                return candidate;
            }
        }

        // Null after 255 failed attempts; trySpawn then spawns nothing.
        return null;
    }

    /**
     * Returns true only when every check passes: sky light (underground only), ground, excluded
     * blocks, headroom, target distance, then other players.
     */
    private static boolean isValidSpawnPosition(ServerLevel world, BlockPos pos,
                                                ServerPlayer player, boolean playerUnderground, int minDist) {
        // Reject if player is underground but this position is in daylight
        if (playerUnderground && world.m_45517_(LightLayer.SKY, pos) > 0)
            return false;

        if (!isSolidGround(world, pos))
            return false;

        // Not inside water or lava
        BlockState posState = world.m_8055_(pos);
        if (posState.m_60734_() == Blocks.f_49990_ || posState.m_60734_() == Blocks.f_49991_)
            return false;
        BlockState belowState = world.m_8055_(pos.m_7495_());
        if (belowState.m_60734_() == Blocks.f_49990_ || belowState.m_60734_() == Blocks.f_49991_)
            return false;

        if (!hasFreeSpaceAbove(world, pos, REQUIRED_SPACE_ABOVE))
            return false;

        // Horizontal distance from the PLAYER (not from spawn origin)
        double dx = (pos.m_123341_() + 0.5) - player.m_20185_();
        double dz = (pos.m_123343_() + 0.5) - player.m_20189_();
        double horizDist = Math.sqrt(dx * dx + dz * dz);
        if (horizDist < minDist)
            return false;

        // All players
        double minDistSq = (double) MIN_DISTANCE_TO_PLAYERS * MIN_DISTANCE_TO_PLAYERS;
        for (ServerPlayer p : world.m_6907_()) {
            // The target was already checked against minDist above.
            if (p == player) continue;
            if (p.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5) < minDistSq)
                return false;
        }

        return true;
    }

    private static boolean isSolidGround(ServerLevel world, BlockPos pos) {
        BlockPos groundPos = pos.m_7495_();
        BlockState groundState = world.m_8055_(groundPos);

        if (groundState.m_60734_() == Blocks.f_49990_ || groundState.m_60734_() == Blocks.f_49991_)
            return false;

        // A non-empty collision shape below is enough to count as ground.
        return !groundState.m_60812_(world, groundPos).m_83281_();
    }

    private static boolean hasFreeSpaceAbove(ServerLevel world, BlockPos pos, int requiredHeight) {
        // requiredHeight is 1 here, so the loop inspects only dy 0.
        for (int dy = 0; dy < requiredHeight; dy++) {
            BlockPos checkPos = pos.m_6630_(dy);
            BlockState state = world.m_8055_(checkPos);

            // Air and replaceable blocks (plants etc.) — allowed to be in the way
            if (state.m_60795_() || state.m_247087_() && state.m_60819_().m_76178_()) {
                continue;
            }

            // Anything that has a collision shape is blocking
            if (!state.m_60812_(world, checkPos).m_83281_()) {
                return false;
            }

            // Water / lava — blocking
            if (!state.m_60819_().m_76178_()) {
                return false;
            }
        }
        return true;
    }

    private static boolean spawnEntity(ServerLevel world, EntityType<?> entityType, BlockPos pos) {
        // On a null entity it returns false. Otherwise the entity goes to the block's centre at
        // floor height before being added.
        Entity entity = entityType.m_20615_(world);
        if (entity == null) return false;
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        world.m_7967_(entity);
        return true;
    }
}
