/*
 * Drives the mod's encounters from player ticks. On each end-of-tick it first plays a one-time
 * intro for a nearby fatal-encounter entity. It then records in world-shared map variables whether
 * any of ten encounter entity types is near the ticking player, and advances eight shared spawn
 * countdowns. Each countdown drains only while the difficulty is not peaceful, no encounter entity
 * is near and its config switch is on; at zero or below, the matching spawn class is called with
 * the ticking player and the countdown is redrawn from config min and max ticks. Because the
 * countdowns live in TheHarasserModVariables.MapVariables, every player's tick drains the same
 * counters. Each change is followed by syncData, and the nearby flag must be written before the
 * countdown blocks that read it.
 */
package net.mcreator.theharasser.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.mcreator.theharasser.StaticScreenOverlay;
import net.mcreator.theharasser.TheHarasserEyesStalkSpawn;
import net.mcreator.theharasser.TheHarasserFakerSpawn;
import net.mcreator.theharasser.TheHarasserFatalEncounterSpawn;
import net.mcreator.theharasser.TheHarasserMod;
import net.mcreator.theharasser.TheHarasserSeeksSpawn;
import net.mcreator.theharasser.TheHarasserSilhouetteAltSpawn;
import net.mcreator.theharasser.TheHarasserSilhouetteWallsEscapeSpawn;
import net.mcreator.theharasser.TheHarasserTrueFormStalkSpawn;
import net.mcreator.theharasser.TheHarassserRoamerSpawn;
import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.mcreator.theharasser.entity.TheHarasserEyesDiggingEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesParalysisEntity;
import net.mcreator.theharasser.entity.TheHarasserEyesStalkEntity;
import net.mcreator.theharasser.entity.TheHarasserFakerEntity;
import net.mcreator.theharasser.entity.TheHarasserSecondFormEntity;
import net.mcreator.theharasser.entity.TheHarasserSeeksEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteAltEntity;
import net.mcreator.theharasser.entity.TheHarasserSilhouetteEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormFatalEncounterEntity;
import net.mcreator.theharasser.entity.TheHarasserTrueFormStalkEntity;
import net.mcreator.theharasser.network.TheHarasserModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber
public class TheHarasserOnPlyTickProcedure {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both a START and an END phase of each player tick; taking only
        // END keeps the shared countdowns from being drained twice per tick.
        if (event.phase == TickEvent.Phase.END) {
            // The world and x, y, z arguments are all taken from the ticking player, so every box
            // query below is centered on that player; the event is carried along but never read
            // below.
            execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
        }
    }

    /**
     * Overload for callers without an event; it forwards null for the event. Any entity passed
     * here must be a Player whenever a branch below fires, because those branches cast it to
     * Player.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        // A null entity ends the call before any map variable is read or written.
        if (entity == null)
            return;
        // entply is set to entity right before each cast below and carries nothing from one branch
        // to the next.
        Entity entply = null;
        // Play the fatal encounter intro once, while the nearest encounter entity has not finished it yet
        if ((!((world.m_6443_(TheHarasserTrueFormFatalEncounterEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()))
                && !(((world.m_6443_(TheHarasserTrueFormFatalEncounterEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).stream()
                .sorted(new Object() {
                    // Local comparator factory that orders entities by m_20275_ measured to the
                    // tick position, so after sorting, findFirst yields the entity with the
                    // smallest value.
                    Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                        return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
                    }
                }.compareDistOf(x, y, z)).findFirst().orElse(null) instanceof TheHarasserTrueFormFatalEncounterEntity _datEntL2
                && _datEntL2.m_20088_().m_135370_(TheHarasserTrueFormFatalEncounterEntity.DATA_cosmetic_on_spawn_completed) instanceof Boolean _setval) ? _setval : false)))) {
            // Reached only when at least one fatal-encounter entity is in the box and the first
            // one after sorting does not hold true in DATA_cosmetic_on_spawn_completed; a value
            // that is not a Boolean is read as false, which lets the intro run.
            entply = entity;
            // The overlay goes only to this player, while the chat line below goes to every player
            // through the @a selector.
            StaticScreenOverlay.showOverlay((Player) entply, 10);
            // The tellraw command runs through the server's command dispatcher with a source at
            // permission level 4, so it may run the command; on a level that is not a ServerLevel
            // the message is skipped.
            if (world instanceof ServerLevel _level)
                _level
                        .m_7654_()
                        .m_129892_()
                        .m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
                                Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
                                "tellraw @a {\"text\":\"RUN.\",\"color\":\"red\",\"bold\":true}");
            // A second RUN. may follow after the delay of 10 given to queueServerWork: the lambda
            // captures world and this tick's x, y, z, and resends only when Math.random() falls
            // below 0.5, so about half of the intros show the line twice.
            TheHarasserMod.queueServerWork(10, () -> {
                if (Math.random() < 0.5) {
                    if (world instanceof ServerLevel _level)
                        _level
                                .m_7654_()
                                .m_129892_()
                                .m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
                                        Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
                                        "tellraw @a {\"text\":\"RUN.\",\"color\":\"red\",\"bold\":true}");
                }
            });
            if (world instanceof Level _level) {
                if (!_level.m_5776_()) {
                    // On the server, the sound is broadcast from the player's position. On the
                    // client, the else branch plays it locally and does not send it. A volume of 255
                    // rather than 1 lets the sound carry far beyond the usual range.
                    _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                            ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:fatal_encounter")), SoundSource.MASTER, 255,
                            1);
                } else {
                    _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_harasser:fatal_encounter")), SoundSource.MASTER,
                            255, 1, false);
                }
            }
            // The sorted query runs again and its first entity gets its completion flag set to
            // true, which makes the check at the top fail on later ticks, so the overlay, message
            // and sound do not repeat every tick.
            if ((world.m_6443_(TheHarasserTrueFormFatalEncounterEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).stream()
                    .sorted(new Object() {
                        Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
                            return Comparator.comparingDouble(_entcnd -> _entcnd.m_20275_(_x, _y, _z));
                        }
                    }.compareDistOf(x, y, z)).findFirst().orElse(null) instanceof TheHarasserTrueFormFatalEncounterEntity _datEntSetL)) {
                _datEntSetL.m_20088_().m_135381_(TheHarasserTrueFormFatalEncounterEntity.DATA_cosmetic_on_spawn_completed, true);
            }
        }
        // The same box is queried for ten entity classes; the flag becomes true only when all ten
        // lists are empty, and the && chain stops querying at the first non-empty list.
        if ((world.m_6443_(TheHarasserEyesDiggingEncounterEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()
                && (world.m_6443_(TheHarasserEyesParalysisEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())
                && ((world.m_6443_(TheHarasserEyesStalkEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())
                && (world.m_6443_(TheHarasserFakerEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())
                && ((world.m_6443_(TheHarasserSilhouetteEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())
                && (world.m_6443_(TheHarasserSilhouetteAltEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())
                && ((world.m_6443_(TheHarasserTrueFormFatalEncounterEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())
                && (world.m_6443_(TheHarasserTrueFormStalkEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())
                && ((world.m_6443_(TheHarasserSecondFormEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty())
                && (world.m_6443_(TheHarasserSeeksEntity.class, AABB.m_165882_(new Vec3(x, y, z), 255, 255, 255), e -> true).isEmpty()))))))) {
            // The flag is one world-wide value written and synced on every tick, changed or not,
            // so it reflects the surroundings of whichever player ticked last; it is set before
            // the countdowns so they read the result for this same player.
            TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser = true;
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        } else {
            // Any encounter entity near this player pauses all eight countdowns for this tick
            // without resetting them.
            TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser = false;
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // Timers are shared by all players, so each player tick counts down a fraction based on the player count
        if (!(world.m_46791_() == Difficulty.PEACEFUL)
                && ((TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser)
                && ((TheHarasserCfgConfiguration.SPAWN_SILHOUETTE_WALLS_HIDE.get() == true)
                && (TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_wr_spawn > 0)))) {
            // Worked example: with 4 players the divisor is 4, so each player tick removes 0.25
            // and the four ticks together remove 1, a drain of one unit per game tick whatever the
            // player count; with 1 player each tick removes 1. On a client-side level the count
            // comes from the client's list size instead of the server.
            TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_wr_spawn = TheHarasserModVariables.MapVariables.get(world)
                    .time_to_silhouette_wr_spawn
                    - 1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_());
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // This check stands apart from the gate above and ignores difficulty, the flag and the
        // config switch, so a timer already at or below zero fires on the next player tick even
        // while draining is paused. Only the player whose tick first sees it fire gets the spawn,
        // since the reset lifts the shared timer before any other player ticks.
        if (TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_wr_spawn <= 0) {
            entply = entity;
            TheHarasserSilhouetteWallsEscapeSpawn.spawnSilhouette((Player) entply);
            // The next wait is drawn from a fresh RandomSource with the configured min and max
            // ticks; each config value passes through double and is then truncated to int, so a
            // value such as 1200.9 would become 1200.
            TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_wr_spawn = Mth.m_216271_(RandomSource.m_216327_(),
                    (int) ((double) TheHarasserCfgConfiguration.SPAWN_MIN_TICKS_SILHOUETTE_WALLS_HIDE.get()),
                    (int) ((double) TheHarasserCfgConfiguration.SPAWN_MAX_TICKS_SILHOUETTE_WALLS_HIDE.get()));
            // Syncing after the reset replaces the zero or negative value in the stored variables
            // with the new wait.
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // Same gate for the silhouette stalk timer, switched by SPAWN_SILHOUETTE_STALK and drained
        // by the same per-player fraction.
        if (!(world.m_46791_() == Difficulty.PEACEFUL)
                && ((TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser)
                && ((TheHarasserCfgConfiguration.SPAWN_SILHOUETTE_STALK.get() == true)
                && (TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_stalk_spawn > 0)))) {
            TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_stalk_spawn = TheHarasserModVariables.MapVariables.get(world)
                    .time_to_silhouette_stalk_spawn
                    - 1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_());
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // At or below zero, the alternate silhouette spawn runs for the ticking player and the
        // timer is redrawn from the SILHOUETTE_STALK min and max.
        if (TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_stalk_spawn <= 0) {
            entply = entity;
            TheHarasserSilhouetteAltSpawn.spawnSilhouette((Player) entply);
            TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_stalk_spawn = Mth.m_216271_(RandomSource.m_216327_(),
                    (int) ((double) TheHarasserCfgConfiguration.SPAWN_MIN_TICKS_SILHOUETTE_STALK.get()),
                    (int) ((double) TheHarasserCfgConfiguration.SPAWN_MAX_TICKS_SILHOUETTE_STALK.get()));
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // The no-harasser flag is not recomputed after a spawn in this call, so the blocks from
        // here on still read the value set at the start of the call.
        if (!(world.m_46791_() == Difficulty.PEACEFUL)
                && ((TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser)
                && ((TheHarasserCfgConfiguration.SPAWN_HARASSER_FAKER.get() == true)
                && (TheHarasserModVariables.MapVariables.get(world).time_to_faker_spawn > 0)))) {
            TheHarasserModVariables.MapVariables.get(world).time_to_faker_spawn = TheHarasserModVariables.MapVariables.get(world).time_to_faker_spawn
                    - 1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_());
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // The timers are checked in a fixed order, so if several reach zero on the same tick,
        // their spawns all run for this one player in that order within one call.
        if (TheHarasserModVariables.MapVariables.get(world).time_to_faker_spawn <= 0) {
            entply = entity;
            TheHarasserFakerSpawn.spawnFaker((Player) entply);
            TheHarasserModVariables.MapVariables.get(world).time_to_faker_spawn = Mth.m_216271_(RandomSource.m_216327_(),
                    (int) ((double) TheHarasserCfgConfiguration.SPAWN_MIN_TICKS_HARASSER_FAKER.get()),
                    (int) ((double) TheHarasserCfgConfiguration.SPAWN_MAX_TICKS_HARASSER_FAKER.get()));
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // The true form stalk timer follows the same gate, switched by
        // SPAWN_HARASSER_TRUE_FORM_STALKING.
        if (!(world.m_46791_() == Difficulty.PEACEFUL)
                && ((TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser)
                && ((TheHarasserCfgConfiguration.SPAWN_HARASSER_TRUE_FORM_STALKING.get() == true)
                && (TheHarasserModVariables.MapVariables.get(world).time_to_true_form_stalk_spawn > 0)))) {
            TheHarasserModVariables.MapVariables.get(world).time_to_true_form_stalk_spawn = TheHarasserModVariables.MapVariables.get(world)
                    .time_to_true_form_stalk_spawn
                    - 1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_());
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // Its reset reads the HARASSER_TRUE_FORM_STALKING min and max ticks rather than SPAWN_
        // prefixed keys.
        if (TheHarasserModVariables.MapVariables.get(world).time_to_true_form_stalk_spawn <= 0) {
            entply = entity;
            TheHarasserTrueFormStalkSpawn.spawnStalk((Player) entply);
            TheHarasserModVariables.MapVariables.get(world).time_to_true_form_stalk_spawn = Mth.m_216271_(RandomSource.m_216327_(),
                    (int) ((double) TheHarasserCfgConfiguration.HARASSER_TRUE_FORM_STALKING_MIN_TICKS.get()),
                    (int) ((double) TheHarasserCfgConfiguration.HARASSER_TRUE_FORM_STALKING_MAX_TICKS.get()));
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // Gate for the eyes stalk timer, switched by SPAWN_EYES_STALKING.
        if (!(world.m_46791_() == Difficulty.PEACEFUL)
                && ((TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser)
                && ((TheHarasserCfgConfiguration.SPAWN_EYES_STALKING.get() == true)
                && (TheHarasserModVariables.MapVariables.get(world).time_to_eyes_stalk_spawn > 0)))) {
            TheHarasserModVariables.MapVariables.get(world).time_to_eyes_stalk_spawn = TheHarasserModVariables.MapVariables.get(world)
                    .time_to_eyes_stalk_spawn
                    - 1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_());
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // Fires the eyes stalk spawn for the ticking player and redraws the wait from
        // EYES_STALKING_MIN_TICKS and EYES_STALKING_MAX_TICKS.
        if (TheHarasserModVariables.MapVariables.get(world).time_to_eyes_stalk_spawn <= 0) {
            entply = entity;
            TheHarasserEyesStalkSpawn.spawnEyesStalk((Player) entply);
            TheHarasserModVariables.MapVariables.get(world).time_to_eyes_stalk_spawn = Mth.m_216271_(RandomSource.m_216327_(),
                    (int) ((double) TheHarasserCfgConfiguration.EYES_STALKING_MIN_TICKS.get()),
                    (int) ((double) TheHarasserCfgConfiguration.EYES_STALKING_MAX_TICKS.get()));
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // Gate for the fatal encounter timer, switched by
        // SPAWN_HARASSER_TRUE_FORM_FATAL_ENCOUNTER.
        if (!(world.m_46791_() == Difficulty.PEACEFUL)
                && ((TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser)
                && ((TheHarasserCfgConfiguration.SPAWN_HARASSER_TRUE_FORM_FATAL_ENCOUNTER.get() == true)
                && (TheHarasserModVariables.MapVariables.get(world).time_to_true_form_fatal_encounter_spawn > 0)))) {
            TheHarasserModVariables.MapVariables.get(world).time_to_true_form_fatal_encounter_spawn = TheHarasserModVariables.MapVariables.get(
                    world).time_to_true_form_fatal_encounter_spawn
                    - 1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_());
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // Any TheHarasserTrueFormFatalEncounterEntity later found in the box with its completion
        // flag unset triggers the intro block at the top of this method on a following player
        // tick.
        if (TheHarasserModVariables.MapVariables.get(world).time_to_true_form_fatal_encounter_spawn <= 0) {
            entply = entity;
            TheHarasserFatalEncounterSpawn.spawnFatalEncounter((Player) entply);
            TheHarasserModVariables.MapVariables.get(world).time_to_true_form_fatal_encounter_spawn = Mth.m_216271_(RandomSource.m_216327_(),
                    (int) ((double) TheHarasserCfgConfiguration.HARASSER_FATAL_ENCOUNTER_MIN_TICKS.get()),
                    (int) ((double) TheHarasserCfgConfiguration.HARASSER_FATAL_ENCOUNTER_MAX_TICKS.get()));
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // Gate for the second form roamer timer, switched by SPAWN_SECOND_FORM_ROAMER.
        if (!(world.m_46791_() == Difficulty.PEACEFUL)
                && ((TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser)
                && ((TheHarasserCfgConfiguration.SPAWN_SECOND_FORM_ROAMER.get() == true)
                && (TheHarasserModVariables.MapVariables.get(world).time_to_second_form_roamer_spawn > 0)))) {
            TheHarasserModVariables.MapVariables.get(world).time_to_second_form_roamer_spawn = TheHarasserModVariables.MapVariables.get(world)
                    .time_to_second_form_roamer_spawn
                    - 1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_());
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // Fires TheHarassserRoamerSpawn for the ticking player and redraws the wait from
        // ROAMING_SPAWN_MIN_TICKS and ROAMING_SPAWN_MAX_TICKS.
        if (TheHarasserModVariables.MapVariables.get(world).time_to_second_form_roamer_spawn <= 0) {
            entply = entity;
            TheHarassserRoamerSpawn.spawnRoamer((Player) entply);
            TheHarasserModVariables.MapVariables.get(world).time_to_second_form_roamer_spawn = Mth.m_216271_(RandomSource.m_216327_(),
                    (int) ((double) TheHarasserCfgConfiguration.ROAMING_SPAWN_MIN_TICKS.get()),
                    (int) ((double) TheHarasserCfgConfiguration.ROAMING_SPAWN_MAX_TICKS.get()));
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // Gate for the second form seeker timer, switched by SPAWN_SECOND_FORM_SEEKS.
        if (!(world.m_46791_() == Difficulty.PEACEFUL)
                && ((TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser)
                && ((TheHarasserCfgConfiguration.SPAWN_SECOND_FORM_SEEKS.get() == true)
                && (TheHarasserModVariables.MapVariables.get(world).time_to_second_form_seeker_spawn > 0)))) {
            TheHarasserModVariables.MapVariables.get(world).time_to_second_form_seeker_spawn = TheHarasserModVariables.MapVariables.get(world)
                    .time_to_second_form_seeker_spawn
                    - 1.0 / (world.m_5776_() ? Minecraft.m_91087_().m_91403_().m_105142_().size() : ServerLifecycleHooks.getCurrentServer().m_7416_());
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
        // The seeker timer is the last of the eight; when the call ends, each shared timer has
        // been drained by one fraction, left unchanged by its gate, or redrawn after a spawn.
        if (TheHarasserModVariables.MapVariables.get(world).time_to_second_form_seeker_spawn <= 0) {
            entply = entity;
            TheHarasserSeeksSpawn.spawnSeeks((Player) entply);
            TheHarasserModVariables.MapVariables.get(world).time_to_second_form_seeker_spawn = Mth.m_216271_(RandomSource.m_216327_(),
                    (int) ((double) TheHarasserCfgConfiguration.SEEKS_MIN_TICKS.get()),
                    (int) ((double) TheHarasserCfgConfiguration.SEEKS_MAX_TICKS.get()));
            TheHarasserModVariables.MapVariables.get(world).syncData(world);
        }
    }
}
