/*
 * Tests the chance-driven scare procedures by calling their tick handlers directly and reading the
 * effects the game prints. Rare rolls are forced with roll, which calls a handler many times in
 * one tick. rollUntil repeats this across ticks until a server-side line appears. Follow-up steps
 * are measured in ticks with ticksOf, or in wall-clock milliseconds with waitFor for handlers that
 * schedule by real time. Game.reset has already turned every switch off, so each test enables only
 * the event it checks.
 */
package net.mcreator.theharasser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.mcreator.theharasser.procedures.BlocksBrockerProcedure;
import net.mcreator.theharasser.procedures.BushesSoundsAroundProcedure;
import net.mcreator.theharasser.procedures.MysticsDoorsOpeningProcedure;
import net.mcreator.theharasser.procedures.NightCreakingProcedure;
import net.mcreator.theharasser.procedures.PlacingRedTorchesProcedure;
import net.mcreator.theharasser.procedures.PlacingStructuresInRealTimeProcedure;
import net.mcreator.theharasser.procedures.SignsPlacenementProcedure;
import net.mcreator.theharasser.procedures.TorchBreakingProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.TickEvent;

/**
 * The chance events roll 1 in 10000 to 1 in 40000 per player tick. The game rolls a handler once
 * per tick; these tests roll it up to ROLLS times per tick (stopping at its first effect) so the
 * chance comes within a few hundred ticks.
 */
class ChanceEventsTest extends Game {
	/**
	 * At 1 in 40000, 2000 calls per tick give an expected first hit after 40000/2000 = 20 ticks.
	 * The 1000-tick cap allows 2,000,000 calls.
	 */
	static final int ROLLS = 2000;
	/**
	 * Persistent-data key holding the door opener's cooldown count. It is zeroed before each test
	 * so one test's cooldown cannot block the next.
	 */
	static final String DOOR = "door_opener_cooldown";

	@BeforeEach
	void noDoorCooldown() {
		host.player.getPersistentData().m_128405_(DOOR, 0);
	}

	static void roll(Consumer<TickEvent.PlayerTickEvent> handler, int times, BooleanSupplier stop) {
		// One END-phase event object is reused for every call. stop is checked before each call,
		// so a stop that is already true makes no call.
		TickEvent.PlayerTickEvent event = new TickEvent.PlayerTickEvent(TickEvent.Phase.END, host.player);
		for (int i = 0; i < times && !stop.getAsBoolean(); i++)
			handler.accept(event);
	}

	/** Rolls the handler until the server prints the line, at most 1000 ticks of 1 ms or more (real time for the wall-clock schedulers). */
	boolean rollUntil(Consumer<TickEvent.PlayerTickEvent> handler, String line) throws InterruptedException {
		// Lines ending in "(client)" are ignored, so only server-side output counts as the event
		// having happened.
		BooleanSupplier seen = () -> lines().stream().anyMatch(l -> l.startsWith(line) && !l.endsWith("(client)"));
		for (int t = 0; t < 1000 && !seen.getAsBoolean(); t++) {
			int size = LOG.size();
			// Stops the batch as soon as LOG grows by any output. This keeps a second roll in the
			// same batch from starting another sequence behind the first.
			roll(handler, ROLLS, () -> LOG.size() != size);
			// The tick lets scheduled follow-ups advance. The 1 ms sleep lets wall-clock
			// schedulers move too.
			host.tick();
			Thread.sleep(1);
		}
		return seen.getAsBoolean();
	}

	/** Ticks (a tick every 5 ms) until done or ms of real time have passed; returns the ms waited. */
	static long waitFor(BooleanSupplier done, long ms) throws InterruptedException {
		long start = System.currentTimeMillis();
		while (!done.getAsBoolean() && System.currentTimeMillis() - start < ms) {
			host.tick();
			Thread.sleep(5);
		}
		// Returns the elapsed time even on timeout, so callers check the upper bound themselves.
		return System.currentTimeMillis() - start;
	}

	/** The tick numbers, over the next n ticks, at which the line was printed. */
	List<Integer> ticksOf(String line, int n) {
		List<Integer> at = new ArrayList<>();
		for (int t = 1; t <= n; t++) {
			// Counts occurrences before and after each tick, so lines printed earlier in the test
			// are not mistaken for new ones.
			int before = Collections.frequency(lines(), line);
			host.tick();
			if (Collections.frequency(lines(), line) > before)
				at.add(t);
		}
		return at;
	}

	List<Matcher> matches(String regex) {
		Pattern p = Pattern.compile(regex);
		return lines().stream().map(p::matcher).filter(Matcher::matches).toList();
	}

