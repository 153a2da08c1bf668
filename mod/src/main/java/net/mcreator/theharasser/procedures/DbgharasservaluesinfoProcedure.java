/*
 * Writes a block of info-level log lines listing the spawn timers and two flags kept in the
 * world's TheHarasserModVariables.MapVariables, one "name: value" line each, so their current
 * state can be read from the log. It changes no state and returns nothing.
 */
package net.mcreator.theharasser.procedures;

import net.mcreator.theharasser.TheHarasserMod;
import net.mcreator.theharasser.network.TheHarasserModVariables;
import net.minecraft.world.level.LevelAccessor;

public class DbgharasservaluesinfoProcedure {
	public static void execute(LevelAccessor world) {
		// The single-space lines written before and after the values set the block apart from
		// other log output.
		TheHarasserMod.LOGGER.info(" ");
		TheHarasserMod.LOGGER.info("The Harasser Values Info:");
		// MapVariables.get(world) is called again for each line instead of being held in a local,
		// but every value comes from the same world. Each value is joined by string concatenation,
		// so whatever its type it prints in Java's default text form after the label.
		TheHarasserMod.LOGGER.info("time_to_silhouette_wr_spawn: " + (TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_wr_spawn));
		TheHarasserMod.LOGGER.info("time_to_silhouette_stalk_spawn: " + (TheHarasserModVariables.MapVariables.get(world).time_to_silhouette_stalk_spawn));
		TheHarasserMod.LOGGER.info("time_to_faker_spawn: " + (TheHarasserModVariables.MapVariables.get(world).time_to_faker_spawn));
		TheHarasserMod.LOGGER.info("time_to_eyes_stalk_spawn: " + (TheHarasserModVariables.MapVariables.get(world).time_to_eyes_stalk_spawn));
		TheHarasserMod.LOGGER.info("time_to_true_form_stalk_spawn: " + (TheHarasserModVariables.MapVariables.get(world).time_to_true_form_stalk_spawn));
		TheHarasserMod.LOGGER.info("time_to_true_form_fatal_encounter_spawn: " + (TheHarasserModVariables.MapVariables.get(world).time_to_true_form_fatal_encounter_spawn));
		TheHarasserMod.LOGGER.info("time_to_second_form_roamer_spawn: " + (TheHarasserModVariables.MapVariables.get(world).time_to_second_form_roamer_spawn));
		TheHarasserMod.LOGGER.info("time_to_second_form_seeker_spawn: " + (TheHarasserModVariables.MapVariables.get(world).time_to_second_form_seeker_spawn));
		TheHarasserMod.LOGGER.info("there_is_no_harasser: " + (TheHarasserModVariables.MapVariables.get(world).there_is_no_harasser));
		TheHarasserMod.LOGGER.info("is_the_ply_enter_world_first_time: " + (TheHarasserModVariables.MapVariables.get(world).is_the_ply_enter_world_first_time));
		TheHarasserMod.LOGGER.info(" ");
	}
}
