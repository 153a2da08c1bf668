package net.mcreator.theharasser.procedures;

import javax.annotation.Nullable;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.mcreator.theharasser.network.TheHarasserModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class OnPlyEntersWorldFirstTimeProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// This runs on every login. The ply_first_time_in_world flag is what limits the seeding
		// below to a single run.
		execute(event, event.getEntity().m_9236_());
	}

	/**
	 * This is an entry point for callers that have no event. It passes null, and execute never
	 * reads the event.
	 */
	public static void execute(LevelAccessor world) {
		// Because this path skips the login event, the same first-time guard applies however
		// execute is reached.
		execute(null, world);
	}

	/**
	 * Seeds every event timer in MapVariables once, using the configured MIN/MAX tick range for
	 * each. The timers belong to the world, not to a player, so a player who joins later finds
	 * them already running.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		// When world.m_5776_() is true, nothing is read or written, so MapVariables only changes
		// on the other side.
		if (world.m_5776_())
			return;
		// Only the first call that sees false does the seeding; every later login leaves the
		// timers as they are.
		if ((TheHarasserModVariables.MapVariables.get(world).ply_first_time_in_world == false)) {
			// The flag is set and synced before any timer is seeded, so if a later line throws,
			// the remaining timers stay at whatever values they already held.
			TheHarasserModVariables.MapVariables.get(world).ply_first_time_in_world = true;
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			// Each config value is read as a double and cast to int, which truncates; for example,
			// 2400.9 becomes 2400. Nothing here checks that MIN is no greater than MAX.
			TheHarasserModVariables.MapVariables.get(world).ambient_sounds_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.AMBS_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.AMBS_MAX_TICKS.get().doubleValue());
			// A new timer should follow the same pattern as the ones here: assign it, then call
			// syncData, so every field is synced once it has been written.
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).torch_breaking_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.TRCH_BREAKING_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.TRCH_BREAKING_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).night_creaking_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.NTC_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.NTC_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).night_bushes_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.NGHT_TIME_BUSHES_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.NGHT_TIME_BUSHES_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).red_torch_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.PL_RED_TORCHES_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.PL_RED_TORCHES_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).blocks_brocker_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.BLOCKS_BROCKER_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.BLOCKS_BROCKER_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).doors_opening_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.MYSTIC_DOORS_OPENING_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.MYSTIC_DOORS_OPENING_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).signs_placement_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.SIGNS_PLACEMENT_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.SIGNS_PLACEMENT_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			// The doors and windows knocking timers read config entries ending in _TIMER rather
			// than _TICKS; keep those names when editing them.
			TheHarasserModVariables.MapVariables.get(world).doors_knocking_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.DOORS_KNOCKING_MIN_TIMER.get().doubleValue(), (int) TheHarasserCfgConfiguration.DOORS_KNOCKING_MAX_TIMER.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).knocking_windows_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.WINDOWS_KNOCKING_MIN_TIMER.get().doubleValue(), (int) TheHarasserCfgConfiguration.WINDOWS_KNOCKING_MAX_TIMER.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).hunger_event_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.HUNGER_EVENT_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.HUNGER_EVENT_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).nausea_event_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.NAUSEA_EVENT_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.NAUSEA_EVENT_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).structures_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.PLACING_STRUCTURES_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.PLACING_STRUCTURES_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).soul_torch_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.PLACING_SOUL_TORCHES_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.PLACING_SOUL_TORCHES_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).approaching_face_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.APPROACHING_FACE_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.APPROACHING_FACE_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).hallucinations_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.HALLUCINATIONS_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.HALLUCINATIONS_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).sleepwatch_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.SLEEPWATCH_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.SLEEPWATCH_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).the_harasser_watch_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.WATCH_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.WATCH_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).the_harasser_stare_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.STARE_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.STARE_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).the_harasser_roaming_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.ROAMING_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.ROAMING_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).the_harasser_sky_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.SKY_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.SKY_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).the_harasser_seeks_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.SEEKS_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.SEEKS_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).the_harasser_chase_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.CHASE_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.CHASE_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).the_harasser_behind_spawn_timer = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.BEHIND_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.BEHIND_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
