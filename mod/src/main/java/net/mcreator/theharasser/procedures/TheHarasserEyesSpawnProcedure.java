/*
 * When a player tries to sleep in a bed, this code may spawn an eyes paralysis mob standing near
 * the bed. The event path checks difficulty, a config switch, a random roll and the absence of
 * eight harasser forms around the bed, then queues a task for ten ticks later. That task continues
 * only if the entity still passes the living and sleep check. It then finds the closest bed block
 * around the entity and picks a cell two blocks out from it with a random one-block sideways
 * shift. It checks the floor and headroom there and spawns the mob facing the bed. Each step that
 * fails after the delay prints a message and ends without spawning.
 */
package net.mcreator.theharasser.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.theharasser.TheHarasserMod;
import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.mcreator.theharasser.entity.TheHarasserEyesDiggingEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesParalysisEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesStalkEntity;
import net.mcreator.theharasser.entity.TheHarasserFakerEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteAltEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormFatalEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormStalkEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class TheHarasserEyesSpawnProcedure {
    
    @SubscribeEvent
    public static void onPlayerInBed(PlayerSleepInBedEvent event) {
        // The coordinates passed on are the bed's position from the event, and the entity is the
        // player; the delayed search later starts from the player's own position instead.
        execute(event, event.getEntity().m_9236_(), 
                event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), 
                event.getEntity());
    }

    /**
     * Entry point without an event; it runs the same checks as the bed handler.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        // Проверка entity (кто попытался заснуть)
        if (entity == null) {
            return;
        }
        
        // === ПРОВЕРКА: не мирная сложность ===
        if (world.m_46791_() == Difficulty.PEACEFUL) {
            return;
        }
        
        // === ПРОВЕРКА: спавн глаз паралича в конфиге ===
        if (!TheHarasserCfgConfiguration.EYES_PARALYSIS_SPAWN.get()) {
            return;
        }
        
        // === ПРОВЕРКА: вероятность ===
        double chance = TheHarasserCfgConfiguration.EYES_PARALYSIS_SPAWN_CHANCE.get();
        double randomChance = Math.random();
        // The chance value reads as one in N. A chance of 10 gives a threshold of 0.1, so about
        // 10% of attempts continue. Values from 0 up to 1 give a threshold of 1 or more, and 0
        // gives infinity, so every roll passes.
        if (randomChance >= (1.0 / chance)) {
            return; // Шанс не сработал
        }
        
        // === ПРОВЕРКА: не спавнить, если существуют другие формы ===
        if (!world.m_6443_(TheHarasserEyesDiggingEncounterEntity.class, 
                AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()) return;
        
        // Like the digging check just above, each query uses a box built around the bed with 255
        // on each axis. Any one of these forms being present stops the spawn before anything is
        // queued.
        if (!world.m_6443_(TheHarasserEyesParalysisEntity.class, 
                AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()) return;
        
        if (!world.m_6443_(TheHarasserEyesStalkEntity.class, 
                AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()) return;
        
        if (!world.m_6443_(TheHarasserFakerEntity.class, 
                AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()) return;
        
        if (!world.m_6443_(TheHarasserSilhouetteEntity.class, 
                AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()) return;
        
        if (!world.m_6443_(TheHarasserSilhouetteAltEntity.class, 
                AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()) return;
        
        if (!world.m_6443_(TheHarasserTrueFormFatalEncounterEntity.class, 
                AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()) return;
        
        if (!world.m_6443_(TheHarasserTrueFormStalkEntity.class, 
                AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()) return;
        
        // === ЕСЛИ НИЧЕГО НЕТ — ЗАПУСКАЕМ СПАВН ===
        
        // ЗАДЕРЖКА 10 ТИКОВ
        TheHarasserMod.queueServerWork(10, () -> {

            // ПРОВЕРКА: entity спит?
            if (entity instanceof LivingEntity _livEnt11 && _livEnt11.m_5803_()) {
            
                // === 1. ПОИСК БЛИЖАЙШЕЙ КРОВАТИ (радиус 10 блоков) ===
                BlockPos playerPos = entity.m_20183_();
                // bedPos and bedFacing stay null unless the scan finds a bed-tagged block, and
                // either one missing aborts the spawn.
                BlockPos bedPos = null;
                Direction bedFacing = null;
                double nearestDistSq = Double.MAX_VALUE;
            
                // A radius of 10 scans a 21 by 21 by 21 cube, which is 9261 block states per spawn
                // attempt.
                int searchRadius = 10;
                for (int dx = -searchRadius; dx <= searchRadius; dx++) {
                    for (int dy = -searchRadius; dy <= searchRadius; dy++) {
                        for (int dz = -searchRadius; dz <= searchRadius; dz++) {
                            BlockPos checkPos = playerPos.m_7918_(dx, dy, dz);
                            BlockState state = world.m_8055_(checkPos);
                        
                            if (state.m_204336_(BlockTags.f_13038_)) {
                                // Squared distance is enough for comparing. With the strict
                                // comparison, of two equally close bed blocks the one met first in
                                // dx, dy, dz loop order wins.
                                double distSq = checkPos.m_123331_(playerPos);
                                if (distSq < nearestDistSq) {
                                    nearestDistSq = distSq;
                                    bedPos = checkPos;
                                
                                    // Facing is read only from states that have the property. A
                                    // closer match without it moves bedPos but keeps the facing of
                                    // the earlier match.
                                    if (state.m_61138_(BedBlock.f_54117_)) {
                                        bedFacing = state.m_61143_(BedBlock.f_54117_);
                                    }
                                }
                            }
                        }
                    }
                }
            
                if (bedPos == null || bedFacing == null) {
                    System.out.println("Кровать не найдена");
                    return;
                }
            
                // === 2. РАССЧИТЫВАЕМ БАЗОВУЮ ПОЗИЦИЮ (1 РАЗ!) ===
                Direction forward = bedFacing.m_122424_();
                // The unit steps of forward are doubled, which places the cell two blocks from
                // bedPos. For a horizontal direction the y step is 0, so forwardY keeps the bed's
                // level.
                int forwardX = forward.m_122429_() * 2;
                int forwardZ = forward.m_122431_() * 2;
                int forwardY = forward.m_122430_() * 2;
            
                // === 3. СЛУЧАЙНОЕ ОТКЛОНЕНИЕ ===
                Random random = new Random();
                // This gives -1, 0 or 1 with equal odds. A value of 0 keeps the cell in line with
                // the bed, while 1 and -1 shift it one block to either side of forward.
                int lateralOffset = random.nextInt(3) - 1;
            
                Direction lateral = null;
                int lateralX = 0;
                int lateralZ = 0;
            
                if (lateralOffset != 0) {
                    boolean goRight = (lateralOffset == 1);
                    lateral = goRight ? forward.m_122427_() : forward.m_122428_();
                    lateralX = lateral.m_122429_();
                    lateralZ = lateral.m_122431_();
                }
            
                // === 4. ИТОГОВАЯ ПОЗИЦИЯ СПАВНА (ЕДИНАЯ!) ===
                BlockPos spawnPos = bedPos.m_7918_(
                    forwardX + lateralX,
                    forwardY,
                    forwardZ + lateralZ
                );
            
                // Example: a bed block at (100, 64, 200) with forward step (0, 0, 1) and a
                // sideways step of (1, 0, 0) gives spawnPos (101, 64, 202).
                System.out.println("Позиция спавна: " + spawnPos + " (отклонение " + lateralOffset + ")");
            
                // === 5. ПРОВЕРКА: БЛОК ПОД НОГАМИ ===
                BlockPos groundPos = spawnPos.m_7495_();
                BlockState groundState = world.m_8055_(groundPos);
            
                // The block below the cell must pass the first state test and its fluid state must
                // fail the second. If either condition is not met, the message is printed and the
                // task ends.
                if (!groundState.m_280296_() || groundState.m_60819_().m_76170_()) {
                    System.out.println("Спавн заблокирован: плохой блок под ногами");
                    return;
                }
            
                // === 6. ПРОВЕРКА: СВОБОДНОЕ ПРОСТРАНСТВО ===
                if (!world.m_8055_(spawnPos).m_60795_() && world.m_8055_(spawnPos).m_280296_()) {
                    System.out.println("Спавн заблокирован: блок на месте спавна");
                    return;
                }
            
                // The same rule is applied to the block above, so the mob gets two cells of
                // height.
                if (!world.m_8055_(spawnPos.m_7494_()).m_60795_() && world.m_8055_(spawnPos.m_7494_()).m_280296_()) {
                    System.out.println("Спавн заблокирован: блок над головой");
                    return;
                }

                // === 7. СПАВН СУЩНОСТИ ===
                if (world instanceof Level _level) {
                    ResourceLocation id = new ResourceLocation("the_harasser", "the_harasser_eyes_paralysis");
                    // The type comes from the Forge registry by id, and a null result is reported
                    // instead of spawned.
                    EntityType<?> entityType = ForgeRegistries.ENTITY_TYPES.getValue(id);
                
                    if (entityType != null) {
                        Entity newEntity = entityType.m_20615_(_level);
                        if (newEntity != null) {
                            // Adding 0.5 to x and z centres the mob in its cell, while y stays at
                            // the cell's floor.
                            newEntity.m_6034_(
                                spawnPos.m_123341_() + 0.5,
                                spawnPos.m_123342_(),
                                spawnPos.m_123343_() + 0.5
                            );
                        
                            double dx = bedPos.m_123341_() - spawnPos.m_123341_();
                            double dz = bedPos.m_123343_() - spawnPos.m_123343_();
                            // atan2 gives the angle from the mob to the bed, and subtracting 90
                            // converts it to yaw. Example: spawn at (100, 64, 202) and bed at
                            // (100, 64, 200) give dx = 0 and dz = -2. atan2 then gives -90 and the
                            // yaw becomes -180, facing negative z, back toward the bed.
                            float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
                            newEntity.m_146922_(yaw);
                            // The same yaw is passed to the second setter as well, so both
                            // rotations point the same way.
                            newEntity.m_5616_(yaw);
                        
                            // The mob is added to the level only after its position and rotation
                            // are set, so it appears already placed and turned.
                            _level.m_7967_(newEntity);
                            System.out.println("the_harasser_eyes_paralysis заспавнен!");
                        } else {
                            System.out.println("Не удалось создать сущность the_harasser_eyes_paralysis");
                        }
                    } else {
                        System.out.println("Не найден тип сущности the_harasser:the_harasser_eyes_paralysis");
                    }
                } else {
                    System.out.println("world не является Level");
                }
            }
        });
    }
}
