/*
 * Covers the spawns driven by the time_to_*_spawn timers and the eyes paralysis in bed. fires()
 * keeps resetting a timer to 1 and ticking, for kinds whose spot may be refused, and at() turns
 * the first [spawn] line into a place relative to Dev. Walls and roofs are built with stone(), and
 * distance is measured on the horizontal plane with y fixed at 65. The later tests show what holds
 * a timer back: a switch that is off, Peaceful, or another harasser present.
 */
package net.mcreator.theharasser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

/** Spawns by the timers time_to_* of TheHarasserOnPlyTickProcedure, and the eyes paralysis in bed. */
class TheHarasserOnPlyTickSpawnsTest extends Game {
	/** Turns the switch on and runs the timer out (up to `times` times); true when the type spawned. */
	boolean fires(ConfigValue<Boolean> on, String timer, String type, int times) throws Exception {
		on.set(true);
		// Each round puts the timer back to 1 and ticks once. The loop stops as soon as the spawn
		// line appears, so times caps the tries, not the spawns.
		for (int i = 0; i < times && !printed("[spawn] the_harasser:" + type + " at "); i++) {
			vars().getClass().getField("time_to_" + timer + "_spawn").setDouble(vars(), 1);
			host.tick();
		}
		return printed("[spawn] the_harasser:" + type + " at ");
	}

	/** Where the [spawn] line put the type, relative to Dev. */
	double[] spawned(ConfigValue<Boolean> on, String timer, String type, int times) throws Exception {
		fires(on, timer, type, times);
		return at("[spawn] the_harasser:" + type + " at ");
	}

	double[] at(String line) {
		assertTrue(printed(line), line);
		// x and z are made relative to Dev's block centre at 0.5; y stays absolute.
		String[] at = lines().stream().filter(l -> l.startsWith(line)).findFirst().get().substring(line.length()).split(" ");
		return new double[] { Double.parseDouble(at[0]) - 0.5, Double.parseDouble(at[1]), Double.parseDouble(at[2]) - 0.5 };
	}

	static void assertAround(double[] at, double min, double max) {
		double flat = Math.hypot(at[0], at[2]);
		assertTrue(flat >= min && flat <= max && at[1] == 65, flat + " at y " + at[1]);
	}

