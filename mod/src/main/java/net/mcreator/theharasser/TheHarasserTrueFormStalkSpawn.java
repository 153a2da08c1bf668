/*
 * Spawns one true-form stalk entity on open, sky-lit ground about 30 to 34 blocks from a player,
 * on the server only. spawnStalk tries up to 50 random points on a ring around the player. It
 * checks each column's ground, headroom, sky access and a 5 by 5 clear area, and adds the entity
 * at the first point that passes.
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
public class TheHarasserTrueFormStalkSpawn {
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        new TheHarasserTrueFormStalkSpawn();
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

    public static void spawnStalk(Player player) {
        if (player == null) return;
        Level level = player.level();
        if (level.isClientSide()) return;

        // A new Random per call, so no state carries over between calls.
        Random random = new Random();
        BlockPos playerPos = player.blockPosition();

        for (int attempts = 0; attempts < 50; attempts++) {
            double angle = random.nextDouble() * 2.0D * Math.PI;
            double distance = 30.0D + random.nextDouble() * 4.0D; // Raio 30–34

            // The cast truncates toward zero, so offsets shrink slightly: angle 0 and distance
            // 31.7 give dx 31, dz 0.
            int dx = (int)(distance * Math.cos(angle));
            int dz = (int)(distance * Math.sin(angle));
            int x = playerPos.getX() + dx;
            int z = playerPos.getZ() + dz;

            // WORLD_SURFACE gives the Y just above the highest non-air block, so surfacePos is
            // normally the first free block of the column.
            int surfaceY = level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);
            // This also skips any real surface at or below y 0.
            if (surfaceY <= 0) continue; // Col vazia, pula

            BlockPos surfacePos = new BlockPos(x, surfaceY, z);

            // Chão abaixo deve bloquear movimento e não conter fluido
            BlockPos below = surfacePos.below();
            BlockState belowState = level.getBlockState(below);
            // Every later check only nests deeper, so any failed one drops through to the next
            // attempt.
            if (belowState.blocksMotion() && belowState.getFluidState().isEmpty()) {
                // Bloco da superfície deve ser substituível ou ar
                BlockState surfaceState = level.getBlockState(surfacePos);
                if (surfaceState.canBeReplaced() || surfaceState.isAir()) {
                    // Verificar espaço acima e visão do céu
                    BlockPos above = surfacePos.above();
                    BlockState aboveState = level.getBlockState(above);
                    if ((aboveState.canBeReplaced() || aboveState.isAir())
                            && level.canSeeSky(above)) {
                        // Verificar área 5x5x2: deve estar livre
                        boolean clear = true;
                        // Checks the 25 columns centred on surfacePos at surface level and one
                        // above; the && clear in both loop conditions stops at the first blocked
                        // cell. Ground under these cells is not checked.
                        for (int dx2 = -2; dx2 <= 2 && clear; dx2++) {
                            for (int dz2 = -2; dz2 <= 2 && clear; dz2++) {
                                BlockPos checkPos = surfacePos.offset(dx2, 0, dz2);
                                BlockState checkState = level.getBlockState(checkPos);
                                if (checkState.canBeReplaced() || checkState.isAir()) {
                                    checkPos = surfacePos.offset(dx2, 1, dz2);
                                    checkState = level.getBlockState(checkPos);
                                    if (!checkState.canBeReplaced() && !checkState.isAir()) {
                                        clear = false;
                                    }
                                } else {
                                    clear = false;
                                }
                            }
                        }
                        if (clear) {
                            // Spawnar centralizado
                            EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("the_harasser", "the_harasser_true_form_stalk"));
                            // A missing entity type ends the whole call, not just this attempt,
                            // while a null from create lets the loop go on.
                            if (entityType == null) return;
                            Entity entity = entityType.create(level);
                            if (entity != null) {
                                // The +0.5 centres the entity on the block whose ground was
                                // checked.
                                entity.setPos(surfacePos.getX() + 0.5D, surfacePos.getY(), surfacePos.getZ() + 0.5D);
                                level.addFreshEntity(entity);
                                return; // Apenas um por chamada
                            }
                        }
                    }
                }
            }
        }
    }
}
