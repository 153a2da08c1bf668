/*
 * Places at most one the_harasser_behind entity per level on a random block behind a given player.
 * spawnTheHarasserBehind is the entry point: it drops calls that are not on the server types and
 * hands off to trySpawn. trySpawn looks up the type in the Forge registry, counts existing
 * instances, and asks findSpawnPosition for a spot. findSpawnPosition samples up to 255 points in
 * a ±45° cone opposite the player's horizontal look direction, 5 to 10 blocks out, and returns the
 * first one that isValidSpawnPosition accepts. spawnEntity then centres the new entity on that
 * block.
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
public class TheHarasserBehindSpawnSys {

    /**
     * The cap is level-wide, because trySpawn counts this type across the whole level. One
     * existing instance anywhere blocks every further spawn.
     */
    private static final int MAX_ENTITIES = 1;
    /**
     * Both minimums are 5, so the underground branch in findSpawnPosition yields the same value.
     * Sampled distances fall in [minDist, MAX_HORIZONTAL_DISTANCE).
     */
    private static final int MIN_HORIZONTAL_DISTANCE_SURFACE = 5;
    private static final int MIN_HORIZONTAL_DISTANCE_UNDERGROUND = 5;
    private static final int MAX_HORIZONTAL_DISTANCE = 10;
    /**
     * Upper bound on random candidates per call. If every one fails, the call ends with no spawn.
     */
    private static final int MAX_ATTEMPTS = 255;
    /**
     * Counted from the spawn block itself, so hasFreeSpaceAbove checks the cells at y and y+1.
     */
    private static final int REQUIRED_SPACE_ABOVE = 2;
    /**
     * The offset is a random int below 13, minus 6, giving -6 to 6 inclusive.
     */
    private static final int Y_RANGE = 6; // ±6
    /**
     * Applies only to players other than the target. The target is held to minDist (5), so the
     * entity may appear closer to the target than this.
     */
    private static final int MIN_DISTANCE_TO_PLAYERS = 9; // players must stay at least this far away
    private static final double SPREAD_ANGLE_RADIANS = Math.PI / 4; // ±45° spread cone behind the player

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new TheHarasserBehindSpawnSys();
    }

    /**
     * Any failed guard (null player, the level flag set, or a level or player that is not the
     * server type) ends the call silently with no spawn.
     */
    public static void spawnTheHarasserBehind(Player player) {
        if (player == null) return;
        Level level = player.m_9236_();
        if (level.f_46443_) return;
        if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) return;
        trySpawn(serverLevel, serverPlayer);
    }

    private static void trySpawn(ServerLevel world, ServerPlayer player) {
        // The registry lookup comes first, so an unregistered type stops the call before any
        // counting or sampling.
        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(
                new ResourceLocation("the_harasser", "the_harasser_behind")
        );
        if (entityType == null) return;

        // The predicate accepts every entity, so this is a plain count of the type in the level.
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

        // Zero sky light at the player's block counts as underground. isValidSpawnPosition then
        // rejects any candidate that has sky light.
        boolean playerUnderground = world.m_45517_(LightLayer.SKY, playerPos) == 0;
        int minDist = playerUnderground
                ? MIN_HORIZONTAL_DISTANCE_UNDERGROUND
                : MIN_HORIZONTAL_DISTANCE_SURFACE;

        // Player forward direction (XZ plane only)
        Vec3 lookVec = player.m_20154_();
        double dirX = lookVec.f_82479_;
        double dirZ = lookVec.f_82481_;

        // When the look vector is nearly vertical its XZ part is near zero, and normalising would
        // divide by almost zero. A random unit heading is used instead and is not negated.
        if (Math.abs(dirX) < 1.0E-6 && Math.abs(dirZ) < 1.0E-6) {
            // Fallback – random direction if player looks straight up/down
            double angle = random.m_188500_() * 2.0 * Math.PI;
            dirX = Math.cos(angle);
            dirZ = Math.sin(angle);
        } else {
            // Normalising and negating, for example: look XZ (0.3, 0.4) becomes (0.6, 0.8), then
            // (-0.6, -0.8) behind the player.
            double len = Math.sqrt(dirX * dirX + dirZ * dirZ);
            dirX /= len;
            dirZ /= len;
            // Direction BEHIND the player (opposite of facing)
            dirX = -dirX;
            dirZ = -dirZ;
        }

        for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            // Random horizontal distance, same logic as roaming
            double dist = minDist + random.m_188500_() * (MAX_HORIZONTAL_DISTANCE - minDist);

            // Random spread angle: ±45°
            double theta = (random.m_188500_() - 0.5) * 2.0 * SPREAD_ANGLE_RADIANS;
            // theta is uniform in [-π/4, π/4).
            double cosT = Math.cos(theta);
            double sinT = Math.sin(theta);

            // Rotate [dirX, dirZ] by theta in the XZ plane
            double finalDirX = dirX * cosT - dirZ * sinT;
            // Example: heading (0, -1) rotated by π/4 gives (0.707, -0.707).
            double finalDirZ = dirX * sinT + dirZ * cosT;

            // The cast truncates toward zero, so the block offset can fall short of dist. For
            // example, (0.707, -0.707) × 5.2 gives (3, -3), about 4.24 blocks, which may then fail
            // the minDist check.
            int dx = (int) (finalDirX * dist);
            int dz = (int) (finalDirZ * dist);

            int x = playerPos.m_123341_() + dx;
            int z = playerPos.m_123343_() + dz;

            // Y within ±6 range
            int yOffset = random.m_188503_(Y_RANGE * 2 + 1) - Y_RANGE;
            int y = playerY + yOffset;
            // Clamps y to between one above and three below the two height bounds read from the
            // world. Example: player y 10 with offset -6 gives 4, unless the lower bound plus one
            // is higher.
            y = Math.max(world.m_141937_() + 1,
                    Math.min(world.m_151558_() - 3, y));

            BlockPos candidate = new BlockPos(x, y, z);

            // A candidate that fails this world check is skipped before any block state is read.
            if (!world.m_46805_(candidate)) continue;
            if (!isValidSpawnPosition(world, candidate, player, playerUnderground, minDist)) continue;

            return candidate;
        }

        // Null after all 255 attempts fail; trySpawn treats it as no spawn.
        return null;
    }

    /**
     * The checks run in this order: sky light (underground only), ground, the excluded blocks at
     * the foot and below, headroom, distance from the target, then distance from the other
     * players.
     */
    private static boolean isValidSpawnPosition(ServerLevel world, BlockPos pos,
                                                ServerPlayer player, boolean playerUnderground, int minDist) {
        // Reject if player is underground but this position is in daylight
        if (playerUnderground && world.m_45517_(LightLayer.SKY, pos) > 0)
            return false;

        if (!isSolidGround(world, pos))
            return false;

        // Not in water or lava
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

        // Check all players – spawn must be at least 9 blocks from every player
        double minDistSq = (double) MIN_DISTANCE_TO_PLAYERS * MIN_DISTANCE_TO_PLAYERS;
        for (ServerPlayer p : world.m_6907_()) {
            // The target is skipped here; its limit is the minDist check above.
            if (p == player) continue;
            // Uses the block's bottom y, the same height spawnEntity places the entity at.
            if (p.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5) < minDistSq)
                return false;
        }

        return true;
    }

    /**
     * Ground: the block below has a collision shape and is not water or lava.
     */
    private static boolean isSolidGround(ServerLevel world, BlockPos pos) {
        BlockPos groundPos = pos.m_7495_();
        BlockState groundState = world.m_8055_(groundPos);

        if (groundState.m_60734_() == Blocks.f_49990_ || groundState.m_60734_() == Blocks.f_49991_)
            return false;

        // Any non-empty collision shape counts as ground, so partial shapes pass as well as full
        // cubes.
        return !groundState.m_60812_(world, groundPos).m_83281_();
    }

    private static boolean hasFreeSpaceAbove(ServerLevel world, BlockPos pos, int requiredHeight) {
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

    /**
     * A null from creation returns false. Otherwise the entity is placed at the block's horizontal
     * centre and bottom face, then added to the world.
     */
    private static boolean spawnEntity(ServerLevel world, EntityType<?> entityType, BlockPos pos) {
        Entity entity = entityType.m_20615_(world);
        if (entity == null) return false;
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        world.m_7967_(entity);
        return true;
    }
}
