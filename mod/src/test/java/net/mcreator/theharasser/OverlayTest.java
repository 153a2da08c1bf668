/*
 * Checks that the static-noise and scream overlays reach Dev's client and are drawn only as long
 * as asked, by searching the blit lines of the last frame.
 */
package net.mcreator.theharasser;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import standin.Frame;

class OverlayTest extends Game {
	/**
	 * True when any line of the last frame starts with a blit of the named texture from the mod's
	 * screens folder.
	 */
	static boolean drawn(String texture) {
		return Frame.last().stream().anyMatch(l -> l.startsWith("[gui] blit the_harasser:textures/screens/" + texture));
	}

	@Test
	void staticNoiseIsDrawnOnThePlayersClientForTheTicksGiven() {
		// Ten ticks are asked for. After one tick the overlay packet has gone to Dev and the noise
		// is drawn; ten ticks later it is gone.
		StaticScreenOverlay.showOverlay(host.player, 10);
		host.tick();
		assertTrue(printed("[packet] the_harasser:overlay OverlayPacket -> Dev"));
		assertTrue(drawn("static_noise_screen.png"));
		host.tick(10);
		assertFalse(drawn("static_noise_screen.png"));
	}

	@Test
	void screamIsDrawnUntilHidden() {
		ScreamScreenOverlay.showOverlay(host.player, 100);
		host.tick(2);
		assertTrue(drawn("scream_screen.png"));
		ScreamScreenOverlay.hideOverlay(host.player);
		host.tick(2);
		assertFalse(drawn("scream_screen.png"));
	}

	@Test
	void screamIsGoneAfterLeavingAndJoiningAgain() {
		ScreamScreenOverlay.showOverlay(host.player, 100);
		host.tick(2);
		// Leaving and joining again must clear the scream even though its 100 ticks have not run
		// out.
		host.logout();
		host.login("Dev");
		host.tick();
		assertFalse(drawn("scream_screen.png"));
	}
}
