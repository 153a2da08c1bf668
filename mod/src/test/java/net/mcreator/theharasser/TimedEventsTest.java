/*
 * Three timed events are checked the same way: switch on, timer set to 2, and the expected sound
 * or effect line must appear within 5 ticks.
 */
package net.mcreator.theharasser;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.theharasser.configuration.TheHarasserCfgConfiguration;

class TimedEventsTest extends Game {
	@Test
	void ambientSoundPlaysWhenItsTimerRunsOut() {
		TheHarasserCfgConfiguration.AMBIENT_SOUNDS.set(true);
		vars().ambient_sounds_timer = 2;
		assertTrue(tickUntil("[sound] the_harasser:ambient_sounds MASTER 255.0 1.0 at 0 65 0", 5));
	}

	@Test
	void hungerEvent() {
		TheHarasserCfgConfiguration.HUNGER_EVENT.set(true);
		vars().hunger_event_timer = 2;
		assertTrue(tickUntil("[effect] minecraft:hunger 1000 1 on Dev", 5));
	}

	@Test
	void nauseaEvent() {
		TheHarasserCfgConfiguration.NAUSEA_EVENT.set(true);
		vars().nausea_event_timer = 2;
		assertTrue(tickUntil("[effect] minecraft:nausea 400 1 on Dev", 5));
	}
}
