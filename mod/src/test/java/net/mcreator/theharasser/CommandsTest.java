/*
 * Checks that the two debug commands print the current map variables, whether run by Dev or by the
 * server's own source, and that a permission-0 source is refused.
 */
package net.mcreator.theharasser;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CommandsTest extends Game {
	@Test
	void debugCommandShowsThe001ValuesInChatOrInTheLog() {
		vars().ambient_sounds_timer = 777;
		host.command("/the_harasser_debug");
		assertTrue(printed("[chat] Dev <- ambient_sounds_timer: 777.0"));
		assertTrue(printed("[chat] Dev <- the_harasser_behind_spawn_timer: "));
		LOG.reset();
		// This runs from the server's own command source rather than Dev, so the values are looked
		// for in the captured log, not in a chat line.
		host.server.m_129892_().m_230957_(host.server.m_129893_(), "the_harasser_debug");
		assertTrue(LOG.toString().contains("ambient_sounds_timer: 777.0"));
	}

	@Test
	void dbgCommandLogsThe002Values() {
		vars().time_to_faker_spawn = 4242;
		LOG.reset();
		host.command("/dbgharasservalues");
		assertTrue(LOG.toString().contains("time_to_faker_spawn: 4242.0"));
	}

	@Test
	void debugCommandsNeedPermission2() {
		host.server.m_129892_().m_230957_(host.player.createCommandSourceStack().m_81325_(0), "the_harasser_debug");
		assertTrue(printed("[command] error: Unknown or incomplete command"));
	}
}
