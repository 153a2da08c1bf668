/*
 * Spawns one second-form entity on open ground about 42 blocks out from a player, on the server
 * only. spawnRoamer tries up to 50 random directions and checks solid, fluid-free ground, a free
 * surface block, free headroom and sky access. It adds the entity at the first column that passes,
 * with no wider clear-area check.
 */
package net.mcreator.theharasser;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarassserRoamerSpawn {
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new TheHarassserRoamerSpawn();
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

    public static void spawnRoamer(Player player) {
        if (player == null) return;
        Level level = player.level();
        if (level.isClientSide()) return;

        // A new Random per call, so nothing carries over between calls.
        Random random = new Random();
        BlockPos playerPos = player.blockPosition();

        for (int attempts = 0; attempts < 50; attempts++) {
            double angle = random.nextDouble() * 2.0D * Math.PI;
            double distance = 42.0D; // Fixed radius of 42

            // The cast truncates toward zero, so the real distance can fall below 42: at angle
            // pi/4, 42 × 0.7071 = 29.7 becomes 29 on both axes, about 41 blocks out.
            int dx = (int)(distance * Math.cos(angle));
            int dz = (int)(distance * Math.sin(angle));
            int x = playerPos.getX() + dx;
            int z = playerPos.getZ() + dz;

            int surfaceY = level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);
            // This also skips any real surface at or below y 0.
            if (surfaceY <= 0) continue; // Skip empty columns

            BlockPos surfacePos = new BlockPos(x, surfaceY, z);

            // Check ground below
            BlockPos below = surfacePos.below();
            BlockState belowState = level.getBlockState(below);
            if (!belowState.blocksMotion() || !belowState.getFluidState().isEmpty()) {
                continue; // Skip fluid/non-blocking ground
            }

            // Check surface block
            BlockState surfaceState = level.getBlockState(surfacePos);
            if (!surfaceState.canBeReplaced() && !surfaceState.isAir()) {
                continue; // Surface occupied
            }

            // Check space above (must be free and see the sky)
            BlockPos above = surfacePos.above();
            BlockState aboveState = level.getBlockState(above);
            // && binds tighter than ||, so this rejects an occupied block above, or a block above
            // that cannot see the sky.
            if (!aboveState.canBeReplaced() && !aboveState.isAir() || !level.canSeeSky(above)) {
                continue; // Space not clear
            }

            // Valid pos found, spawn entity
            EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(
                    new ResourceLocation("the_harasser", "the_harasser_second_form"));
            // A missing type ends the whole call; a null from create instead lets the next attempt
            // run.
            if (entityType == null)
                return;
            Entity entity = entityType.create(level);
            if (entity != null) {
                // Centred on the block; the break then leaves the loop after the single spawn.
                entity.setPos(surfacePos.getX() + 0.5D, surfacePos.getY(), surfacePos.getZ() + 0.5D);
                level.addFreshEntity(entity);
                break; // Spawn only once
            }
        }
    }
}
