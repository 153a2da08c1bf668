// Stand-in output (stubs/): every host effect of the stand-in is one tagged line printed here; not the game.
package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Out {
	private static final List<String> LINES = new ArrayList<>();
	private static Set<String> lastTick = new HashSet<>(), thisTick = new HashSet<>();

	private Out() {
	}

	/** Records "[tag] text" and prints it, unless the same line was printed in the tick before (a repeat every tick prints once). */
	public static void print(String tag, String text) {
		String line = "[" + tag + "] " + text;
		synchronized (LINES) {
			LINES.add(line);
			if (thisTick.add(line) && !lastTick.contains(line))
				System.out.println(line);
		}
	}

	/** Called by the host after each tick. */
	public static void endTick() {
		synchronized (LINES) {
			lastTick = thisTick;
			thisTick = new HashSet<>();
		}
	}

	/** A copy of every line recorded since the last clear(), repeats included. */
	public static List<String> lines() {
		synchronized (LINES) {
			return new ArrayList<>(LINES);
		}
	}

	public static void clear() {
		synchronized (LINES) {
			LINES.clear();
		}
	}
}