	@Test
	void nightCreakingPlaysFiveCreaks45TicksApartAndSometimesFiveMore() throws Exception {
		TheHarasserCfgConfiguration.NIGHT_CREAKING.set(true);
		night();
		String creak = "[sound] the_harasser:creaking MASTER 255.0 1.0 at 0 65 0";
		assertTrue(rollUntil(NightCreakingProcedure::onPlayerTick, creak));
		TheHarasserCfgConfiguration.NIGHT_CREAKING.set(false);
		// The switch goes off after the first creak so no new sequence starts. Because rollUntil
		// already ran one tick, 45-tick spacing shows as 44, 89 = 44+45, and so on.
		List<Integer> at = ticksOf(creak, 410); // counted from the tick after the first creak's
		assertTrue(at.equals(List.of(44, 89, 134, 179)) || at.equals(List.of(44, 89, 134, 179, 224, 269, 314, 359, 404)), at.toString());
	}

	@Test
	void bushesSoundRightLeftThenBehind120TicksApart() throws Exception {
		TheHarasserCfgConfiguration.BUSHES_AROUND.set(true);
		night();
		assertTrue(rollUntil(BushesSoundsAroundProcedure::onPlayerTickChance, "[sound] the_harasser:bush_around MASTER 2.0 1.0 at -10 65 0"));
		// 119 rather than 120 for the same reason: rollUntil's closing tick already used one of
		// the 120.
		assertEquals(List.of(119), ticksOf("[sound] the_harasser:bush_around MASTER 2.0 1.0 at 10 65 0", 119));
		assertEquals(List.of(120), ticksOf("[sound] the_harasser:bush_around MASTER 2.0 1.0 at 0 65 -10", 125));
	}

	@Test
	void bushesTimerAndChanceSequencesKeepTheirOwnDelays() {
		TheHarasserCfgConfiguration.NIGHT_TIME_BUSHES.set(true);
		night();
		// Setting the timer to 1 makes the timer-driven sequence start within the next few ticks,
		// independent of any chance roll.
		vars().night_bushes_timer = 1;
		String bush = "[sound] the_harasser:bush_around";
		int first = ticksOf(bush + " MASTER 2.0 1.0 at -10 65 0", 60).get(0);
		// switched on only now, so the game's own roll starts no other sequence in the ticks counted
		TheHarasserCfgConfiguration.BUSHES_AROUND.set(true);
		int size = lines().size();
		// Starts the chance-driven sequence at this moment, call it tick 0, stopping at its first
		// printed line.
		roll(BushesSoundsAroundProcedure::onPlayerTickChance, 300000, () -> lines().size() != size);
		List<Integer> at = new ArrayList<>();
		for (int t = 1; t <= 240; t++) {
			int before = lines().size();
			host.tick();
			if (lines().subList(before, lines().size()).stream().anyMatch(l -> l.startsWith(bush)))
				at.add(t);
		}
		// Both sequences keep 120-tick spacing. If first were 5, the timer sequence would sound at
		// 65 and 185 in this window (125 and 245 after its start), and the chance sequence at 120
		// and 240.
		assertEquals(List.of(first + 60, 120, first + 180, 240), at);
	}

	@Test
	void creakingAndBushesOnlyAtNightAndBushesOnlyUnderTheSky() {
		TheHarasserCfgConfiguration.NIGHT_CREAKING.set(true);
		TheHarasserCfgConfiguration.BUSHES_AROUND.set(true);
		// Rolled in daytime, so any sound here would break the night-only rule.
		roll(NightCreakingProcedure::onPlayerTick, 300000, () -> false);
		roll(BushesSoundsAroundProcedure::onPlayerTickChance, 300000, () -> false);
		night();
		set(0, 69, 0, "minecraft:oak_planks");
		// The planks at y 69 sit above the player's head at y 65, so this roll checks that bushes
		// stay silent under a roof even at night.
		roll(BushesSoundsAroundProcedure::onPlayerTickChance, 300000, () -> false);
		// Two extra ticks let any already scheduled follow-up sound print before the check.
		host.tick(2);
		assertEquals(List.of(), lines().stream().filter(l -> l.startsWith("[sound]")).toList());
	}

