/*
 * Dumps world-level values held in TheHarasserModVariables.MapVariables so they can be inspected
 * while the game runs. Work happens only on the server side of the world. A real player caller
 * gets each value as its own chat line. Any other entity, a FakePlayer included, sends the same
 * values to the mod logger between a header and a dashed footer. Each value is read fresh through
 * MapVariables.get(world) at the moment it is printed, so the method changes nothing and needs no
 * call order. Both branches print the same 29 fields in the same order, so chat and log output can
 * be compared line for line.
 */
package net.mcreator.theharasser.procedures;

import net.mcreator.theharasser.TheHarasserMod;
import net.mcreator.theharasser.network.TheHarasserModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.util.FakePlayer;

/**
 * Holds no state. The static execute is its only member, so callers need no instance and nothing
 * carries over between calls.
 */
public class DBGTheHarasserProcedure {
	/**
	 * world supplies both the side check and every MapVariables lookup. entity only decides
	 * whether output goes to chat or to the log, and none of its own data is printed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before anything is printed. Unlike a non-player caller, it does
		// not even reach the log branch, so such a call leaves no trace at all.
		if (entity == null)
			return;
		// m_5776_ is the client-side flag. On a client copy of the world nothing happens, so the
		// values shown are read from the server's copy of MapVariables.
		if (!world.m_5776_()) {
			// FakePlayer is a Player subclass, so the first instanceof alone would let it through.
			// The explicit exclusion sends fake players, like non-player entities, to the log
			// branch instead of chat.
			if (entity instanceof Player && !(entity instanceof FakePlayer)) {
				// The enclosing branch already proved the entity is a Player; the pattern here
				// only binds it. The side check uses the player's own level rather than world.
				// Each line is tested and sent on its own, so one failing check would skip only
				// that line. The message is literal text in the form name: value, and the false
				// argument puts it in the chat rather than the action bar.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("ply_first_time_in_world: " + TheHarasserModVariables.MapVariables.get(world).ply_first_time_in_world), false);
				// Every following chat line repeats the same shape with a different field. Adding
				// a field means adding a line here and a matching line in the log branch, or the
				// two outputs drift apart.
				if (entity instanceof Player _player6 && !_player6.m_9236_().m_5776_())
					_player6.m_5661_(Component.m_237113_("ambient_sounds_timer: " + TheHarasserModVariables.MapVariables.get(world).ambient_sounds_timer), false);
				if (entity instanceof Player _player12 && !_player12.m_9236_().m_5776_())
					_player12.m_5661_(Component.m_237113_("night_creaking_timer: " + TheHarasserModVariables.MapVariables.get(world).night_creaking_timer), false);
				if (entity instanceof Player _player18 && !_player18.m_9236_().m_5776_())
					_player18.m_5661_(Component.m_237113_("night_bushes_timer: " + TheHarasserModVariables.MapVariables.get(world).night_bushes_timer), false);
				if (entity instanceof Player _player24 && !_player24.m_9236_().m_5776_())
					_player24.m_5661_(Component.m_237113_("torch_breaking_timer: " + TheHarasserModVariables.MapVariables.get(world).torch_breaking_timer), false);
				if (entity instanceof Player _player30 && !_player30.m_9236_().m_5776_())
					_player30.m_5661_(Component.m_237113_("red_torch_timer: " + TheHarasserModVariables.MapVariables.get(world).red_torch_timer), false);
				if (entity instanceof Player _player36 && !_player36.m_9236_().m_5776_())
					_player36.m_5661_(Component.m_237113_("blocks_brocker_timer: " + TheHarasserModVariables.MapVariables.get(world).blocks_brocker_timer), false);
				if (entity instanceof Player _player42 && !_player42.m_9236_().m_5776_())
					_player42.m_5661_(Component.m_237113_("doors_opening_timer: " + TheHarasserModVariables.MapVariables.get(world).doors_opening_timer), false);
				if (entity instanceof Player _player48 && !_player48.m_9236_().m_5776_())
					_player48.m_5661_(Component.m_237113_("signs_placement_timer: " + TheHarasserModVariables.MapVariables.get(world).signs_placement_timer), false);
				if (entity instanceof Player _player54 && !_player54.m_9236_().m_5776_())
					_player54.m_5661_(Component.m_237113_("doors_knocking_timer: " + TheHarasserModVariables.MapVariables.get(world).doors_knocking_timer), false);
				if (entity instanceof Player _player60 && !_player60.m_9236_().m_5776_())
					_player60.m_5661_(Component.m_237113_("knocking_windows_timer: " + TheHarasserModVariables.MapVariables.get(world).knocking_windows_timer), false);
				if (entity instanceof Player _player66 && !_player66.m_9236_().m_5776_())
					_player66.m_5661_(Component.m_237113_("hunger_event_timer: " + TheHarasserModVariables.MapVariables.get(world).hunger_event_timer), false);
				if (entity instanceof Player _player72 && !_player72.m_9236_().m_5776_())
					_player72.m_5661_(Component.m_237113_("nausea_event_timer: " + TheHarasserModVariables.MapVariables.get(world).nausea_event_timer), false);
				if (entity instanceof Player _player78 && !_player78.m_9236_().m_5776_())
					_player78.m_5661_(Component.m_237113_("structures_timer: " + TheHarasserModVariables.MapVariables.get(world).structures_timer), false);
				if (entity instanceof Player _player84 && !_player84.m_9236_().m_5776_())
					_player84.m_5661_(Component.m_237113_("soul_torch_timer: " + TheHarasserModVariables.MapVariables.get(world).soul_torch_timer), false);
				if (entity instanceof Player _player90 && !_player90.m_9236_().m_5776_())
					_player90.m_5661_(Component.m_237113_("approaching_face_timer: " + TheHarasserModVariables.MapVariables.get(world).approaching_face_timer), false);
				// The approaching face is shown through three adjacent values: its timer, a tick
				// counter and a frame number. They are printed together so their relation can be
				// read at a glance.
				if (entity instanceof Player _player96 && !_player96.m_9236_().m_5776_())
					_player96.m_5661_(Component.m_237113_("approaching_face_tick: " + TheHarasserModVariables.MapVariables.get(world).approaching_face_tick), false);
				if (entity instanceof Player _player102 && !_player102.m_9236_().m_5776_())
					_player102.m_5661_(Component.m_237113_("approaching_face_frame_num: " + TheHarasserModVariables.MapVariables.get(world).approaching_face_frame_num), false);
				if (entity instanceof Player _player108 && !_player108.m_9236_().m_5776_())
					_player108.m_5661_(Component.m_237113_("hallucinations_timer: " + TheHarasserModVariables.MapVariables.get(world).hallucinations_timer), false);
				// hallucinations_tick is the field HallucinationsUslProcedure tests. A printed
				// value of 5 means that procedure currently returns true, while 0 or any negative
				// value means false.
				if (entity instanceof Player _player114 && !_player114.m_9236_().m_5776_())
					_player114.m_5661_(Component.m_237113_("hallucinations_tick: " + TheHarasserModVariables.MapVariables.get(world).hallucinations_tick), false);
				if (entity instanceof Player _player120 && !_player120.m_9236_().m_5776_())
					_player120.m_5661_(Component.m_237113_("hallucinations_tick_max: " + TheHarasserModVariables.MapVariables.get(world).hallucinations_tick_max), false);
				// The remaining eight lines are spawn timers: sleepwatch first, then the seven
				// the_harasser_ variants in a fixed order that the log branch repeats.
				if (entity instanceof Player _player126 && !_player126.m_9236_().m_5776_())
					_player126.m_5661_(Component.m_237113_("sleepwatch_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).sleepwatch_spawn_timer), false);
				if (entity instanceof Player _player132 && !_player132.m_9236_().m_5776_())
					_player132.m_5661_(Component.m_237113_("the_harasser_watch_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_watch_spawn_timer), false);
				if (entity instanceof Player _player138 && !_player138.m_9236_().m_5776_())
					_player138.m_5661_(Component.m_237113_("the_harasser_stare_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_stare_spawn_timer), false);
				if (entity instanceof Player _player144 && !_player144.m_9236_().m_5776_())
					_player144.m_5661_(Component.m_237113_("the_harasser_roaming_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_roaming_spawn_timer), false);
				if (entity instanceof Player _player150 && !_player150.m_9236_().m_5776_())
					_player150.m_5661_(Component.m_237113_("the_harasser_sky_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_sky_spawn_timer), false);
				if (entity instanceof Player _player156 && !_player156.m_9236_().m_5776_())
					_player156.m_5661_(Component.m_237113_("the_harasser_seeks_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_seeks_spawn_timer), false);
				if (entity instanceof Player _player162 && !_player162.m_9236_().m_5776_())
					_player162.m_5661_(Component.m_237113_("the_harasser_chase_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_chase_spawn_timer), false);
				if (entity instanceof Player _player168 && !_player168.m_9236_().m_5776_())
					_player168.m_5661_(Component.m_237113_("the_harasser_behind_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_behind_spawn_timer), false);
			} else {
				// Reached when the entity is not a player, or is a FakePlayer. Like the chat
				// branch, each line calls MapVariables.get(world) again rather than keeping one
				// reference. The method itself writes nothing between the reads.
				TheHarasserMod.LOGGER.info("The Harasser Debug:");
				TheHarasserMod.LOGGER.info("ply_first_time_in_world: " + TheHarasserModVariables.MapVariables.get(world).ply_first_time_in_world);
				TheHarasserMod.LOGGER.info("ambient_sounds_timer: " + TheHarasserModVariables.MapVariables.get(world).ambient_sounds_timer);
				TheHarasserMod.LOGGER.info("night_creaking_timer: " + TheHarasserModVariables.MapVariables.get(world).night_creaking_timer);
				TheHarasserMod.LOGGER.info("night_bushes_timer: " + TheHarasserModVariables.MapVariables.get(world).night_bushes_timer);
				TheHarasserMod.LOGGER.info("torch_breaking_timer: " + TheHarasserModVariables.MapVariables.get(world).torch_breaking_timer);
				TheHarasserMod.LOGGER.info("red_torch_timer: " + TheHarasserModVariables.MapVariables.get(world).red_torch_timer);
				TheHarasserMod.LOGGER.info("blocks_brocker_timer: " + TheHarasserModVariables.MapVariables.get(world).blocks_brocker_timer);
				TheHarasserMod.LOGGER.info("doors_opening_timer: " + TheHarasserModVariables.MapVariables.get(world).doors_opening_timer);
				TheHarasserMod.LOGGER.info("signs_placement_timer: " + TheHarasserModVariables.MapVariables.get(world).signs_placement_timer);
				TheHarasserMod.LOGGER.info("doors_knocking_timer: " + TheHarasserModVariables.MapVariables.get(world).doors_knocking_timer);
				TheHarasserMod.LOGGER.info("knocking_windows_timer: " + TheHarasserModVariables.MapVariables.get(world).knocking_windows_timer);
				TheHarasserMod.LOGGER.info("hunger_event_timer: " + TheHarasserModVariables.MapVariables.get(world).hunger_event_timer);
				TheHarasserMod.LOGGER.info("nausea_event_timer: " + TheHarasserModVariables.MapVariables.get(world).nausea_event_timer);
				TheHarasserMod.LOGGER.info("structures_timer: " + TheHarasserModVariables.MapVariables.get(world).structures_timer);
				TheHarasserMod.LOGGER.info("soul_torch_timer: " + TheHarasserModVariables.MapVariables.get(world).soul_torch_timer);
				TheHarasserMod.LOGGER.info("approaching_face_timer: " + TheHarasserModVariables.MapVariables.get(world).approaching_face_timer);
				TheHarasserMod.LOGGER.info("approaching_face_tick: " + TheHarasserModVariables.MapVariables.get(world).approaching_face_tick);
				TheHarasserMod.LOGGER.info("approaching_face_frame_num: " + TheHarasserModVariables.MapVariables.get(world).approaching_face_frame_num);
				TheHarasserMod.LOGGER.info("hallucinations_timer: " + TheHarasserModVariables.MapVariables.get(world).hallucinations_timer);
				TheHarasserMod.LOGGER.info("hallucinations_tick: " + TheHarasserModVariables.MapVariables.get(world).hallucinations_tick);
				TheHarasserMod.LOGGER.info("hallucinations_tick_max: " + TheHarasserModVariables.MapVariables.get(world).hallucinations_tick_max);
				TheHarasserMod.LOGGER.info("sleepwatch_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).sleepwatch_spawn_timer);
				TheHarasserMod.LOGGER.info("the_harasser_watch_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_watch_spawn_timer);
				TheHarasserMod.LOGGER.info("the_harasser_stare_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_stare_spawn_timer);
				TheHarasserMod.LOGGER.info("the_harasser_roaming_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_roaming_spawn_timer);
				TheHarasserMod.LOGGER.info("the_harasser_sky_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_sky_spawn_timer);
				TheHarasserMod.LOGGER.info("the_harasser_seeks_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_seeks_spawn_timer);
				TheHarasserMod.LOGGER.info("the_harasser_chase_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_chase_spawn_timer);
				TheHarasserMod.LOGGER.info("the_harasser_behind_spawn_timer: " + TheHarasserModVariables.MapVariables.get(world).the_harasser_behind_spawn_timer);
				// The dashed footer, paired with the header, fences each dump so consecutive dumps
				// stay apart in the log. The chat branch has neither.
				TheHarasserMod.LOGGER.info("---------------");
			}
		}
	}
}
