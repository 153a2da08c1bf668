/*
 * Boots a shared game once and tees System.out into LOG. Before each test it neutralizes
 * configuration and map-variable timers, removes every non-player entity, clears blocks, sets
 * daytime, and puts Dev at 0.5 65 0.5 looking at 0 0. It then records the output position so
 * lines() and printed() see only output from the test itself.
 */
package net.mcreator.theharasser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.mcreator.theharasser.network.TheHarasserModVariables;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfigSpec;
import org.junit.jupiter.api.BeforeEach;
import standin.Host;
import standin.Out;

/**
 * Test base: one stand-in game per test run (the game's registries are global), booted from a
 * config file the tests wrote, with Dev logged in. Before each test every timer and chance is
 * pushed out of reach and every switch is off, so a test turns on only what its job needs.
 */
public abstract class Game {
	static final Path DIR = Path.of("target", "test-run");
	/**
	 * One billion ticks, far beyond any number of ticks a test runs.
	 */
	static final double NEVER = 1.0E9;
	static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
	static Host host;
	/** AMBS_MIN_TICKS as the mod read it from the file at boot. */
	static double bootAmbientMin;
	int mark;

	static synchronized Host host() throws Exception {
		if (host == null) {
			Path config = DIR.resolve("config").resolve("the_harasser-common.toml");
			Files.createDirectories(config.getParent());
			// Written before boot with a distinctive value, so bootAmbientMin can show that the
			// mod read this file. reset later overwrites the value with NEVER.
			Files.writeString(config, "[Events]\n\t\"Ambient sounds min ticks\" = 123456.0\n");
			PrintStream out = System.out;
			System.setOut(new PrintStream(new java.io.OutputStream() {
				@Override
				public void write(int b) {
					out.write(b);
					LOG.write(b);
				}
			}, true));
			host = Host.boot(DIR);
			bootAmbientMin = TheHarasserCfgConfiguration.AMBS_MIN_TICKS.get();
			host.login("Dev");
		}
		return host;
	}

	@BeforeEach
	void reset() throws Exception {
		host();
		for (ForgeConfigSpec.ConfigValue<?> value : ((ForgeConfigSpec) TheHarasserCfgConfiguration.SPEC).getValues())
			neutral(value);
		TheHarasserModVariables.MapVariables vars = vars();
		// Only public double fields ending in _timer or starting with time_to_ are pushed out. The
		// _tick, _frame_num and _tick_max doubles and all flags keep their values.
		for (Field f : vars.getClass().getFields())
			if (f.getType() == double.class && (f.getName().endsWith("_timer") || f.getName().startsWith("time_to_")))
				f.setDouble(vars, NEVER);
		for (Entity e : host.level.world().entities)
			if (!(e instanceof Player))
				e.m_146870_();
		host.level.world().blocks.clear();
		host.level.setDayTime(1000);
		host.player.stopSleeping();
		host.player.m_6034_(0.5, 65, 0.5);
		host.look(0, 0);
		// The tick's output comes before mark, so lines() excludes it.
		host.tick();
		mark = Out.lines().size();
	}

	@SuppressWarnings("unchecked")
	private static void neutral(ForgeConfigSpec.ConfigValue<?> value) {
		// Booleans go off and doubles go to NEVER. Values of any other type keep whatever they
		// held.
		Object def = value.getDefault();
		if (def instanceof Boolean)
			((ForgeConfigSpec.ConfigValue<Boolean>) value).set(false);
		else if (def instanceof Double)
			((ForgeConfigSpec.ConfigValue<Double>) value).set(NEVER);
	}

	static TheHarasserModVariables.MapVariables vars() {
		return TheHarasserModVariables.MapVariables.get(host.level);
	}

	/** The lines the game printed since the test began. */
	List<String> lines() {
		List<String> all = Out.lines();
		// A live view from mark onward.
		return all.subList(mark, all.size());
	}

	boolean printed(String start) {
		return lines().stream().anyMatch(l -> l.startsWith(start));
	}

	/** Ticks until a line starting with start is printed; false after max ticks. */
	boolean tickUntil(String start, int max) {
		return tickUntil(l -> l.startsWith(start), max);
	}

	/**
	 * Checks before ticking, so max 0 still checks once without running a tick.
	 */
	boolean tickUntil(Predicate<String> line, int max) {
		for (int i = 0; i < max; i++) {
			if (lines().stream().anyMatch(line))
				return true;
			host.tick();
		}
		return lines().stream().anyMatch(line);
	}

	static BlockState set(int x, int y, int z, String block) {
		BlockState state = Commands.parseBlock(block);
		host.level.m_7731_(new BlockPos(x, y, z), state, 3);
		return state;
	}

	static void night() {
		host.level.setDayTime(18000);
	}
}