	@Test
	void torchBreakingBreaksTheNearestTorchEvery2Seconds() throws Exception {
		TheHarasserCfgConfiguration.TORCH_BREAKING.set(true);
		set(0, 65, 1, "minecraft:redstone_torch");
		set(2, 65, 0, "minecraft:torch");
		set(0, 65, -4, "minecraft:wall_torch");
		// The torch at 2 65 0 is hit first even though the redstone torch stands closer. The
		// assertion at the end shows redstone torches are never chosen.
		assertTrue(rollUntil(TorchBreakingProcedure::onPlayerTickScheduled, "[block] destroyed minecraft:torch at 2 65 0"));
		TheHarasserCfgConfiguration.TORCH_BREAKING.set(false);
		// waits for the scheduler's second run, 2 s after the first
		long ms = waitFor(() -> printed("[block] destroyed minecraft:wall_torch at 0 65 -4"), 3000);
		// Allows a 1.5 to 3 s window around the expected 2 s gap, for tick and sleep jitter.
		assertTrue(ms > 1500 && ms < 3000, ms + " ms");
		assertFalse(printed("[block] destroyed minecraft:redstone_torch"));
		// Logging out stops the running scheduler so it cannot break torches in later tests.
		host.logout(); // ends the run
		host.login("Dev");
	}

	@Test
	void redTorchesPlacedOnTheGroundNearby2SecondsApart() throws Exception {
		TheHarasserCfgConfiguration.PLACING_RED_TORCHES.set(true);
		assertTrue(rollUntil(PlacingRedTorchesProcedure::onPlayerTickScheduled, "[block] minecraft:redstone_torch at "));
		TheHarasserCfgConfiguration.PLACING_RED_TORCHES.set(false);
		// a torch 2 s after the first (a second roll in the same batch may have placed another first one)
		String torch = "\\[block\\] minecraft:redstone_torch at -?[0-5] 65 -?[0-5]";
		// Waits 1.6 s, then expects a new torch within 1.4 s more, so it must appear between 1.6
		// and 3 s after the first.
		waitFor(() -> false, 1600);
		int placed = matches(torch).size();
		assertTrue(waitFor(() -> matches(torch).size() > placed, 1400) < 1400);
		// Every placed torch must come with a wood placing sound at the same coordinates.
		for (Matcher m : matches("\\[block\\] minecraft:redstone_torch at (.*)"))
			assertTrue(printed("[sound] minecraft:block.wood.place BLOCKS 1.0 1.0 at " + m.group(1)));
	}

	@Test
	void blocksBreakerBreaksThreeRectanglesButBedrockThenBlindsWithAHeartbeat() throws Exception {
		TheHarasserCfgConfiguration.BLOCKS_BROCKER.set(true);
		// Bedrock on every square where x+z is even. Java's % returns -1 for negative odd sums, so
		// those squares stay clear as intended.
		for (int x = -4; x <= 7; x++)
			for (int z = -4; z <= 7; z++)
				if ((x + z) % 2 == 0)
					set(x, 64, z, "minecraft:bedrock");
		assertTrue(rollUntil(BlocksBrockerProcedure::onPlayerTickChance, "[block] destroyed minecraft:grass_block at "));
		// the steps follow 3 s and 6 s later by the wall clock
		long ms = waitFor(() -> printed("[sound] the_harasser:heartbeat_snd MASTER 1.0 1.0 at 0 65 0"), 7000);
		// The heartbeat is the 6 s step. A 5 to 7 s window confirms it follows wall-clock time,
		// not game ticks.
		assertTrue(ms > 5000 && ms < 7000, ms + " ms");
		assertTrue(printed("[effect] minecraft:blindness 160 0 on Dev"));
		// The destroyed grass must lie at y 64 with single-digit x and z.
		assertTrue(matches("\\[block\\] destroyed minecraft:grass_block at -?\\d 64 -?\\d").size() >= 4);
		assertFalse(printed("[block] destroyed minecraft:bedrock"));
	}

	@Test
	void doorOpenerOpensTheNearestClosedDoor() throws Exception {
		TheHarasserCfgConfiguration.DOORS_OPENER.set(true);
		set(2, 65, 0, "minecraft:oak_door");
		set(5, 65, 0, "minecraft:oak_door");
		// Only the door at 2 65 0, the nearer one, may open.
		assertTrue(rollUntil(MysticsDoorsOpeningProcedure::onPlayerTick, "[sound] minecraft:block.wooden_door.open BLOCKS 1.0 1.0 at 2 65 0"));
		assertTrue(printed("[block] minecraft:oak_door[facing=north,open=true] at 2 65 0"));
		assertFalse(printed("[block] minecraft:oak_door[facing=north,open=true] at 5 65 0"));
	}

