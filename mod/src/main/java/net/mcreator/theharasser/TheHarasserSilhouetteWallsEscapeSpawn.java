/*
 * Spawns one silhouette entity near a player on the server, either behind them or ahead of them
 * but hidden behind a block. spawnSilhouette picks one side at random and falls back to the other.
 * trySpawnWithChoice samples points from generateBehind or generateAhead and rejects those that
 * are too close, in unloaded chunks or, ahead only, in plain view. It then asks
 * findSpawnYNearHeight for standable ground near the player's height. All randomness comes from
 * one shared Random.
 */
package net.mcreator.theharasser;

import java.util.Optional;
import java.util.OptionalDouble;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserSilhouetteWallsEscapeSpawn {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new TheHarasserSilhouetteWallsEscapeSpawn();
    }

    @Mod.EventBusSubscriber
    private static class ForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
        }
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void clientLoad(FMLClientSetupEvent event) {
        }
    }

    /**
     * Does nothing for a null player or on the client, so only the server adds entities; the
     * opposite side is tried only when the first side spawned nothing.
     */
    public static void spawnSilhouette(Player player) {
        if (player == null) return;
        Level level = player.level();
        if (level.isClientSide) return;
        Vec3 playerPos = player.position();
        Vec3 lookVec = player.getLookAngle();

        // Try random choice first; if it fails, fallback to the other type.
        boolean firstChoice = RANDOM.nextBoolean();
        if (!trySpawnWithChoice(player, level, playerPos, lookVec, firstChoice)) {
            trySpawnWithChoice(player, level, playerPos, lookVec, !firstChoice);
        }
    }

    /**
     * Up to 125 tries for one side (true = behind, false = ahead); returns true once an entity is
     * added, false if every try was rejected, including when the type lookup or create fails.
     */
    private static boolean trySpawnWithChoice(Player player, Level level, Vec3 playerPos, Vec3 lookVec, boolean choice) {
        for (int attempts = 0; attempts < 125; attempts++) {
            Vec3 candidate = choice ? generateBehind(playerPos, lookVec) : generateAhead(playerPos, lookVec);
            if (candidate == null) continue;
            BlockPos candidatePos = BlockPos.containing(candidate);
            if (!level.hasChunkAt(candidatePos)) continue;
            // Squared distance, so points nearer than 2 blocks are rejected.
            if (candidate.distanceToSqr(playerPos) < 4.0D) continue;
            if (!choice) {
                // For ahead, require obstruction so it spawns behind walls from player's view.
                if (!isObstructed(level, player.getEyePosition(), candidate)) continue;
            }
            // Behind searches 3 above to 3 below the player's feet, ahead only the feet down 5: a
            // player at y 64.7 gives 61..67 behind and 59..64 ahead.
            OptionalDouble yOpt = choice ? findSpawnYNearHeight(level, candidate.x, candidate.z, player.getY(), 3, 3)
                                         : findSpawnYNearHeight(level, candidate.x, candidate.z, player.getY(), 0, 5);
            if (yOpt.isEmpty()) continue;
            // yOpt is the ground block; the silhouette stands on top of it
            double y = yOpt.getAsDouble() + 1;
            // Any level other than a ServerLevel makes every try fall through, ending in false.
            if (level instanceof ServerLevel) {
                Optional<EntityType<?>> opt = EntityType.byString("the_harasser:the_harasser_silhouette");
                if (opt.isPresent()) {
                    Entity entity = opt.get().create(level);
                    if (entity != null) {
                        // The sampled x and z are kept as they are, not snapped to the block
                        // centre.
                        entity.setPos(candidate.x, y, candidate.z);
                        level.addFreshEntity(entity);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns a point 3 to 7 blocks out, within 45 degrees either side of straight behind the look
     * direction, offset up to half a block up or down.
     */
    private static Vec3 generateBehind(Vec3 playerPos, Vec3 lookVec) {
        Vec3 back = lookVec.scale(-1.0D);
        double angle = (RANDOM.nextDouble() - 0.5D) * Math.PI / 2.0D;
        Vec3 horizontal = new Vec3(back.x, 0.0D, back.z);
        // Looking straight up or down leaves no horizontal part, so the direction falls back to +Z
        // instead of normalising a zero vector.
        if (horizontal.lengthSqr() < 1.0E-6D) {
            horizontal = new Vec3(0.0D, 0.0D, 1.0D);
        }
        horizontal = horizontal.normalize();
        double cosA = Math.cos(angle);
        double sinA = Math.sin(angle);
        // 2D rotation in the x-z plane: direction (0,0,1) at angle pi/4 becomes (-0.707, 0.707).
        double newX = horizontal.x * cosA - horizontal.z * sinA;
        double newZ = horizontal.x * sinA + horizontal.z * cosA;
        Vec3 dir = new Vec3(newX, 0.0D, newZ).normalize();
        double dist = 3.0D + RANDOM.nextDouble() * 4.0D;
        double verticalOffset = RANDOM.nextDouble() - 0.5D;
        Vec3 offset = dir.scale(dist).add(0.0D, verticalOffset, 0.0D);
        return playerPos.add(offset);
    }

    /**
     * Same sampling as generateBehind but centred on the look direction, 3 to 8 blocks out and up
     * to one block up or down.
     */
    private static Vec3 generateAhead(Vec3 playerPos, Vec3 lookVec) {
        Vec3 forward = lookVec.normalize();
        double angle = (RANDOM.nextDouble() - 0.5D) * Math.PI / 2.0D;
        Vec3 horizontal = new Vec3(forward.x, 0.0D, forward.z);
        if (horizontal.lengthSqr() < 1.0E-6D) {
            horizontal = new Vec3(0.0D, 0.0D, 1.0D);
        }
        horizontal = horizontal.normalize();
        double cosA = Math.cos(angle);
        double sinA = Math.sin(angle);
        double newX = horizontal.x * cosA - horizontal.z * sinA;
        double newZ = horizontal.x * sinA + horizontal.z * cosA;
        Vec3 dir = new Vec3(newX, 0.0D, newZ).normalize();
        double dist = 3.0D + RANDOM.nextDouble() * 5.0D;
        double verticalOffset = (RANDOM.nextDouble() - 0.5D) * 2.0D;
        Vec3 offset = dir.scale(dist).add(0.0D, verticalOffset, 0.0D);
        return playerPos.add(offset);
    }

    /**
     * Casts a ray against block collision shapes, ignoring fluids, and is true only if it stops on
     * a block short of the end.
     */
    private static boolean isObstructed(Level level, Vec3 start, Vec3 end) {
        ClipContext context = new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null);
        HitResult result = level.clip(context);
        if (result.getType() == HitResult.Type.BLOCK) {
            // Check if hit between start and end
            Vec3 hitPos = result.getLocation();
            double distToStart = hitPos.distanceToSqr(start);
            double totalDist = end.distanceToSqr(start);
            // Both sides are squared, so the margin is on squares: with the end 5 blocks away
            // (25), a hit counts only below 24.9.
            return distToStart < totalDist - 0.1D; // obstruction if not reaching end
        }
        return false; // no block in the way = not behind
    }

    /**
     * Scans one column from the top of the clamped range down, so the highest match wins: a block
     * that is not air, water or lava, with a non-blocking block above and no air, water or lava
     * below; empty if none qualifies.
     */
    private static OptionalDouble findSpawnYNearHeight(Level level, double x, double z, double preferredY, int searchUp, int searchDown) {
        int blockX = (int) Math.floor(x);
        int blockZ = (int) Math.floor(z);
        int startY = (int) Math.floor(preferredY);
        int minY = Math.max(level.getMinBuildHeight(), startY - searchDown);
        int maxY = Math.min(level.getMaxBuildHeight(), startY + searchUp);
        for (int y = maxY; y >= minY; y--) {
            BlockPos pos = new BlockPos(blockX, y, blockZ);
            BlockState state = level.getBlockState(pos);
            if (state.isAir()) continue;
            if (state.getBlock() == Blocks.WATER || state.getBlock() == Blocks.LAVA) continue;
            BlockState above = level.getBlockState(pos.above());
            if (!above.isAir() && above.blocksMotion()) continue;
            BlockState below = level.getBlockState(pos.below());
            if (below.isAir() || below.getBlock() == Blocks.WATER || below.getBlock() == Blocks.LAVA) continue;
            return OptionalDouble.of(y);
        }
        return OptionalDouble.empty();
    }
}
