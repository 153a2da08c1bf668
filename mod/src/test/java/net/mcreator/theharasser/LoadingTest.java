/*
 * Checks that the mod's registrations, config file and first-login seeding took effect in the
 * running game that Game sets up. It counts entity types, tab entries and sounds in the
 * the_harasser namespace, and checks that every type has a renderer provider. It checks that every
 * spec key appears in the config file on disk. It also checks that the first login in a world
 * seeds the timers from the configured ranges exactly once.
 */
package net.mcreator.theharasser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;
import net.mcreator.theharasser.network.TheHarasserModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest extends Game {
	@Test
	void modLoadsItsTypesEggsSoundsAndRenderers() {
		// Collects every entity type whose registry key is in the the_harasser namespace, looking
		// each key up again through m_7745_. The same list feeds the attribute, tab-count and
		// renderer checks below.
		List<EntityType<?>> types = BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(k -> k.getNamespace().equals("the_harasser")).<EntityType<?>>map(BuiltInRegistries.ENTITY_TYPE::m_7745_).toList();
		assertEquals(17, types.size());
		types.forEach(t -> assertNotNull(t.attributes, t + " has attributes"));
		// The f_256731_ tab must hold 17 entries, the same count as the types found above.
		assertEquals(17, CreativeModeTab.CONTENTS.get(CreativeModeTabs.f_256731_).size());
		assertEquals(25, BuiltInRegistries.SOUND_EVENT.keySet().stream().filter(k -> k.getNamespace().equals("the_harasser")).count());
		// containsAll would also pass on an empty list, so this only means something because the
		// count of 17 was checked first.
		assertTrue(EntityRenderersEvent.RegisterRenderers.PROVIDERS.keySet().containsAll(types));
		assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("the_harasser:the_harasser_roaming")));
	}

	@Test
	void configFileHoldsEveryKeyAndTheModReadsTheUsersValue() throws Exception {
		String file = Files.readString(DIR.resolve("config/the_harasser-common.toml"));
		for (ForgeConfigSpec.ConfigValue<?> value : ((ForgeConfigSpec) TheHarasserCfgConfiguration.SPEC).getValues()) {
			// The last path segment is the bare key. TOML needs quotes for keys with spaces, and
			// other keys are written bare and tab-indented inside their section, so both forms are
			// accepted.
			String key = value.getPath().get(value.getPath().size() - 1);
			assertTrue(file.contains("\"" + key + "\" = ") || file.contains("\t" + key + " = "), key);
		}
		assertTrue(file.contains("\"Spawn Harasser faker\" = true") && file.contains("\"Watch spawn min ticks\" = 4000.0"));
		// bootAmbientMin must hold 123456.0, which is not among the default values checked just
		// above.
		assertEquals(123456.0, bootAmbientMin);
	}

	@Test
	void firstLoginSeedsTheTimersOnceFromTheConfigRanges() {
		// Logs out first so the flags and ranges can be set before the login that should seed the
		// timers.
		host.logout();
		TheHarasserModVariables.MapVariables vars = vars();
		// Clearing both first-time flags makes the next login count as the first one in this
		// world.
		vars.ply_first_time_in_world = false;
		vars.is_the_ply_enter_world_first_time = false;
		TheHarasserCfgConfiguration.AMBS_MIN_TICKS.set(20.0);
		TheHarasserCfgConfiguration.AMBS_MAX_TICKS.set(40.0);
		TheHarasserCfgConfiguration.SPAWN_MIN_TICKS_HARASSER_FAKER.set(50.0);
		TheHarasserCfgConfiguration.SPAWN_MAX_TICKS_HARASSER_FAKER.set(60.0);
		host.login("Dev");
		// Read straight after login: ambient must land in 20..40 and faker in 50..60, the ranges
		// set just above.
		double ambient = vars.ambient_sounds_timer, faker = vars.time_to_faker_spawn;
		assertTrue(ambient >= 20 && ambient <= 40, "ambient " + ambient);
		assertTrue(faker >= 50 && faker <= 60, "faker " + faker);
		assertTrue(vars.ply_first_time_in_world && vars.is_the_ply_enter_world_first_time);
		// The ambient range is moved far away before a second login. Reseeding would put the timer
		// in 1000..2000, so values that stay the same prove the seeding ran once.
		TheHarasserCfgConfiguration.AMBS_MIN_TICKS.set(1000.0);
		TheHarasserCfgConfiguration.AMBS_MAX_TICKS.set(2000.0);
		host.logout();
		host.login("Dev");
		assertEquals(ambient, vars.ambient_sounds_timer);
		assertEquals(faker, vars.time_to_faker_spawn);
	}
}