	@Test
	void doorOpenerWaits20PassedChancesAfterEachTry() {
		TheHarasserCfgConfiguration.DOORS_OPENER.set(true);
		var data = host.player.getPersistentData();
		roll(MysticsDoorsOpeningProcedure::onPlayerTick, 1000000, () -> data.m_128451_(DOOR) == 20);
		// Stopping at exactly 20 on the first try shows the cooldown starts even when no door is
		// found.
		assertEquals(20, data.m_128451_(DOOR)); // a try with no door starts the cooldown too
		set(2, 65, 0, "minecraft:oak_door");
		// Until the cooldown is back at 0, a door now within reach must not be opened and no sound
		// may play.
		roll(MysticsDoorsOpeningProcedure::onPlayerTick, 4000000, () -> data.m_128451_(DOOR) == 0);
		assertEquals(0, data.m_128451_(DOOR));
		assertFalse(printed("[sound]"));
		// The first try after the cooldown opens the door and restarts the count at 20.
		roll(MysticsDoorsOpeningProcedure::onPlayerTick, 1000000, () -> data.m_128451_(DOOR) == 20);
		assertTrue(printed("[block] minecraft:oak_door[facing=north,open=true] at 2 65 0"));
	}

	@Test
	void signPlacedOnTheGroundWithin16Blocks() throws Exception {
		TheHarasserCfgConfiguration.SIGNS_PLACEMENT.set(true);
		assertTrue(rollUntil(SignsPlacenementProcedure::onPlayerTick, "[command] setblock "));
		Matcher m = matches("\\[command\\] setblock (-?\\d+) 65 (-?\\d+) minecraft:oak_sign\\[rotation=(\\d+)\\]").get(0);
		int x = Integer.parseInt(m.group(1)), z = Integer.parseInt(m.group(2));
		// x and z within 16 of the player. The rotation must be a sign rotation value from 0 to
		// 15.
		assertTrue(Math.abs(x) <= 16 && Math.abs(z) <= 16 && Integer.parseInt(m.group(3)) < 16);
		assertTrue(printed("[block] minecraft:oak_sign[rotation=" + m.group(3) + "] at " + x + " 65 " + z));
		assertTrue(printed("[command] data modify block " + x + " 65 " + z + " front_text.messages[0] set value '{\"text\":\""));
	}

	@Test
	void structureFromThe002ListPlacedOnClearGround() throws Exception {
		TheHarasserCfgConfiguration.PLACING_STRUCTURES_IN_REAL_TIME.set(true);
		assertTrue(rollUntil(PlacingStructuresInRealTimeProcedure::onPlayerTick, "[structure] "));
		Matcher m = matches("\\[structure\\] the_harasser:(\\w+) at (-?\\d+) 64 (-?\\d+) (NONE|CLOCKWISE_90|CLOCKWISE_180|COUNTERCLOCKWISE_90)").get(0);
		List<String> ids = List.of("cobblestone_building_1", "cobblestone_building_2", "fence_post_head", "herobrine_totem_parody", "littlefences_web", "netherstairs_pillar", "nezerack_cross", "nezerrak_pillar_observers", "redstone_upsidedown_cross", "web_weird_pole");
		assertTrue(ids.contains(m.group(1)), m.group(1));
		for (String id : ids)
			assertFalse(host.level.m_215082_().m_230359_(new ResourceLocation("the_harasser", id)).isEmpty(), id + " ships a template");
		double d = Math.hypot(Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
		// Horizontal distance from the origin must be more than 2 and at most 52 blocks.
		assertTrue(d > 2 && d <= 52, "distance " + d);
	}

	@Test
	void eachChanceEventIsGatedByItsSwitch() throws Exception {
		night();
		set(2, 65, 0, "minecraft:oak_door");
		set(1, 65, 1, "minecraft:torch");
		for (Consumer<TickEvent.PlayerTickEvent> handler : List.<Consumer<TickEvent.PlayerTickEvent>>of(NightCreakingProcedure::onPlayerTick, BushesSoundsAroundProcedure::onPlayerTickChance,
				TorchBreakingProcedure::onPlayerTickScheduled, PlacingRedTorchesProcedure::onPlayerTickScheduled, BlocksBrockerProcedure::onPlayerTickChance,
				MysticsDoorsOpeningProcedure::onPlayerTick, SignsPlacenementProcedure::onPlayerTick, PlacingStructuresInRealTimeProcedure::onPlayerTick))
			roll(handler, 500000, () -> false);
		waitFor(() -> false, 700); // a started blocks breaker would break its first rectangle 0.5 s later
		assertEquals(List.of(), lines().stream().filter(l -> l.matches("\\[(sound|structure|effect)\\].*|\\[command\\] setblock.*|\\[block\\] (destroyed|minecraft:(redstone_torch|oak_sign)).*")).toList());
		// A door cooldown still at 0 shows the opener never even made a try.
		assertEquals(0, host.player.getPersistentData().m_128451_(DOOR));
	}
}
