/*
 * Runs once for each eyes digging encounter mob on its first handled living tick. It marks the mob
 * handled, makes it invulnerable through a server command and turns it to look at the nearest
 * player. It also queues a task for ten ticks later that glitches and affects the nearest player,
 * plays a sound and removes the mob. The persistent flag limits the whole sequence to one pass per
 * mob, and every later tick returns at the flag check. The delayed task works from the coordinates
 * captured on that first tick, not from where the mob stands by then.
 */
package net.mcreator.theharasser.procedures;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.theharasser.DiggingEncounterGlitch;
import net.mcreator.theharasser.TheHarasserMod;
import net.mcreator.theharasser.entity.TheHarasserEyesDiggingEncounterEntity;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class TheHarasserEyesDiggingEncounterAIProcedure {

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        // Every living entity in every loaded level passes through here each tick, and the type
        // check in execute filters out all but the encounter mob.
        execute(event, event.getEntity().m_9236_(),
                event.getEntity().m_20185_(),
                event.getEntity().m_20186_(),
                event.getEntity().m_20189_(),
                event.getEntity()
        );
    }

    /**
     * Entry point without an event, for callers outside the tick handler; it runs the same checks.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        // Проверка entity
        if (entity == null) {
            return;
        }

        // Проверка что это нужная мобша
        if (!(entity instanceof TheHarasserEyesDiggingEncounterEntity)) {
            return;
        }

        // Проверка флага "уже обработан"
        if (entity.getPersistentData().m_128471_("glitchHandled")) {
            return;
        }
        // The flag is set before any work, so an exception thrown later in the setup cannot make
        // the sequence repeat on the next tick.
        entity.getPersistentData().m_128379_("glitchHandled", true);

        // Команда: делает сущность неуязвимой
        if (world instanceof ServerLevel serverLevel) {
            // Permission level 4 is given to the command source so the data command is allowed to
            // run.
            try {
                // The command runs as this entity, so @s is the one being processed. Any exception
                // from the command is swallowed so the rest of the setup still runs.
                serverLevel.m_7654_().m_129892_().m_230957_(
                        new CommandSourceStack(
                                CommandSource.f_80164_,
                                new Vec3(x, y, z),
                                Vec2.f_82462_,
                                serverLevel,
                                4,
                                "",
                                Component.m_237113_(""),
                                serverLevel.m_7654_(),
                                entity
                        ).m_81324_(),
                        "data merge entity @s {Invulnerable:1b}"
                );
            } catch (Exception ignored) {}
        }

        // 1️⃣ Поиск ближайшего игрока (безопасно, без NPE)
        Player nearestPlayer = null;
        // Starting at Double.MAX_VALUE lets the first player always become the candidate. With the
        // strict comparison below, a tie keeps the player listed first.
        double nearestDist = Double.MAX_VALUE;
        if (world instanceof ServerLevel) {
            // The query box is built around the mob's position with 255 on each axis. With no
            // player inside it, nearestPlayer stays null and the look step is skipped.
            List<Player> players = world.m_6443_(
                    Player.class,
                    AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255),
                    e -> true
            );
            for (Player player : players) {
                double dist = player.m_20275_(x, y, z);
                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearestPlayer = player;
                }
            }
        }

        // 2️⃣ Смотрим на игрока
        if (nearestPlayer != null) {
            // The target point is one block above the player's position, so the mob aims above the
            // feet.
            entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                    new Vec3(nearestPlayer.m_20185_(), nearestPlayer.m_20186_() + 1, nearestPlayer.m_20189_()));
        }

        // 3️⃣ Через 10 тиков — контролированный "самоликвид"
        TheHarasserMod.queueServerWork(10, () -> {
            try {
                // Ten ticks have passed, so the mob may already be gone, for example through the
                // health check at the end of execute; this guard ends the task in that case.
                if (world == null || entity == null || entity.m_213877_()) return;
                if (!(world instanceof ServerLevel level)) return;

                // Находим ближайшего игрока
                Player nearestPlayerDelayed = null;
                double nearestDistDelayed = Double.MAX_VALUE;
                // The search is repeated instead of reusing nearestPlayer because players may have
                // moved or left during the delay. It is still centred on the first tick's x, y and
                // z.
                List<Player> playersDelayed = level.m_6443_(
                        Player.class,
                        AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255),
                        e -> true
                );
                for (Player player : playersDelayed) {
                    double dist = player.m_20275_(x, y, z);
                    if (dist < nearestDistDelayed) {
                        nearestDistDelayed = dist;
                        nearestPlayerDelayed = player;
                    }
                }

                // Триггерим глитч (15 тиков)
                if (nearestPlayerDelayed != null) {
                    // The value 15 is passed as the glitch length in ticks.
                    DiggingEncounterGlitch.triggerGlitch(nearestPlayerDelayed, 15);
                }

                // Эффект на ближайшего игрока (120 тиков)
                if (nearestPlayerDelayed != null && !nearestPlayerDelayed.m_9236_().m_5776_()) {
                    // The effect lasts 120 ticks at amplifier 1, which is one level above the
                    // base, and it is neither ambient nor visible.
                    nearestPlayerDelayed.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 120, 1, false, false));
                }

                // Звук
                ResourceLocation soundLocation = new ResourceLocation("the_harasser:eyes_glitch");
                // If the sound id is not registered the lookup gives nothing, and the null check
                // then skips the sound instead of failing.
                SoundEvent soundEvent = ForgeRegistries.SOUND_EVENTS.getValue(soundLocation);
                if (soundEvent != null && level != null) {
                    // A volume of 32 lets the sound carry far past the default range. It plays at
                    // the block containing the original position.
                    level.m_5594_(null, BlockPos.m_274561_(x, y, z), soundEvent, SoundSource.MASTER, 32.0f, 1.0f);
                }

                // Удаляем моба
                if (!entity.m_9236_().m_5776_()) {
                    entity.m_146870_();
                }

            } catch (Exception ex) {
                // Any failure inside the delayed task is printed and dropped, so the mob stays in
                // the world if a step before the removal throws.
                ex.printStackTrace();
            }
        });

        // 4️⃣ Здоровье: если оно на нуле — удаляем моба
        if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 0) {
            if (!entity.m_9236_().m_5776_()) {
                entity.m_146870_();
            }
        }
    }
}
