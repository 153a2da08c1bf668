/*
 * Drives each spawn kind by switching it on through reflection and setting its timer near zero. It
 * then parses the first [spawn] line into a place relative to Dev and checks distance, height and
 * direction. switchOn and timer rely on the naming given in the class comment. Failing names throw
 * from getField. The sleepwatch spawn by a bed, the one-per-type cap and the pause while a
 * harasser is near are checked too.
 */
package net.mcreator.theharasser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Out;

/** OnPlyTickProcedure's spawns: each kind's switch is its name in capitals, its timer the_harasser_KIND_spawn_timer. */
class SpawnsTest extends Game {
	/**
	 * The seven kinds run through by the cap and pause tests. Sleepwatch is handled apart because
	 * its timer is sleepwatch_spawn_timer, without the prefix.
	 */
	static final String[] KINDS = { "watch", "stare", "roaming", "sky", "seeks", "chase", "behind" };

	static String type(String kind) {
		// watch maps to the_harasser itself; chase, for example, gives
		// the_harasser:the_harasser_chase.
		return "the_harasser:the_harasser" + (kind.equals("watch") ? "" : "_" + kind);
	}

	/**
	 * The cast is unchecked and holds only while the named constant is a boolean ConfigValue.
	 */
	@SuppressWarnings("unchecked")
	static void switchOn(String kind) throws Exception {
		((ConfigValue<Boolean>) TheHarasserCfgConfiguration.class.getField(kind.toUpperCase()).get(null)).set(true);
	}

	static java.lang.reflect.Field timer(String kind) throws Exception {
		return vars().getClass().getField("the_harasser_" + kind + "_spawn_timer");
	}

	/** Runs the kind's timer out; returns where its [spawn] line put it, relative to Dev at (0.5, 65, 0.5). */
	double[] spawned(String kind) throws Exception {
		switchOn(kind);
		// A timer of 2 runs out within the 5 ticks allowed below.
		timer(kind).setDouble(vars(), 2);
		String line = "[spawn] " + type(kind) + " at ";
		assertTrue(tickUntil(line, 5), kind);
		// Takes the first matching line and splits its "x y z". Subtracting 0.5 from x and z makes
		// them relative to Dev, while y stays absolute.
		String[] at = lines().stream().filter(l -> l.startsWith(line)).findFirst().get().substring(line.length()).split(" ");
		return new double[] { Double.parseDouble(at[0]) - 0.5, Double.parseDouble(at[1]), Double.parseDouble(at[2]) - 0.5 };
	}

	/** On the ground (grass at y 64) min to max blocks away; returns the place. */
	double[] spawnedOnGround(String kind, double min, double max) throws Exception {
		double[] at = spawned(kind);
		// Only horizontal distance is checked. y must be 65, standing on the grass.
		double flat = Math.hypot(at[0], at[2]);
		assertTrue(flat >= min && flat <= max && at[1] == 65, flat + " away at y " + at[1]);
		return at;
	}

	@Test
	void watchSpawns42To52Away() throws Exception {
		spawnedOnGround("watch", 42, 52);
	}

	@Test
	void stareSpawns32To42Away() throws Exception {
		spawnedOnGround("stare", 32, 42);
	}

	@Test
	void roamingSpawns32To38Away() throws Exception {
		spawnedOnGround("roaming", 32, 38);
	}

	@Test
	void skySpawnsHighAboveInOpenAir() throws Exception {
		// its 21-block cube is all air: the lowest layer (y - 10) is above the grass at 64
		double y = spawned("sky")[1];
		// The upper bound is Dev's 65 plus 42.
		assertTrue(y >= 75 && y <= 65 + 42, "y " + y);
	}

	@Test
	void seeksSpawns8To18Away() throws Exception {
		spawnedOnGround("seeks", 8, 18);
	}

	@Test
	void chaseSpawns9To18Ahead() throws Exception {
		// Yaw 90 faces -x, so "ahead" means -x is at least |z|, within 45 degrees of the facing.
		host.look(90, 0); // facing -x
		double[] at = spawnedOnGround("chase", 9, 18);
		assertTrue(-at[0] >= Math.abs(at[2]), at[0] + " " + at[2]);
	}

