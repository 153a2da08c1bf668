/*
 * Sets up a world's spawn timers the first time any player logs in. A flag in the world's shared
 * map variables records that setup has run. Eight timers are each drawn at random between a
 * configured minimum and maximum tick count. The login handler and a public overload that takes
 * only a world both lead to one private worker, which reads and writes that world's map variables
 * and syncs them after each change.
 */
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
public class OnPlyEntersTheWorldFirstTimeProcedure {
	/**
	 * Fires on every login. The world-level flag makes the rolls happen once per world, not once
	 * per player.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// The level is taken from the entity that logged in, so the rolls go into that player's
		// world.
		execute(event, event.getEntity().m_9236_());
	}

	/**
	 * This entry point is for callers without an event; it passes null, and the worker never reads
	 * the event.
	 */
	public static void execute(LevelAccessor world) {
		execute(null, world);
	}

	/**
	 * If the flag is already true, the method does nothing, so repeated calls leave existing
	 * timers untouched.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world) {
		// The flag is set and synced before any timer is rolled, so a later login sees it set and
		// never rolls the timers again.
		if (TheHarasserModVariables.MapVariables.get(world).is_the_ply_enter_world_first_time == false) {
			TheHarasserModVariables.MapVariables.get(world).is_the_ply_enter_world_first_time = true;
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			// roll each spawn timer between the configured min and max ticks
			TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_wr_spawn = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.SPAWN_MIN_TICKS_SILHOUETTE_WALLS_HIDE.get().doubleValue(), (int) TheHarasserCfgConfiguration.SPAWN_MAX_TICKS_SILHOUETTE_WALLS_HIDE.get().doubleValue());
			// Each timer is synced right after it is assigned, so synced data never lags behind
			// more than one field.
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			// Config values come back as doubles and are cast with (int), which drops the fraction
			// toward zero, so a configured 1200.9 becomes a bound of 1200.
			TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_stalk_spawn = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.SPAWN_MIN_TICKS_SILHOUETTE_STALK.get().doubleValue(), (int) TheHarasserCfgConfiguration.SPAWN_MAX_TICKS_SILHOUETTE_STALK.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).time_to_faker_spawn = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.SPAWN_MIN_TICKS_HARASSER_FAKER.get().doubleValue(), (int) TheHarasserCfgConfiguration.SPAWN_MAX_TICKS_HARASSER_FAKER.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			// Each timer reads its own min and max pair from the config, so changing one range
			// leaves the other timers' ranges as they were.
			TheHarasserModVariables.MapVariables.get(world).time_to_eyes_stalk_spawn = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.EYES_STALKING_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.EYES_STALKING_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).time_to_true_form_stalk_spawn = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.HARASSER_TRUE_FORM_STALKING_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.HARASSER_TRUE_FORM_STALKING_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			// The result is stored as-is; any counting down of these fields has to happen in other
			// code that reads the map variables.
			TheHarasserModVariables.MapVariables.get(world).time_to_true_form_fatal_encounter_spawn = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.HARASSER_FATAL_ENCOUNTER_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.HARASSER_FATAL_ENCOUNTER_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			TheHarasserModVariables.MapVariables.get(world).time_to_second_form_roamer_spawn = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.ROAMING_SPAWN_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.ROAMING_SPAWN_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
			// This is the last of the eight timers, and the sync after it sends the complete set
			// of rolled values.
			TheHarasserModVariables.MapVariables.get(world).time_to_second_form_seeker_spawn = Mth.m_216271_(RandomSource.m_216327_(), (int) TheHarasserCfgConfiguration.SEEKS_MIN_TICKS.get().doubleValue(), (int) TheHarasserCfgConfiguration.SEEKS_MAX_TICKS.get().doubleValue());
			TheHarasserModVariables.MapVariables.get(world).syncData(world);
		}
	}
}
