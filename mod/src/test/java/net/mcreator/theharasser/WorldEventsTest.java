/*
 * Drives the timed world events one at a time, each by turning on its switch and setting its timer
 * to 1, then reading the printed lines. ticksOf records the ticks on which a kind of line
 * appeared, rebased to the first, so the spacing of bursts, torches or rectangles compares as a
 * list. all() and at() read the lines back for positions. Day, sky access, reach, open doors and
 * unbreakable blocks decide whether an event acts, and those limits are checked through unspent
 * timers or absent lines.
 */
package net.mcreator.theharasser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

/** Timed world events: OnPlyTickProcedure fires each when its timer runs out. */
class WorldEventsTest extends Game {
	static final String CREAK = "[sound] the_harasser:creaking", BUSH = "[sound] the_harasser:bush_around", DOOR_SOUND = "[sound] minecraft:block.wooden_door.open";

	/** Ticks n times; for each tick that printed a matching line, its tick count after the first such tick. */
	List<Integer> ticksOf(Predicate<String> line, int n) {
		List<Integer> at = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			int before = lines().size();
			host.tick();
			// Only lines added during this one tick are searched, so a tick counts once however
			// many lines match.
			if (lines().subList(before, lines().size()).stream().anyMatch(line))
				at.add(i);
		}
		// Rebasing on the first hit turns hits at ticks 3, 47 and 92 into 0, 44 and 89. With no
		// hits the list is empty and get(0) is never called.
		return at.stream().map(i -> i - at.get(0)).toList();
	}

	List<Integer> ticksOf(String start, int n) {
		return ticksOf(l -> l.startsWith(start), n);
	}

	/** The x y z at the end of a "... at x y z" line. */
	static int[] at(String line) {
		// Takes the text after the last " at ", so earlier text in the line does not matter. The
		// three values must be integers.
		String[] p = line.substring(line.lastIndexOf(" at ") + 4).split(" ");
		return new int[] { Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]) };
	}

	List<String> all(String start) {
		return lines().stream().filter(l -> l.startsWith(start)).toList();
	}

	@Test
	void nightCreakingBurstOfFive() {
		night();
		TheHarasserCfgConfiguration.NGHT_TIME_CREAKING.set(true);
		vars().night_creaking_timer = 1;
		// queued work counts down in the trigger's own tick, so the first wait ends a tick early;
		// 410 ticks let the coin-flipped second burst (from 224) run out too
		List<Integer> t = ticksOf(CREAK, 410);
		// Either one burst of five with gaps of 44 then 45, or a second burst of five starting at
		// 224.
		assertTrue(t.equals(List.of(0, 44, 89, 134, 179)) || t.equals(List.of(0, 44, 89, 134, 179, 224, 269, 314, 359, 404)), t.toString());
		assertEquals(CREAK + " MASTER 255.0 1.0 at 0 65 0", all(CREAK).get(0));
	}

	@Test
	void nightCreakingNoneByDay() {
		TheHarasserCfgConfiguration.NGHT_TIME_CREAKING.set(true);
		vars().night_creaking_timer = 1;
		host.tick(5);
		// By day the timer stays at 1, neither run down nor refilled.
		assertEquals(1, vars().night_creaking_timer);
		night();
		assertTrue(tickUntil(CREAK, 3));
		// Day returns after the first creak, so the rest of the burst and any second one must stay
		// silent: one creak in total.
		host.level.setDayTime(1000);
		host.tick(410);
		assertEquals(1, all(CREAK).size());
	}

	@Test
	void bushesRightLeftThenBehind120TicksApart() {
		night();
		TheHarasserCfgConfiguration.NIGHT_TIME_BUSHES.set(true);
		vars().night_bushes_timer = 1;
		// Right, left, then behind, 120 ticks apart at volume 2.0, always 10 blocks from Dev: x
		// -10, x 10, then z -10.
		assertEquals(List.of(0, 120, 240), ticksOf(BUSH, 250));
		assertEquals(List.of(BUSH + " MASTER 2.0 1.0 at -10 65 0", BUSH + " MASTER 2.0 1.0 at 10 65 0", BUSH + " MASTER 2.0 1.0 at 0 65 -10"), all(BUSH));
	}

	@Test
	void bushesWaitForNightAndSky() {
		TheHarasserCfgConfiguration.NIGHT_TIME_BUSHES.set(true);
		vars().night_bushes_timer = 1;
		host.tick(3);
		night();
		// in a cave: no sky light
		set(0, 40, 0, "minecraft:air");
		set(0, 41, 0, "minecraft:air");
		host.player.m_6034_(0.5, 40, 0.5);
		host.tick(3);
		assertEquals(1, vars().night_bushes_timer);
		assertFalse(printed(BUSH));
	}

	@Test
	void torchBreakingNearestFirstEvery40TicksUpTo5() {
		night();
		set(1, 65, 0, "minecraft:wall_torch");
		for (int x = 2; x <= 6; x++)
			set(x, 65, 0, "minecraft:torch");
		TheHarasserCfgConfiguration.TORCH_BREAKING.set(true);
		vars().torch_breaking_timer = 1;
		// Five torches are broken 40 ticks apart, nearest first starting with the wall torch at x
		// 1. The one at x 6 is left even though 250 ticks would allow a sixth.
		assertEquals(List.of(0, 40, 80, 120, 160), ticksOf("[block] destroyed", 250));
		assertEquals(List.of("[block] destroyed minecraft:wall_torch at 1 65 0", "[block] destroyed minecraft:torch at 2 65 0", "[block] destroyed minecraft:torch at 3 65 0",
				"[block] destroyed minecraft:torch at 4 65 0", "[block] destroyed minecraft:torch at 5 65 0"), all("[block] destroyed"));
	}

	@Test
	void torchBreakingNoneByDayNorOutOfReach() {
		set(0, 65, 2, "minecraft:torch");
		set(7, 65, 0, "minecraft:torch");
		TheHarasserCfgConfiguration.TORCH_BREAKING.set(true);
		vars().torch_breaking_timer = 1;
		host.tick(5);
		assertEquals(1, vars().torch_breaking_timer);
		night();
		host.tick(90);
		assertEquals(List.of("[block] destroyed minecraft:torch at 0 65 2"), all("[block] destroyed"));
	}

	private void twoTorches(ForgeConfigSpec.ConfigValue<Boolean> on, Runnable arm, String block) {
		on.set(true);
		arm.run();
		String placed = "[block] minecraft:" + block + " at ";
		// Exactly two placements 41 ticks apart, each within 5 on x and z at y 65, each with its
		// own wood-place sound.
		assertEquals(List.of(0, 41), ticksOf(placed, 90));
		for (String l : all(placed)) {
			int[] p = at(l);
			assertTrue(Math.abs(p[0]) <= 5 && p[1] == 65 && Math.abs(p[2]) <= 5, l);
			assertTrue(printed("[sound] minecraft:block.wood.place BLOCKS 1.0 1.0 at " + p[0] + " 65 " + p[2]));
		}
	}

	@Test
	void redTorches() {
		twoTorches(TheHarasserCfgConfiguration.PL_RED_TORCHES, () -> vars().red_torch_timer = 1, "redstone_torch");
	}

	@Test
	void soulTorches() {
		twoTorches(TheHarasserCfgConfiguration.PLACING_SOUL_TORCHES, () -> vars().soul_torch_timer = 1, "soul_torch");
	}

	@Test
	void blocksBreakerThreeRectanglesThenBlindness() {
		TheHarasserCfgConfiguration.BLOCKS_BROCKER.set(true);
		vars().blocks_brocker_timer = 1;
		// the third rectangle may fall on broken ground only, so its tick is the blindness one
		assertEquals(List.of(0, 61, 122), ticksOf(l -> l.startsWith("[block] destroyed") || l.startsWith("[effect] minecraft:blindness"), 130));
		for (String l : all("[block] destroyed")) {
			int[] p = at(l);
			// Every destroyed block must be grass at y 64 within -4..7 on x and z, the ground
			// around Dev.
			assertTrue(l.startsWith("[block] destroyed minecraft:grass_block") && p[0] >= -4 && p[0] <= 7 && p[1] == 64 && p[2] >= -4 && p[2] <= 7, l);
		}
		assertTrue(printed("[effect] minecraft:blindness 160 0 on Dev"));
		assertTrue(printed("[sound] the_harasser:heartbeat_snd MASTER 1.0 1.0 at 0 65 0"));
	}

	@Test
	void blocksBreakerKeepsUnbreakables() {
		String[] kept = { "bedrock", "obsidian", "barrier", "end_portal", "end_portal_frame", "end_gateway", "command_block", "repeating_command_block", "chain_command_block" };
		TheHarasserCfgConfiguration.BLOCKS_BROCKER.set(true);
		vars().blocks_brocker_timer = 1;
		// any 4x2 (second rectangle) under the player holds the first eight kinds; the 2x4 falls on the ninth
		for (int round = 0; round < 2; round++) {
			for (int x = -4; x <= 7; x++)
				for (int z = -4; z <= 7; z++)
					set(x, 64, z, "minecraft:" + kept[round == 0 ? (x & 3) + 4 * (z & 1) : 8]);
			// 66 ticks per round, more than the 61-tick gap between rectangles.
			host.tick(66);
		}
		assertTrue(printed("[effect] minecraft:blindness"));
		assertFalse(printed("[block] destroyed"));
	}

	@Test
	void doorOpensWithItsSound() {
		set(3, 65, 0, "minecraft:oak_door");
		TheHarasserCfgConfiguration.MYSTIC_DOORS_OPENING.set(true);
		vars().doors_opening_timer = 1;
		// The door 3 away is set to open in place, with the door's open sound at its position.
		assertTrue(tickUntil("[block] minecraft:oak_door[facing=north,open=true] at 3 65 0", 3));
		assertTrue(printed(DOOR_SOUND + " BLOCKS 1.0 1.0 at 3 65 0"));
	}

	@Test
	void doorOpeningOnlyTheNearestWithin8IfClosed() {
		TheHarasserCfgConfiguration.MYSTIC_DOORS_OPENING.set(true);
		set(9, 65, 0, "minecraft:oak_door");
		vars().doors_opening_timer = 1;
		// A door 9 away is out of reach. Then an open door 2 away is the nearest, so the closed
		// one 5 away must not be opened either.
		host.tick(2);
		assertFalse(printed(DOOR_SOUND));
		set(0, 65, 2, "minecraft:oak_door[open=true]");
		set(0, 65, -5, "minecraft:oak_door");
		vars().doors_opening_timer = 1;
		host.tick(2);
		assertFalse(printed(DOOR_SOUND));
		set(1, 65, 0, "minecraft:oak_trapdoor");
		vars().doors_opening_timer = 1;
		// A closed trapdoor 1 away is now the nearest, and it opens with its own sound, not the
		// door sound.
		assertTrue(tickUntil("[sound] minecraft:block.wooden_trapdoor.open BLOCKS 1.0 1.0 at 1 65 0", 2));
		assertFalse(printed(DOOR_SOUND));
	}

	@Test
	void signOnTheGroundWithItsText() {
		TheHarasserCfgConfiguration.SIGNS_PLACEMENT.set(true);
		vars().signs_placement_timer = 1;
		assertTrue(tickUntil("[command] setblock ", 3));
		// The setblock must place an oak sign at y 65 within 16 of Dev on x and z. Its rotation
		// value must match the block that was printed.
		Matcher m = Pattern.compile("\\[command\\] setblock (-?\\d+) 65 (-?\\d+) minecraft:oak_sign\\[rotation=(\\d+)\\]").matcher(all("[command] setblock ").get(0));
		assertTrue(m.matches());
		int x = Integer.parseInt(m.group(1)), z = Integer.parseInt(m.group(2));
		assertTrue(Math.abs(x) <= 16 && Math.abs(z) <= 16);
		String pos = x + " 65 " + z;
		assertTrue(printed("[block] minecraft:oak_sign[rotation=" + m.group(3) + "] at " + pos));
		// Only the start of the text command is matched, up to the opening of the text value.
		assertTrue(printed("[command] data modify block " + pos + " front_text.messages[0] set value '{\"text\":\""));
		assertTrue(printed("[sound] minecraft:block.wood.place BLOCKS 1.0 1.0 at " + pos));
	}

	@Test
	void signOnTheCaveFloorBelowHeightZero() {
		// Carves a 33 by 33 cave from y -21 to -18 and puts Dev at -18. The sign must go to y -21,
		// the cave floor.
		for (int x = -16; x <= 16; x++)
			for (int z = -16; z <= 16; z++)
				for (int y = -21; y <= -18; y++)
					set(x, y, z, "minecraft:air");
		host.player.m_6034_(0.5, -18, 0.5);
		TheHarasserCfgConfiguration.SIGNS_PLACEMENT.set(true);
		vars().signs_placement_timer = 1;
		assertTrue(tickUntil("[command] setblock ", 3));
		assertTrue(all("[command] setblock ").get(0).matches("\\[command\\] setblock -?\\d+ -21 -?\\d+ minecraft:oak_sign.*"), all("[command] setblock ").get(0));
	}

	@Test
	void structureOnGroundWithin52() {
		TheHarasserCfgConfiguration.PLACING_STRUCTURES.set(true);
		vars().structures_timer = 1;
		assertTrue(tickUntil("[structure] ", 3));
		Matcher m = Pattern.compile("\\[structure\\] the_harasser:(\\w+) at (-?\\d+) 64 (-?\\d+) (NONE|CLOCKWISE_90|CLOCKWISE_180|COUNTERCLOCKWISE_90)").matcher(all("[structure] ").get(0));
		assertTrue(m.matches(), all("[structure] ").get(0));
		// The ten structure ids. For each, m_230359_ on m_215082_ must give a non-empty result.
		List<String> ids = List.of("cobblestone_building_1", "cobblestone_building_2", "fence_pillar", "totem_1", "totem_2", "totem_3", "strangedoors", "strange_house", "upsidedowncross", "netherstairspillar");
		assertTrue(ids.contains(m.group(1)));
		for (String id : ids)
			assertFalse(host.level.m_215082_().m_230359_(new ResourceLocation("the_harasser", id)).isEmpty(), id + " ships a template");
		// 3 to 52 along a random angle, each axis truncated
		double d = Math.hypot(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
		assertTrue(d >= 2 && d <= 52, m.group());
	}

	@Test
	void structureNoneWithoutGroundInReach() {
		// At y 100 the ground at 64 is out of reach, so no structure may be placed.
		host.player.m_6034_(0.5, 100, 0.5);
		TheHarasserCfgConfiguration.PLACING_STRUCTURES.set(true);
		vars().structures_timer = 1;
		host.tick(3);
		assertFalse(printed("[structure] "));
	}
}