	@Test
	void behindSpawns5To10BehindThePlayer() throws Exception {
		// Dev faces +z by default, so "behind" means -z is at least |x|.
		double[] at = spawnedOnGround("behind", 5, 10); // facing +z
		assertTrue(-at[2] >= Math.abs(at[0]), at[0] + " " + at[2]);
	}

	@Test
	void sleepwatchSpawnsTwoBlocksFromTheBedFacingIt() {
		night();
		set(0, 65, 3, "minecraft:red_bed[facing=south]");
		// Night is set and the timer is already 0, so the watcher must appear within 15 ticks of
		// lying down.
		vars().sleepwatch_spawn_timer = 0;
		host.sleep(new BlockPos(0, 65, 3));
		assertTrue(tickUntil("[spawn] the_harasser:the_harasser_sleepwatch at ", 15));
		Entity watcher = host.level.world().entities.stream().filter(e -> e.getType().toString().endsWith("sleepwatch")).findFirst().get();
		// the bed's foot end: two blocks north of it, one to either side at most
		assertEquals(1.5, watcher.m_20189_());
		assertTrue(Math.abs(watcher.m_20185_() - 0.5) <= 1);
		// Unit vector from the watcher to the bed centre (0.5, 3.5). A dot product above 0.99 with
		// m_20154_ means within about 8 degrees.
		Vec3 toBed = new Vec3(0.5 - watcher.m_20185_(), 0, 3.5 - watcher.m_20189_()).m_82541_();
		assertTrue(watcher.m_20154_().m_82526_(toBed) > 0.99, "faces the bed");
	}

	@Test
	void noSleepwatchByDayOrBeforeItsTimerRunsOut() {
		set(0, 65, 3, "minecraft:red_bed[facing=south]");
		vars().sleepwatch_spawn_timer = 0;
		host.sleep(new BlockPos(0, 65, 3));
		// The first round runs by day with the timer at 0. The second runs at night with the timer
		// at 5. Neither may print any spawn.
		host.tick(15);
		host.player.stopSleeping();
		night();
		vars().sleepwatch_spawn_timer = 5;
		host.sleep(new BlockPos(0, 65, 3));
		host.tick(15);
		assertFalse(printed("[spawn]"));
	}

	@Test
	void atMostOneOfEachTypePerLevel() throws Exception {
		for (String kind : KINDS) {
			// One of each kind is placed far away and every timer is set to 1. The timers still
			// fire and refill, but no second copy may spawn.
			Entity far = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(type(kind))).m_20615_(host.level);
			far.m_6034_(1000, 65, 1000); // outside the 255 box: the timers still run
			host.level.m_7967_(far);
			switchOn(kind);
			timer(kind).setDouble(vars(), 1);
		}
		// mark is moved to the current output size before ticking, so the far copies placed above
		// are not counted by the [spawn] check.
		mark = Out.lines().size();
		host.tick(3);
		assertFalse(printed("[spawn]"));
		for (String kind : KINDS)
			assertTrue(timer(kind).getDouble(vars()) > 1, kind + " fired and refilled");
	}

	@Test
	void spawnTimersPauseWhileAHarasserIsNear() throws Exception {
		// A seeks about 19.5 from Dev is present, and 10 ticks must leave every timer, sleepwatch
		// included, at exactly 5.
		Entity near = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("the_harasser:the_harasser_seeks")).m_20615_(host.level);
		near.m_6034_(20, 65, 0.5);
		host.level.m_7967_(near);
		TheHarasserCfgConfiguration.SLEEPWATCH.set(true);
		vars().sleepwatch_spawn_timer = 5;
		for (String kind : KINDS) {
			switchOn(kind);
			timer(kind).setDouble(vars(), 5);
		}
		host.tick(10);
		assertEquals(5, vars().sleepwatch_spawn_timer);
		for (String kind : KINDS)
			assertEquals(5, timer(kind).getDouble(vars()), kind);
	}
}
