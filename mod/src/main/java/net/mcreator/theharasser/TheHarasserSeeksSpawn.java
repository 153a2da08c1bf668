/*
 * Spawns the seeks entity 12 to 16 blocks ahead of a player, at a spot the player cannot currently
 * see, on the server side. Each of up to 50 attempts picks a point within 30 degrees of the
 * horizontal look and finds ground below it. It then checks that the entity's bounding box is
 * clear, with the same block rules as the fatal-encounter spawner, and tests visibility. A spot
 * counts as unseen if it lies more than 45 degrees off the look direction or a ray from the
 * player's eyes to it hits a block. The first clear, unseen spot gets the entity; otherwise it
 * appears three blocks above the player, with no visibility test.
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class TheHarasserSeeksSpawn {
   /**
    * Half-width of the view cone: spots within 45 degrees of the horizontal look count as possibly
    * visible.
    */
   private static final double VIEW_ANGLE_DEGREES = 45.0;
   private static final double VIEW_ANGLE_RADIANS = Math.toRadians(VIEW_ANGLE_DEGREES);
   /**
    * Attempts per call before the fallback above the player.
    */
   private static final int MAX_ATTEMPTS = 50;

   public static void spawnSeeks(Player player) {
      if (player != null) {
         Level level = player.m_9236_();
         if (!level.f_46443_) {
            Random rnd = new Random();
            // Registry lookup by id; a missing type makes the method return with nothing spawned.
            EntityType<?> entityType = BuiltInRegistries.f_256780_
               .m_7745_(new ResourceLocation("the_harasser", "the_harasser_seeks"));
            if (entityType == null) {
               return;
            }

            EntityDimensions dims = entityType.m_20680_();
            boolean spawned = false;

            for(int attempt = 0; attempt < MAX_ATTEMPTS; ++attempt) {
               Vec3 look = player.m_20154_();
               Vec3 lookH = new Vec3(look.f_82479_, 0.0, look.f_82481_).m_82541_();
               // A nearly vertical look is replaced by a direction from yaw, so the cone is still
               // defined; yaw 0 points along +z.
               if (lookH.m_82556_() < 0.001) {
                  float yaw = player.m_146908_() * (float) Math.PI / 180.0F;
                  lookH = new Vec3(-Math.sin(yaw), 0.0, Math.cos(yaw));
               }

               // dist lies in [12, 16) and angle in [-π/6, π/6), so candidates sit up to 30
               // degrees off the look; since that is inside the 45-degree cone, the raycast
               // usually decides visibility.
               double dist = 12.0 + rnd.nextDouble() * 4.0;
               double angle = ((rnd.nextDouble() - 0.5) * 2.0 * Math.PI) / 6.0;
               Vec3 dir = lookH.m_82524_((float)angle);
               Vec3 spawnPos = player.m_20182_().m_82549_(dir.m_82490_(dist));
               BlockPos spawnBlock = new BlockPos((int)spawnPos.f_82479_, (int)spawnPos.f_82480_, (int)spawnPos.f_82481_);
               BlockPos ground = null;

               // Searches the start block and up to seven below it; unloaded blocks and snow
               // layers do not count as ground.
               for(int i = 0; i < 8; ++i) {
                  BlockPos check = spawnBlock.m_6625_(i);
                  if (!level.m_46739_(check)) {
                     break;
                  }

                  BlockState state = level.m_8055_(check);
                  if (state.m_280296_() && state.m_60819_().m_76178_() && !(state.m_60734_() instanceof SnowLayerBlock)) {
                     ground = check;
                     break;
                  }
               }

               if (ground != null) {
                  double x = spawnBlock.m_123341_() + 0.5;
                  double y = ground.m_123342_() + 1;
                  double z = spawnBlock.m_123343_() + 0.5;
                  AABB box = dims.m_20384_(x, y, z);
                  int minX = (int)Math.floor(box.f_82288_);
                  // The 0.001 offsets stop a face that lies exactly on a block boundary from
                  // adding the next row of blocks to the check.
                  int maxX = (int)Math.floor(box.f_82291_ - 0.001);
                  int minY = (int)Math.floor(box.f_82289_);
                  int maxY = (int)Math.floor(box.f_82292_ - 0.001);
                  int minZ = (int)Math.floor(box.f_82290_);
                  int maxZ = (int)Math.floor(box.f_82293_ - 0.001);
                  boolean fits = true;

                  for(int cx = minX; cx <= maxX && fits; ++cx) {
                     for(int cy = minY; cy <= maxY && fits; ++cy) {
                        // break leaves only the cz loop; the fits test on the outer loops stops
                        // them as well.
                        for(int cz = minZ; cz <= maxZ; ++cz) {
                           BlockPos p = new BlockPos(cx, cy, cz);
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
                     // Flooring x and z gives back spawnBlock's column, so this checks the ground
                     // block beneath the spawn point again.
                     BlockPos below = new BlockPos((int)Math.floor(x), (int)y - 1, (int)Math.floor(z));
                     BlockState belowState = level.m_8055_(below);
                     if (belowState.m_280296_() && belowState.m_60819_().m_76178_() && !(belowState.m_60734_() instanceof SnowLayerBlock)) {
                        // Only spawn where the player can't currently see: outside the view cone or behind blocks
                        Vec3 toPos = new Vec3(x - player.m_20185_(), 0.0, z - player.m_20189_()).m_82541_();
                        double dot = lookH.m_82526_(toPos);
                        // The dot is clamped to [-1, 1] because rounding can push it just outside,
                        // where acos would return NaN.
                        double angleToPos = Math.acos(Math.max(-1.0, Math.min(1.0, dot)));
                        boolean inView = true;
                        if (angleToPos > VIEW_ANGLE_RADIANS) {
                           inView = false;
                        } else {
                           Vec3 from = player.m_146892_();
                           // Aims half a block above the feet position; COLLIDER blocks stop the
                           // ray and fluids are ignored.
                           Vec3 to = new Vec3(x, y + 0.5, z);
                           ClipContext context = new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player);
                           HitResult hit = level.m_45547_(context);
                           // Any block hit between the eyes and the target hides the spot; a miss
                           // leaves the spot in view and the attempt is dropped.
                           if (hit.m_6662_() == HitResult.Type.BLOCK) {
                              inView = false;
                           }
                        }

                        if (!inView) {
                           try {
                              Entity e = entityType.m_20615_(level);
                              if (e == null) {
                                 // continue jumps to the next attempt; exceptions from creating or
                                 // adding the entity are swallowed the same way.
                                 continue;
                              }

                              e.m_6034_(x, y, z);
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
            }

            // The fallback ignores visibility, so here the entity may appear where the player can
            // see it.
            if (!spawned) {
               try {
                  Entity e = entityType.m_20615_(level);
                  if (e != null) {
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
