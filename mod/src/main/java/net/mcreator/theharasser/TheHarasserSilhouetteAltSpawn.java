/*
 * Spawns one silhouette-alt entity around a player, on the server only. A coin flip from the
 * level's random source decides whether an outdoor or indoor spot is tried first.
 * findSpawnPosition runs with that choice, then with the opposite, and a spot two blocks above the
 * player is the last resort. Each search samples up to 100 columns 22 to 32 blocks away and walks
 * each one downward through a window 32 blocks above and below the player. It returns the first
 * block isValidSpawnPositionSimple accepts, and spawnEntity then looks up the entity type by id
 * and places it centered on that block.
 */
package net.mcreator.theharasser;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * On the mod bus, init fires at common setup and only builds an instance; the class has no
 * instance state.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserSilhouetteAltSpawn {
   /**
    * Column samples per search call; after that many misses the search returns null.
    */
   private static final int MAX_ATTEMPTS = 100;
   /**
    * Vertical reach of each column scan around the player's feet, clipped to the world's height
    * limits.
    */
   private static final int VERTICAL_RANGE = 32;

   @SubscribeEvent
   public static void init(FMLCommonSetupEvent event) {
      new TheHarasserSilhouetteAltSpawn();
   }

   public static void spawnSilhouette(Player player) {
      if (player != null) {
         Level level = player.m_9236_();
         // Only a server-side level spawns anything; client levels fall through.
         if (level != null && !level.f_46443_) {
            // Randomly prefer an outdoor or indoor spot, then try the other, then fall back above the player
            boolean wantOutdoor = level.m_213780_().m_188499_();
            BlockPos pos = findSpawnPosition(player, wantOutdoor);
            if (pos == null) {
               pos = findSpawnPosition(player, !wantOutdoor);
            }

            if (pos == null) {
               // Two blocks up from the player's block; no validity check is made on this fallback
               // spot.
               pos = player.m_20183_().m_6630_(2);
            }

            spawnEntity(level, pos);
         }
      }
   }

   @Nullable
   private static BlockPos findSpawnPosition(Player player, boolean requireOutdoor) {
      Level level = player.m_9236_();
      RandomSource random = level.m_213780_();

      for(int attempt = 0; attempt < MAX_ATTEMPTS; ++attempt) {
         // Uniform distance in [22, 32) and angle in [0, 2π) give a ring; e.g. distance 30 at
         // angle π/2 rounds to dx 0, dz 30.
         double distance = 22.0 + random.m_188500_() * 10.0;
         double angle = random.m_188500_() * 2.0 * Math.PI;
         int dx = (int)Math.round(distance * Math.cos(angle));
         int dz = (int)Math.round(distance * Math.sin(angle));
         int x = player.m_146903_() + dx;
         int z = player.m_146907_() + dz;
         int playerY = player.m_146904_();
         // The scan window is the player's y plus or minus 32, clipped to the world; a player at y
         // 10 with a floor at -64 scans 42 down to -22.
         int minY = Math.max(level.m_141937_(), playerY - VERTICAL_RANGE);
         int maxY = Math.min(level.m_151558_() - 1, playerY + VERTICAL_RANGE);

         // The top-down order returns the highest acceptable block in the column.
         for(int y = maxY; y >= minY; --y) {
            BlockPos checkPos = new BlockPos(x, y, z);
            if (isValidSpawnPositionSimple(level, checkPos, requireOutdoor)) {
               return checkPos;
            }
         }
      }

      return null;
   }

   /**
    * Needs the block and the one above to be air or replaceable with no fluid, solid fluid-free
    * ground beneath, and an outdoor state equal to requireOutdoor.
    */
   private static boolean isValidSpawnPositionSimple(Level level, BlockPos pos, boolean requireOutdoor) {
      BlockState blockState = level.m_8055_(pos);
      if (!blockState.m_60795_() && !blockState.m_247087_()) {
         return false;
      } else {
         BlockPos groundPos = pos.m_7495_();
         BlockState groundState = level.m_8055_(groundPos);
         if (groundState.m_280296_() && level.m_6425_(groundPos).m_76178_()) {
            if (!level.m_6425_(pos).m_76178_() || !level.m_6425_(pos.m_7494_()).m_76178_()) {
               return false;
            } else {
               BlockState aboveState = level.m_8055_(pos.m_7494_());
               if (!aboveState.m_60795_() && !aboveState.m_247087_()) {
                  return false;
               } else {
                  // requireOutdoor false rejects outdoor spots, so each of the two searches
                  // returns only its own kind of spot.
                  if (requireOutdoor) {
                     if (!level.m_45527_(pos)) {
                        return false;
                     }
                  } else if (level.m_45527_(pos)) {
                     return false;
                  }

                  return true;
               }
            }
         } else {
            return false;
         }
      }
   }

   private static void spawnEntity(Level level, BlockPos pos) {
      ResourceLocation entityId = new ResourceLocation("the_harasser", "the_harasser_silhouette_alt");
      // Looked up on every call; an unregistered id leaves entityType null and nothing spawns.
      EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(entityId);
      if (entityType != null) {
         Entity entity = entityType.m_20615_(level);
         if (entity != null) {
            // Feet at the block's lower face, with x and z moved to the block center.
            entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
            level.m_7967_(entity);
         }
      }
   }

   /**
    * No bus is named, so these handlers go on the default event bus, not the mod bus.
    */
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
}
