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

class SpawnsTest extends Game {
	static final String[][] KINDS = { { "the_harasser", "watch" }, { "the_harasser_stare", "stare" }, { "the_harasser_roaming", "roaming" }, { "the_harasser_sky", "sky" },
			{ "the_harasser_seeks", "seeks" }, { "the_harasser_chase", "chase" }, { "the_harasser_behind", "behind" } };

	/** Turns the switch on, runs the kind's timer out and returns where the [spawn] line put the type, relative to Dev. */
	double[] spawned(ConfigValue<Boolean> on, String type, String kind) throws Exception {
		on.set(true);
		timer(kind, 2);
		String line = "[spawn] the_harasser:" + type + " at ";
		assertTrue(tickUntil(line, 5), type);
		String[] at = lines().stream().filter(l -> l.startsWith(line)).findFirst().get().substring(line.length()).split(" ");
		return new double[] { Double.parseDouble(at[0]) - 0.5, Double.parseDouble(at[1]), Double.parseDouble(at[2]) - 0.5 };
	}

	static void timer(String kind, double value) throws Exception {
		vars().getClass().getField("the_harasser_" + kind + "_spawn_timer").setDouble(vars(), value);
	}

	static double flat(double[] at) {
		return Math.hypot(at[0], at[2]);
	}

	static void assertAround(double[] at, double min, double max) {
		assertTrue(flat(at) >= min && flat(at) <= max && at[1] == 65, flat(at) + " at y " + at[1]);
	}

	@Test
	void watchSpawns42To52Away() throws Exception {
		assertAround(spawned(TheHarasserCfgConfiguration.WATCH, "the_harasser", "watch"), 42, 52);
	}

	@Test
	void stareSpawns32To42Away() throws Exception {
		assertAround(spawned(TheHarasserCfgConfiguration.STARE, "the_harasser_stare", "stare"), 32, 42);
	}

	@Test
	void roamingSpawns32To38Away() throws Exception {
		assertAround(spawned(TheHarasserCfgConfiguration.ROAMING, "the_harasser_roaming", "roaming"), 32, 38);
	}

	@Test
	void skySpawnsHighAboveInOpenAir() throws Exception {
		double[] at = spawned(TheHarasserCfgConfiguration.SKY, "the_harasser_sky", "sky");
		// the 21-block cube around it is air: its lowest layer is above the grass at y 64
		assertTrue(at[1] >= 75 && at[1] <= 65 + 42 && flat(at) >= 3 && flat(at) <= 48, at[1] + " " + flat(at));
	}

	@Test
	void seeksSpawns8To18Away() throws Exception {
		assertAround(spawned(TheHarasserCfgConfiguration.SEEKS, "the_harasser_seeks", "seeks"), 8, 18);
	}

	@Test
	void chaseSpawns9To18AheadOfThePlayer() throws Exception {
		host.look(90, 0); // facing -x
		double[] at = spawned(TheHarasserCfgConfiguration.CHASE, "the_harasser_chase", "chase");
		assertAround(at, 9, 18);
		assertTrue(-at[0] >= Math.abs(at[2]), at[0] + " " + at[2]);
	}

	@Test
	void behindSpawns5To10BehindThePlayer() throws Exception {
		double[] at = spawned(TheHarasserCfgConfiguration.BEHIND, "the_harasser_behind", "behind");
		assertAround(at, 5, 10);
		assertTrue(-at[2] >= Math.abs(at[0]), at[0] + " " + at[2]);
	}

	@Test
	void sleepwatchSpawnsTwoBlocksFromTheBedFacingIt() {
		night();
		set(0, 65, 3, "minecraft:red_bed[facing=south]");
		vars().sleepwatch_spawn_timer = 0;
		host.sleep(new BlockPos(0, 65, 3));
		assertTrue(tickUntil("[spawn] the_harasser:the_harasser_sleepwatch at ", 15));
		Entity watcher = host.level.world().entities.stream().filter(e -> e.getType().toString().endsWith("sleepwatch")).findFirst().get();
		Vec3 toBed = new Vec3(0.5 - watcher.m_20185_(), 0, 3.5 - watcher.m_20189_());
		assertEquals(1.5, watcher.m_20189_());
		assertTrue(Math.abs(watcher.m_20185_() - 0.5) <= 1);
		assertTrue(watcher.m_20154_().m_82526_(toBed.m_82541_()) > 0.7, "faces the bed");
	}

	@Test
	void sleepwatchNeedsNightAndTheTimerRunOut() {
		set(0, 65, 3, "minecraft:red_bed[facing=south]");
		vars().sleepwatch_spawn_timer = 0;
		host.sleep(new BlockPos(0, 65, 3));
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
		for (String[] kind : KINDS) {
			Entity far = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("the_harasser", kind[0])).m_20615_(host.level);
			far.m_6034_(1000, 65, 1000); // out of the 255 box, so the timers run
			host.level.m_7967_(far);
		}
		for (String[] kind : KINDS)
			timer(kind[1], 1);
		turnAllOn();
		host.tick(3);
		assertFalse(printed("[spawn]"));
	}

	static void turnAllOn() {
		for (ConfigValue<Boolean> on : java.util.List.of(TheHarasserCfgConfiguration.WATCH, TheHarasserCfgConfiguration.STARE, TheHarasserCfgConfiguration.ROAMING, TheHarasserCfgConfiguration.SKY,
				TheHarasserCfgConfiguration.SEEKS, TheHarasserCfgConfiguration.CHASE, TheHarasserCfgConfiguration.BEHIND))
			on.set(true);
	}

	@Test
	void spawnTimersPauseWhileAHarasserIsNear() throws Exception {
		turnAllOn();
		Entity near = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("the_harasser", "the_harasser_seeks")).m_20615_(host.level);
		near.m_6034_(20, 65, 0.5);
		host.level.m_7967_(near);
		for (String[] kind : KINDS)
			timer(kind[1], 5);
		host.tick(10);
		for (String[] kind : KINDS)
			assertEquals(5, vars().getClass().getField("the_harasser_" + kind[1] + "_spawn_timer").getDouble(vars()), kind[1]);
	}
}
