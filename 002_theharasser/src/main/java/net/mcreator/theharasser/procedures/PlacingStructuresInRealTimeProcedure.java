package net.mcreator.theharasser.procedures;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class PlacingStructuresInRealTimeProcedure {

    /**
     * This is a separate single daemon thread from the torch scheduler, so the two features never
     * wait on each other.
     */
    private static final ScheduledExecutorService SCHEDULER =
        Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "StructureScheduler");
            t.setDaemon(true);
            return t;
        });

    private static final Map<UUID, List<ScheduledFuture<?>>> ACTIVE_TASKS = new ConcurrentHashMap<>();

    /**
     * One entry is picked uniformly per event, so list order has no effect.
     */
    private static final List<ResourceLocation> STRUCTURES = Arrays.asList(
        new ResourceLocation("the_harasser", "cobblestone_building_1"),
        new ResourceLocation("the_harasser", "cobblestone_building_2"),
        new ResourceLocation("the_harasser", "fence_post_head"),
        new ResourceLocation("the_harasser", "herobrine_totem_parody"),
        new ResourceLocation("the_harasser", "littlefences_web"),
        new ResourceLocation("the_harasser", "netherstairs_pillar"),
        new ResourceLocation("the_harasser", "nezerack_cross"),
        new ResourceLocation("the_harasser", "nezerrak_pillar_observers"),
        new ResourceLocation("the_harasser", "redstone_upsidedown_cross"),
        new ResourceLocation("the_harasser", "web_weird_pole")
    );

    // ======================================================
    // EVENTOS
    // ======================================================

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player.m_9236_(), event.player);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID uuid = event.getEntity().m_20148_();
        List<ScheduledFuture<?>> tasks = ACTIVE_TASKS.remove(uuid);
        if (tasks != null) {
            for (ScheduledFuture<?> f : tasks) {
                if (f != null) f.cancel(false);
            }
        }
    }

    // ======================================================
    // EXECUÇÃO PRINCIPAL
    // ======================================================

    public static void execute(LevelAccessor world, Player eventPlayer) {
        execute(null, world, eventPlayer);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Player eventPlayer) {
        try {
            if (world.m_5776_()) return;
            if (!(world instanceof ServerLevel serverLevel)) return;
            if (!TheHarasserCfgConfiguration.PLACING_STRUCTURES_IN_REAL_TIME.get()) return;

            int playerCount = ServerLifecycleHooks.getCurrentServer().m_7416_();
            if (playerCount <= 0) return;

            // With 5 players each roll passes at 0.000005, so server-wide the rate stays near
            // 0.000025 per tick, about once every 40,000 ticks.
            double chance = 0.000025d / playerCount;
            if (Math.random() >= chance) return;
            if (eventPlayer == null || eventPlayer.m_213877_()) return;

            // Math.random() is below 1, so the index always falls in 0..size-1. The rotation pick
            // works the same way.
            ResourceLocation structureKey = STRUCTURES.get((int)(Math.random() * STRUCTURES.size()));
            Rotation rotation = Rotation.values()[(int)(Math.random() * Rotation.values().length)];

            // Encontrar posição segura
            BlockPos placePos = findPlacementPosition(serverLevel, eventPlayer, 52, 3);
            if (placePos == null) return; // Se não achou posição clara, aborta

            final ServerLevel finalWorld = serverLevel;
            final Player targetPlayer = eventPlayer;
            final ResourceLocation finalStructure = structureKey;
            final Rotation finalRotation = rotation;
            final BlockPos finalPos = placePos;

            UUID playerId = targetPlayer.m_20148_();
            // Any structure still pending for this player is cancelled so only the newest one is
            // placed.
            List<ScheduledFuture<?>> oldTasks = ACTIVE_TASKS.remove(playerId);
            if (oldTasks != null) {
                for (ScheduledFuture<?> f : oldTasks) {
                    if (f != null) f.cancel(false);
                }
            }

            List<ScheduledFuture<?>> newTasks = Collections.synchronizedList(new ArrayList<>());

            // Zero delay: the scheduler thread only forwards the work to the executor from
            // m_7654_().
            ScheduledFuture<?> task = SCHEDULER.schedule(() -> {
                finalWorld.m_7654_().execute(() -> {
                    try {
                        if (!targetPlayer.m_213877_() && targetPlayer.m_9236_() == finalWorld) {
                            placeStructure(finalWorld, finalStructure, finalPos, finalRotation);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        List<ScheduledFuture<?>> tasks = ACTIVE_TASKS.get(playerId);
                        if (tasks != null) {
                            tasks.removeIf(f -> f.isDone() || f.isCancelled());
                            if (tasks.isEmpty()) ACTIVE_TASKS.remove(playerId);
                        }
                    }
                });
            }, 0, TimeUnit.MILLISECONDS);

            newTasks.add(task);
            ACTIVE_TASKS.put(playerId, newTasks);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ======================================================
    // Busca posição livre e segura
    // ======================================================

    private static BlockPos findPlacementPosition(ServerLevel world, Player player, int maxRadius, int minRadius) {
        int playerX = (int)player.m_20185_();
        int playerY = (int)player.m_20186_();
        int playerZ = (int)player.m_20189_();

        Random random = new Random();

        // tenta até 255 posições antes de desistir
        for (int attempt = 0; attempt < 255; attempt++) {
            double angle = random.nextDouble() * 2.0 * Math.PI;
            // The square root spreads points evenly over the ring's area instead of bunching them
            // near the player. For example, u=0.25 gives 3 + 49*0.5 = 27.5.
            double radius = minRadius + (maxRadius - minRadius) * Math.sqrt(random.nextDouble());

            int dx = (int)(radius * Math.cos(angle));
            int dz = (int)(radius * Math.sin(angle));

            int targetX = playerX + dx;
            int targetZ = playerZ + dz;

            int startY = playerY + 10;
            int endY = playerY - 20;

            for (int y = startY; y >= endY; y--) {
                BlockPos checkPos = new BlockPos(targetX, y, targetZ);
                BlockState state = world.m_8055_(checkPos);

                if (state.m_280296_()
                    && state.m_60819_().m_76178_()
                    && !state.m_247087_()
                    && hasSpaceAbove(world, checkPos, 3, 6)) { // raio 3, 6 de altura

                    return checkPos; // encontrou um chão livre
                }
            }
        }

        return null;
    }

    /**
     * Checks a (2r+1)x(2r+1) footprint on layers 1..height above the ground; the ground layer
     * itself is not checked. With r=3 and h=6 that is 7*7*6 = 294 reads, ending at the first
     * blocking one.
     */
    private static boolean hasSpaceAbove(ServerLevel world, BlockPos groundPos, int radius, int height) {
        int baseX = groundPos.m_123341_();
        int baseY = groundPos.m_123342_();
        int baseZ = groundPos.m_123343_();

        for (int y = 1; y <= height; y++) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos checkPos = new BlockPos(baseX + dx, baseY + y, baseZ + dz);
                    BlockState state = world.m_8055_(checkPos);
                    if (state.m_280296_() && !state.m_247087_()) {
                        return false; // espaço ocupado por bloco sólido
                    }
                }
            }
        }
        return true;
    }



    private static void placeStructure(ServerLevel world, ResourceLocation structureKey, BlockPos pos, Rotation rotation) {
        StructureTemplate template = world.m_215082_().m_230359_(structureKey);
        if (template == null) {
         
            return;
        }

        StructurePlaceSettings settings = new StructurePlaceSettings()
            .m_74379_(rotation)
            .m_74377_(Mirror.NONE)
            .m_74392_(false);

        template.m_230328_(world, pos, pos, settings, world.f_46441_, 3);

    }
}
