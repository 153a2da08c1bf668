/*
 * Decides on each block break whether to spawn an eyes digging encounter mob. The break must pass,
 * in order, the difficulty and config switches, a random roll, a check that none of eight harasser
 * forms is already near the block, and a check that the broken block sits at the breaking player's
 * head height. Only after all of these, and only on the server, is the mob created from the
 * registry and placed at the centre of the broken block.
 */
package net.mcreator.theharasser.procedures;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.mcreator.theharasser.entity.TheHarasserEyesDiggingEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesParalysisEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesStalkEntity;
import net.mcreator.theharasser.entity.TheHarasserFakerEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteAltEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormFatalEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormStalkEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TheHarasserEyesDiggingEncounterSpawnProcedure {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Получаем необходимые данные из события
        LevelAccessor world = event.getLevel();
        // Block coordinates are integers widened to double here, and the exact head-height
        // comparison in execute relies on these whole values.
        double x = event.getPos().m_123341_();
        double y = event.getPos().m_123342_();
        double z = event.getPos().m_123343_();
        
        // Вызываем основную логику
        execute(event, world, x, y, z);
    }

    private static void execute(BlockEvent.BreakEvent event, LevelAccessor world, double x, double y, double z) {
        // Проверка сложности (если мирная — выходим)
        if (world.m_46791_() == Difficulty.PEACEFUL) {
            return;
        }
        
        // Проверка конфигурации - включен ли спавн
        if (!TheHarasserCfgConfiguration.EYES_DIGGING_ENCOUNTER.get()) {
            return;
        }
        
        // 1. РАНДОМНЫЙ ШАНС (1.0 / шанс)
        double chance = TheHarasserCfgConfiguration.EYES_DIGGING_SPAWN_CHANCE.get();
        // A chance of zero or below turns this spawn off entirely, before the division below is
        // reached.
        if (chance <= 0) return; // Защита от нулевого шанса
        double randomChance = Math.random();
        // The chance value reads as one in N. With 20 the threshold is 0.05, so about 5% of
        // qualifying breaks continue. Any value between 0 and 1 gives a threshold above 1, so
        // every roll passes.
        if (randomChance >= (1.0 / chance)) {
            return;
        }

        // 2. ПРОВЕРКА СУЩЕСТВОВАНИЯ ДРУГИХ ФОРМ В МИРЕ
        
        // Глаза (копание)
        var existingEyesDigging = world.m_6443_(TheHarasserEyesDiggingEncounterEntity.class, 
            AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true);
        if (!existingEyesDigging.isEmpty()) return;
        
        // Глаза-паралич
        var existingEyesParalysis = world.m_6443_(TheHarasserEyesParalysisEntity.class, 
            AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true);
        if (!existingEyesParalysis.isEmpty()) return;
        
        // Глаза-стэлк
        var existingEyesStalk = world.m_6443_(TheHarasserEyesStalkEntity.class, 
            AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true);
        if (!existingEyesStalk.isEmpty()) return;
        
        // Фейкер
        var existingFaker = world.m_6443_(TheHarasserFakerEntity.class, 
            AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true);
        if (!existingFaker.isEmpty()) return;
        
        // Силуэт
        var existingSilhouette = world.m_6443_(TheHarasserSilhouetteEntity.class, 
            AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true);
        if (!existingSilhouette.isEmpty()) return;
        
        // Силуэт (alt)
        var existingSilhouetteAlt = world.m_6443_(TheHarasserSilhouetteAltEntity.class, 
            AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true);
        if (!existingSilhouetteAlt.isEmpty()) return;
        
        // Фатальная форма
        var existingFatal = world.m_6443_(TheHarasserTrueFormFatalEncounterEntity.class, 
            AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true);
        if (!existingFatal.isEmpty()) return;
        
        // Стэлк форма
        var existingStalk = world.m_6443_(TheHarasserTrueFormStalkEntity.class, 
            AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true);
        if (!existingStalk.isEmpty()) return;

        // Игрок, сломавший блок
        Player player = event.getPlayer();
        // Without a player on the event there is no head height to compare against, so the attempt
        // ends here.
        if (player == null) return;
        
        // 3. ПРОВЕРКА: блок на уровне головы игрока (y == floor(playerY) + 1.0)
        double curPlayerY = player.m_20186_();
        // Example: a player standing at y = 64.0 or at y = 64.7 gives 65.0. Only a block broken at
        // y = 65, level with the head, qualifies; blocks at the feet or above the head do not.
        double headBlockY = Math.floor(curPlayerY) + 1.0;
        if (y != headBlockY) return;

        // ЕСЛИ МИР НА КЛИЕНТЕ — СПАВН НЕ ДЕЛАЕМ
        if (world.m_5776_()) {
            return;
        }

        // СПАВН СУЩНОСТИ
        if (world instanceof ServerLevel serverLevel) {
            // Получаем entity type через ID
            ResourceLocation entityId = new ResourceLocation("the_harasser", "the_harasser_eyes_digging_encounter");
            // The type is fetched from the registry by id and cast without a check. If no type
            // comes back, the null check below ends the attempt.
            EntityType<TheHarasserEyesDiggingEncounterEntity> entityType = 
                (EntityType<TheHarasserEyesDiggingEncounterEntity>) BuiltInRegistries.f_256780_.m_7745_(entityId);
            
            if (entityType == null) {
                return;
            }
            
            // Создаём entity
            TheHarasserEyesDiggingEncounterEntity entity = entityType.m_20615_(serverLevel);
            if (entity == null) {
                return;
            }
            
            // Позиция (x + 0.5, y, z + 0.5)
            entity.m_6034_(x + 0.5, y, z + 0.5);
            
            // Спавним
            serverLevel.m_7967_(entity);
        }
    }
}
