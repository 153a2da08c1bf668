/*
 * Spawns the fatal-encounter entity a short way in front of a player, on the server side. It makes
 * up to 30 attempts, each picking a point 5 to 10 blocks out within 30 degrees either side of the
 * horizontal look direction. Each attempt drops down at most eight blocks to find solid ground,
 * then checks that the entity's bounding box there holds only loaded, non-solid, fluid-free blocks
 * with no snow layers. The first attempt that passes spawns the entity and ends the loop; if none
 * does, the entity is spawned three blocks above the player.
 */
package net.mcreator.theharasser;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TheHarasserFatalEncounterSpawn {
   public static void spawnFatalEncounter(Player player) {
      if (player != null) {
         Level level = player.m_9236_();
         if (!level.f_46443_) {
            // A fresh java.util.Random per call, separate from the level's random source.
            Random rnd = new Random();
            EntityType<?> entityType = BuiltInRegistries.f_256780_
               .m_7745_(new ResourceLocation("the_harasser", "the_harasser_true_form_fatal_encounter"));
            // Without a registered type nothing can be spawned, not even the fallback, so the
            // method returns at once.
            if (entityType == null) {
               return;
            }

            // The type's size is used below to build the bounding box tested at each candidate.
            EntityDimensions dims = entityType.m_20680_();
            boolean spawned = false;

            for(int attempt = 0; attempt < 30; ++attempt) {
               // Pick a spot in front of the player, within a 60 degree cone
               Vec3 baseDir = player.m_20154_();
               // Only the horizontal part of the look is kept, so candidates are placed around the
               // player's height, not up or down the line of sight.
               Vec3 horiz = new Vec3(baseDir.f_82479_, 0.0, baseDir.f_82481_).m_82541_();
               // Looking nearly straight up or down leaves almost no horizontal component, so the
               // direction is rebuilt from yaw instead; e.g. yaw 0 gives (0, 0, 1) and yaw 90
               // gives (-1, 0, 0).
               if (horiz.m_82556_() < 0.001) {
                  float yaw = player.m_146908_() * (float) Math.PI / 180.0F;
                  horiz = new Vec3(-Math.sin(yaw), 0.0, Math.cos(yaw));
               }

               double dist = 5.0 + rnd.nextDouble() * 5.0;
               // (r - 0.5) spans [-0.5, 0.5); times 2π over 6 that gives [-π/6, π/6), i.e. up to
               // 30 degrees either side.
               double angle = (rnd.nextDouble() - 0.5) * (Math.PI * 2) / 6.0;
               Vec3 dir = horiz.m_82524_((float)angle);
               Vec3 spawnPos = player.m_20182_().m_82549_(dir.m_82490_(dist));
               // The int casts truncate toward zero, so a coordinate of -3.7 becomes block -3
               // while 3.7 becomes 3.
               BlockPos spawnBlock = new BlockPos((int)spawnPos.f_82479_, (int)spawnPos.f_82480_, (int)spawnPos.f_82481_);
               
               BlockPos groundPos = null;
               int y = 0;

               // Checks the start block and up to seven below it; an unloaded block ends the
               // search with no ground, and snow layers are not counted as ground.
               for(; y < 8; ++y) {
                  BlockPos checkPos = spawnBlock.m_6625_(y);
                  if (!level.m_46739_(checkPos)) break;

                  BlockState state = level.m_8055_(checkPos);
                  if (state.m_280296_() && state.m_60819_().m_76178_() && !(state.m_60734_() instanceof SnowLayerBlock)) {
                     groundPos = checkPos;
                     break;
                  }
               }

               if (groundPos != null) {
                  double spawnX = spawnBlock.m_123341_() + 0.5;
                  // The entity stands on top of the ground block, centered horizontally in the
                  // start column.
                  double spawnY = groundPos.m_123342_() + 1;
                  double spawnZ = spawnBlock.m_123343_() + 0.5;
                  // Every block inside the entity's bounding box must be loaded, non-solid and fluid-free
                  AABB box = dims.m_20384_(spawnX, spawnY, spawnZ);
                  int minX = (int)Math.floor(box.f_82288_);
                  // Subtracting 0.001 keeps a box edge lying exactly on a block boundary from
                  // pulling in the next block; a box spanning x 7.0 to 8.0 checks only column 7.
                  int maxX = (int)Math.floor(box.f_82291_ - 0.001);
                  int minY = (int)Math.floor(box.f_82289_);
                  int maxY = (int)Math.floor(box.f_82292_ - 0.001);
                  int minZ = (int)Math.floor(box.f_82290_);
                  int maxZ = (int)Math.floor(box.f_82293_ - 0.001);
                  boolean fits = true;

                  for(int x = minX; x <= maxX && fits; ++x) {
                     for(int cy = minY; cy <= maxY && fits; ++cy) {
                        // A break here only leaves the z loop; the fits condition on the two outer
                        // loops ends them too.
                        for(int z = minZ; z <= maxZ; ++z) {
                           BlockPos p = new BlockPos(x, cy, z);
                           if (!level.m_46739_(p)) {
                              fits = false;
                              break;
                           }

                           BlockState s = level.m_8055_(p);
                           if (s.m_280296_() || !s.m_60819_().m_76178_() || s.m_60734_() instanceof SnowLayerBlock) {
                              fits = false;
                              break;
                           }
                        }
                     }
                  }

                  if (fits) {
                     // floor(spawnX) recovers spawnBlock's x, e.g. 7.5 gives 7, so this is the
                     // ground block under the spawn point.
                     BlockPos below = new BlockPos((int)Math.floor(spawnX), (int)spawnY - 1, (int)Math.floor(spawnZ));
                     BlockState belowState = level.m_8055_(below);
                     if (belowState.m_280296_() && belowState.m_60819_().m_76178_() && !(belowState.m_60734_() instanceof SnowLayerBlock)) {
                        try {
                           Entity e = entityType.m_20615_(level);
                           if (e == null) {
                              // Inside the attempt loop, continue moves on to the next attempt; a
                              // failed create or add is also swallowed and the next attempt runs.
                              continue;
                           }

                           e.m_6034_(spawnX, spawnY, spawnZ);
                           level.m_7967_(e);
                           spawned = true;
                           break;
                        } catch (Exception ignored) {
                           continue;
                        }
                     }
                  }
               }
            }

            // No suitable spot found: spawn above the player
            if (!spawned) {
               try {
                  Entity e = entityType.m_20615_(level);
                  if (e != null) {
                     // Uses the player's exact coordinates, not a block center, three blocks up.
                     e.m_6034_(player.m_20185_(), player.m_20186_() + 3.0, player.m_20189_());
                     level.m_7967_(e);
                  }
               } catch (Exception ignored) {
               }
            }
         }
      }
   }
}
