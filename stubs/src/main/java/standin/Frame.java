// Stand-in's frame log (stubs/): what one client frame drew; the host prints a frame's lines only when they differ from the last frame's.
package standin;

import java.util.ArrayList;
import java.util.List;

public class Frame {
	private static final List<String> CURRENT = new ArrayList<>();
	private static List<String> last = List.of();

	public static synchronized void add(String tag, String text) {
		CURRENT.add("[" + tag + "] " + text);
	}

	/** Ends the frame: prints its lines when they changed ("[gui] nothing drawn" when a frame drew nothing after one that did). */
	public static synchronized void end() {
		if (!CURRENT.equals(last)) {
			if (CURRENT.isEmpty())
				Out.print("gui", "nothing drawn");
			for (String line : CURRENT)
				Out.print(line.substring(1, line.indexOf(']')), line.substring(line.indexOf(']') + 2));
		}
		last = List.copyOf(CURRENT);
		CURRENT.clear();
	}

	/** The lines of the last finished frame. */
	public static synchronized List<String> last() {
		return last;
	}
}
