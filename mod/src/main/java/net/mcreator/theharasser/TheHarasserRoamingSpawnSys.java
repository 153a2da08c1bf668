/*
 * Places at most one the_harasser_roaming entity per level at a random spot in a ring around a
 * given player, without regard to facing. spawnTheHarasserRoaming guards the call. trySpawn
 * resolves the registry type, enforces the level-wide cap, and passes a result from
 * findSpawnPosition to spawnEntity. findSpawnPosition draws up to 255 candidates at a uniform
 * heading, 32 to 38 blocks out on the surface or 24 to 38 underground, within ±14 blocks
 * vertically. The first candidate that isValidSpawnPosition accepts needs three open cells from
 * the foot up and at least 14 blocks to every other player.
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
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserRoamingSpawnSys {

    /**
     * The cap is level-wide; a single existing instance stops all further spawns.
     */
    private static final int MAX_ENTITIES = 1;
    private static final int MIN_HORIZONTAL_DISTANCE_SURFACE = 32;
    /**
     * A lower minimum than on the surface, so an underground player gets a wider band, 24 to 38.
     */
    private static final int MIN_HORIZONTAL_DISTANCE_UNDERGROUND = 24;
    private static final int MAX_HORIZONTAL_DISTANCE = 38;
    private static final int MAX_ATTEMPTS = 255;
    /**
     * hasFreeSpaceAbove checks y, y+1 and y+2.
     */
    private static final int REQUIRED_SPACE_ABOVE = 3;
    /**
     * The offset is a random int below 29, minus 14, giving -14 to 14.
     */
    private static final int Y_RANGE = 14; // ±14
    /**
     * Checked only against players other than the target, who is held to minDist instead.
     */
    private static final int MIN_DISTANCE_TO_PLAYERS = 14;

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new TheHarasserRoamingSpawnSys();
    }

    /**
     * A failed guard returns with no spawn and no signal.
     */
    public static void spawnTheHarasserRoaming(Player player) {
        if (player == null) return;
        Level level = player.m_9236_();
        if (level.f_46443_) return;
        if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer)) return;
        trySpawn(serverLevel, serverPlayer);
    }

    private static void trySpawn(ServerLevel world, ServerPlayer player) {
        EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(
                new ResourceLocation("the_harasser", "the_harasser_roaming")
        );
        if (entityType == null) return;

        // The filter accepts all entities, so this counts the whole type in the level.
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

        // The underground flag selects minDist here and later rejects sky-lit candidates.
        boolean playerUnderground = world.m_45517_(LightLayer.SKY, playerPos) == 0;
        int minDist = playerUnderground
                ? MIN_HORIZONTAL_DISTANCE_UNDERGROUND
                : MIN_HORIZONTAL_DISTANCE_SURFACE;

        for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++) {
            // Random horizontal distance
            double dist = minDist + random.m_188500_() * (MAX_HORIZONTAL_DISTANCE - minDist);
            // The heading is uniform in [0, 2π), so the ring is sampled evenly in direction.
            double angle = random.m_188500_() * 2.0 * Math.PI;

            // The cast truncates toward zero. At π/4 with dist 32.4, each part is 22.9, which
            // becomes 22, so the offset is about 31.1 blocks and may fail the 32 minimum.
            int dx = (int) (Math.cos(angle) * dist);
            int dz = (int) (Math.sin(angle) * dist);

            int x = playerPos.m_123341_() + dx;
            int z = playerPos.m_123343_() + dz;

            // Y within ±14 range
            int yOffset = random.m_188503_(Y_RANGE * 2 + 1) - Y_RANGE;
            int y = playerY + yOffset;
            // Clamps y to one above and three below the world's height bounds. Example: player y
            // 50 with offset +14 gives 64.
            y = Math.max(world.m_141937_() + 1, Math.min(world.m_151558_() - 3, y));

            BlockPos candidate = new BlockPos(x, y, z);

            // A candidate that fails this world check is skipped before validation.
            if (!world.m_46805_(candidate)) continue;
            if (isValidSpawnPosition(world, candidate, player, playerUnderground, minDist)) {
                return candidate;
            }
        }

        // Null after 255 failures means no spawn this call.
        return null;
    }

    private static boolean isValidSpawnPosition(ServerLevel world, BlockPos pos,
                                                ServerPlayer player, boolean playerUnderground, int minDist) {
        // Sky light at the candidate disqualifies it only when the player is underground.
        if (playerUnderground && world.m_45517_(LightLayer.SKY, pos) > 0) return false;
        if (!isSolidGround(world, pos)) return false;
        // Not inside water or lava
        BlockState posState = world.m_8055_(pos);
        if (posState.m_60734_() == Blocks.f_49990_ || posState.m_60734_() == Blocks.f_49991_) return false;
        BlockState belowState = world.m_8055_(pos.m_7495_());
        if (belowState.m_60734_() == Blocks.f_49990_ || belowState.m_60734_() == Blocks.f_49991_) return false;
        if (!hasFreeSpaceAbove(world, pos, REQUIRED_SPACE_ABOVE)) return false;

        // The horizontal distance from the block centre to the player's exact position must reach
        // minDist.
        double dx = (pos.m_123341_() + 0.5) - player.m_20185_();
        double dz = (pos.m_123343_() + 0.5) - player.m_20189_();
        if (Math.sqrt(dx * dx + dz * dz) < minDist) return false;

        // 14 squared is 196, matched against the squared distance below.
        double minDistSq = (double) MIN_DISTANCE_TO_PLAYERS * MIN_DISTANCE_TO_PLAYERS;
        for (ServerPlayer p : world.m_6907_()) {
            // The target is skipped because minDist already covers it.
            if (p == player) continue;
            if (p.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5) < minDistSq)
                return false;
        }

        return true;
    }

    private static boolean isSolidGround(ServerLevel world, BlockPos pos) {
        BlockPos groundPos = pos.m_7495_();
        BlockState groundState = world.m_8055_(groundPos);
        if (groundState.m_60734_() == Blocks.f_49990_ || groundState.m_60734_() == Blocks.f_49991_) return false;
        // Any collision shape below counts as ground, full cube or not.
        return !groundState.m_60812_(world, groundPos).m_83281_();
    }

    private static boolean hasFreeSpaceAbove(ServerLevel world, BlockPos pos, int requiredHeight) {
        // dy runs 0 to 2, covering the foot cell and the two above it.
        for (int dy = 0; dy < requiredHeight; dy++) {
            BlockPos checkPos = pos.m_6630_(dy);
            BlockState state = world.m_8055_(checkPos);

            // Воздух, трава, растения — не мешают
            if (state.m_60795_() || state.m_247087_() && state.m_60819_().m_76178_()) {
                continue;
            }

            // Всё с коллизией — блокирует
            if (!state.m_60812_(world, checkPos).m_83281_()) {
                return false;
            }

            // Жидкости — блокируют
            if (!state.m_60819_().m_76178_()) {
                return false;
            }
        }
        return true;
    }

    private static boolean spawnEntity(ServerLevel world, EntityType<?> entityType, BlockPos pos) {
        // Returns false on a null entity; otherwise the entity is centred on the block at floor
        // height and added to the world.
        Entity entity = entityType.m_20615_(world);
        if (entity == null) return false;
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        world.m_7967_(entity);
        return true;
    }
}
