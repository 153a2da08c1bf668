/*
 * Spawns the the_harasser_eyes_stalk entity on the server at a random dark, empty spot near a
 * player. spawnEyesStalk first tries 500 random positions within 28 blocks of the player through
 * findDarkSpot, then 500 more within 64. findDarkSpot keeps a position only if it passes m_46749_,
 * lies in the build height range and passes isValidSpawn. If both searches fail, or the entity
 * type is not in the registry, nothing spawns. The setup handlers in this class do no work.
 */
package net.mcreator.theharasser;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheHarasserEyesStalkSpawn {
    /**
     * One generator is shared by every search, so calls draw from a single sequence rather than
     * creating a new generator each time.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event) {
        // Можно оставить пустым, если нечего инициализировать
    }

    @Mod.EventBusSubscriber
    private static class ForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {
            // Можно оставить пустым, если нечего загружать
        }

        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void clientLoad(FMLClientSetupEvent event) {
            // Можно оставить пустым, если нечего загружать
        }
    }

    public static void spawnEyesStalk(Player player) {
        if (player == null) {
            return;
        }

        Level world = player.m_9236_();
        if (world.m_5776_()) {
            return; // Работаем только на сервере
        }

        BlockPos center = player.m_20183_();
        int attempts = 500; // Сколько попыток искать спавн-позицию

        // Сначала ищем рядом с игроком (например, в радиусе 28 блоков)
        BlockPos spawnPos = findDarkSpot(world, center, 28, attempts);

        // Если рядом не нашли, ищем в диапазоне 64 блока
        if (spawnPos == null) {
            spawnPos = findDarkSpot(world, center, 64, attempts);
        }

        if (spawnPos != null) {
            // Получаем тип сущности (после регистрации)
            EntityType<?> entityType = BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("the_harasser", "the_harasser_eyes_stalk"));
            // A missing registration is reported on standard error and the spawn is abandoned.
            if (entityType == null) {
                System.err.println("[TheHarasser] Ошибка: сущность the_harasser_eyes_stalk не зарегистрирована!");
                return;
            }

            Entity entity = entityType.m_20615_(world);
            if (entity != null) {
                // The entity is placed at the centre of the block in x and z and at the block's
                // lower face in y.
                entity.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
                world.m_7967_(entity);
            }
        }
    }

    private static BlockPos findDarkSpot(Level world, BlockPos center, int radius, int maxAttempts) {
        for (int i = 0; i < maxAttempts; i++) {
            // Offsets fall in -radius to radius on each axis, which makes a cube, not a sphere;
            // with radius 28, nextInt(57) yields 0 to 56, and minus 28 gives -28 to 28.
            int dx = RANDOM.nextInt(2 * radius + 1) - radius;
            int dz = RANDOM.nextInt(2 * radius + 1) - radius;
            int dy = RANDOM.nextInt(2 * radius + 1) - radius;

            BlockPos candidate = center.m_7918_(dx, dy, dz);

            if (world.m_46749_(candidate)) {
                // The lower bound is inclusive and the upper exclusive, so positions below the
                // bottom layer, or at or above the top, are skipped before any block is read.
                if (candidate.m_123342_() >= world.m_141937_() && candidate.m_123342_() < world.m_151558_()) {
                    if (isValidSpawn(world, candidate)) {
                        return candidate;
                    }
                }
            }
        }
        // A null after maxAttempts misses tells the caller to widen the search or give up; with
        // 500 per pass, one call makes at most 1000 tries.
        return null;
    }

    private static boolean isValidSpawn(Level world, BlockPos pos) {
        // Block light and sky light must both be exactly zero, so any spot reached by either kind
        // of light is refused.
        if (world.m_45517_(LightLayer.BLOCK, pos) != 0) {
            return false;
        }

        if (world.m_45517_(LightLayer.SKY, pos) != 0) {
            return false;
        }

        BlockState state = world.m_8055_(pos);
        // The block at the spot must pass m_60795_ and the block below must fail that same test;
        // the block below must also satisfy m_60819_().m_76178_() and m_60838_ with the world and
        // its own position.
        if (!state.m_60795_()) {
            return false;
        }

        BlockPos belowPos = pos.m_7495_();
        BlockState belowState = world.m_8055_(belowPos);

        if (belowState.m_60795_()) {
            return false;
        }

        if (!belowState.m_60819_().m_76178_()) {
            return false;
        }

        if (!belowState.m_60838_(world, belowPos)) {
            return false;
        }

        return true;
    }
}