	/**
	 * Fills the inclusive box with stone. For example, stone(-2, 2, 65, 67, 3, 3) makes a wall 5
	 * wide and 3 high at z 3.
	 */
	static void stone(int x0, int x1, int y0, int y1, int z0, int z1) {
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++)
					set(x, y, z, "minecraft:stone");
	}

	@Test
	void silhouetteSpawnsOnTheGround2To8FromDev() throws Exception {
		assertAround(spawned(TheHarasserCfgConfiguration.SPAWN_SILHOUETTE_WALLS_HIDE, "silhouette_wr", "the_harasser_silhouette", 1), 2, 8.1);
	}

	@Test
	void stalkingSilhouetteSpawns22To32Away() throws Exception {
		assertAround(spawned(TheHarasserCfgConfiguration.SPAWN_SILHOUETTE_STALK, "silhouette_stalk", "the_harasser_silhouette_alt", 1), 21, 33);
	}

	@Test
	void stalkingSilhouetteStaysWhileUnseenAndVanishesOnceLookedAtWithin16() {
		// The silhouette stands at z 10.5. Dev first looks away, then faces it from 21 away, then
		// stands at -4.5 behind a wall at z 3. None of these may remove it.
		host.command("/summon the_harasser:the_harasser_silhouette_alt 0.5 65 10.5");
		host.look(180, 0);
		host.tick(2);
		host.command("/tp Dev 0.5 65 -10.5");
		host.look(0, 0);
		host.tick(2);
		host.command("/tp Dev 0.5 65 -4.5");
		stone(-2, 2, 65, 67, 3, 3);
		host.tick(2);
		assertFalse(printed("[remove]"), "looked away, 21 away, behind a wall");
		// Clearing the blocks takes the wall away. Dev is now 15 away and looking at it, which
		// must remove it on the next tick.
		host.level.world().blocks.clear();
		host.tick();
		assertTrue(printed("[remove] the_harasser:the_harasser_silhouette_alt at 0.5 65.0 10.5"));
	}

	@Test
	void fakerSpawns22To32Away() throws Exception {
		assertAround(spawned(TheHarasserCfgConfiguration.SPAWN_HARASSER_FAKER, "faker", "the_harasser_faker", 1), 21, 33);
	}

	@Test
	void trueFormStalksOnTheSurface30To34Away() throws Exception {
		assertAround(spawned(TheHarasserCfgConfiguration.SPAWN_HARASSER_TRUE_FORM_STALKING, "true_form_stalk", "the_harasser_true_form_stalk", 1), 28.5, 34);
	}

	@Test
	void eyesStalkInTheDarkUnderARoof() throws Exception {
		// A 29 by 29 stone roof two blocks above the ground. Up to 40 tries are allowed for a dark
		// spot to be found under it.
		stone(-14, 14, 67, 67, -14, 14);
		double[] at = spawned(TheHarasserCfgConfiguration.SPAWN_EYES_STALKING, "eyes_stalk", "the_harasser_eyes_stalk", 40);
		assertTrue(Math.abs(at[0]) <= 14.5 && Math.abs(at[2]) <= 14.5 && at[1] == 65, "under the roof");
	}

	@Test
	void eyesStalkNotInTheLight() throws Exception {
		// Without the roof, three tries must all fail.
		assertFalse(fires(TheHarasserCfgConfiguration.SPAWN_EYES_STALKING, "eyes_stalk", "the_harasser_eyes_stalk", 3));
	}

	@Test
	void roamerSpawns42Away() throws Exception {
		assertAround(spawned(TheHarasserCfgConfiguration.SPAWN_SECOND_FORM_ROAMER, "second_form_roamer", "the_harasser_second_form", 1), 40.5, 42.5);
	}

	@Test
	void seeksSpawns12To16AheadBehindAWall() throws Exception {
		// A wall at z 8 stands across Dev's view. The seeker must land beyond it, with z above 8.
		stone(-12, 12, 65, 67, 8, 8);
		double[] at = spawned(TheHarasserCfgConfiguration.SPAWN_SECOND_FORM_SEEKS, "second_form_seeker", "the_harasser_seeks", 1);
		assertAround(at, 10.5, 17);
		assertTrue(at[2] > 8, "ahead");
	}

	@Test
	void seeksIsNeverPutAheadInPlainView() throws Exception {
		spawned(TheHarasserCfgConfiguration.SPAWN_SECOND_FORM_SEEKS, "second_form_seeker", "the_harasser_seeks", 1);
		// Without a wall, every spot ahead would be in plain view, so the spawn must go three
		// blocks above Dev instead.
		assertTrue(printed("[spawn] the_harasser:the_harasser_seeks at 0.5 68.0 0.5"), "above Dev");
	}

	@Test
	void fatalEncounterSpawns5To10Ahead() throws Exception {
		double[] at = spawned(TheHarasserCfgConfiguration.SPAWN_HARASSER_TRUE_FORM_FATAL_ENCOUNTER, "true_form_fatal_encounter", "the_harasser_true_form_fatal_encounter", 1);
		assertAround(at, 3.5, 11);
		assertTrue(at[2] > 3, "ahead");
	}

	@Test
	void fatalEncounterIntroPlaysOnce() throws Exception {
		// After the spawn the static overlay shows and is gone 30 ticks later. Its packet and the
		// fatal sound each appear once, while RUN. may appear once or twice.
		assertTrue(fires(TheHarasserCfgConfiguration.SPAWN_HARASSER_TRUE_FORM_FATAL_ENCOUNTER, "true_form_fatal_encounter", "the_harasser_true_form_fatal_encounter", 1));
		host.tick(2);
		assertTrue(OverlayTest.drawn("static_noise_screen.png"));
		host.tick(30);
		assertFalse(OverlayTest.drawn("static_noise_screen.png"));
		assertEquals(1, lines().stream().filter(l -> l.equals("[packet] the_harasser:overlay OverlayPacket -> Dev")).count());
		assertEquals(1, lines().stream().filter(l -> l.equals("[sound] the_harasser:fatal_encounter MASTER 255.0 1.0 at 0 65 0")).count());
		long run = lines().stream().filter(l -> l.equals("[chat] Dev <- RUN.")).count();
		assertTrue(run == 1 || run == 2, run + " RUN.");
	}

	@Test
	void silhouetteTimerWaitsWhileA002HarasserIsNearInPeacefulOrSwitchedOff() {
		// The timer at 5 is held through three phases of three ticks each: the switch off,
		// Peaceful, then a faker present 100 away. None of them may count it down.
		vars().time_to_silhouette_wr_spawn = 5;
		host.tick(3);
		TheHarasserCfgConfiguration.SPAWN_SILHOUETTE_WALLS_HIDE.set(true);
		host.level.world().difficulty = Difficulty.PEACEFUL;
		host.tick(3);
		host.level.world().difficulty = Difficulty.NORMAL;
		host.command("/summon the_harasser:the_harasser_faker 100 65 100");
		host.tick(3);
		assertEquals(5, vars().time_to_silhouette_wr_spawn);
	}

	/** Dev sleeps in a bed at 0 65 0 facing south; true when the eyes came within 12 ticks. */
	boolean sleepsAndEyesCome(double chance, boolean wakes) {
		// The bed is placed at Dev's own position. When wakes is set, Dev is woken straight after
		// lying down.
		TheHarasserCfgConfiguration.EYES_PARALYSIS_SPAWN.set(true);
		TheHarasserCfgConfiguration.EYES_PARALYSIS_SPAWN_CHANCE.set(chance);
		set(0, 65, 0, "minecraft:red_bed[facing=south]");
		host.sleep(new BlockPos(0, 65, 0));
		if (wakes)
			host.player.stopSleeping();
		return tickUntil("[spawn] the_harasser:the_harasser_eyes_paralysis", 12);
	}

	@Test
	void eyesParalysisSpawnsTwoPastTheFootOfTheBedFacingIt() {
		assertTrue(sleepsAndEyesCome(1, false));
		double[] at = at("[spawn] the_harasser:the_harasser_eyes_paralysis at ");
		// x within 1 of Dev, y 65 and z -2 is two past the foot of a bed facing south.
		assertTrue(Math.abs(at[0]) <= 1 && at[1] == 65 && at[2] == -2, "by the bed");
		Entity eyes = host.level.world().entities.stream().filter(e -> e.describe().endsWith("eyes_paralysis")).findFirst().get();
		// Normalised difference of m_20182_ values, eyes minus Dev. A dot product below -0.8 with
		// m_20154_ means pointing back against it within about 37 degrees.
		assertTrue(eyes.m_20154_().m_82526_(eyes.m_20182_().m_82546_(host.player.m_20182_()).m_82541_()) < -0.8, "faces the bed");
	}

	@Test
	void eyesParalysisNeedsItsChanceNoOther002HarasserAndDevStillAsleep() {
		// Each case must fail on its own: chance NEVER, Dev woken at once, and a faker present 100
		// away. stopSleeping in between ends the first sleep.
		assertFalse(sleepsAndEyesCome(NEVER, false), "chance");
		host.player.stopSleeping();
		assertFalse(sleepsAndEyesCome(1, true), "woke");
		host.command("/summon the_harasser:the_harasser_faker 100 65 100");
		assertFalse(sleepsAndEyesCome(1, false), "faker");
	}
}
