// Stand-in's packet log (stubs/): counts the packets sent during a tick and prints one [packet] line per kind.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public class Net {
	private static final Map<String, Integer> COUNTS = new LinkedHashMap<>();

	public static synchronized void count(String what) {
		COUNTS.merge(what, 1, Integer::sum);
	}

	public static synchronized void flush() {
		COUNTS.forEach((what, n) -> Out.print("packet", what + (n > 1 ? " x" + n : "")));
		COUNTS.clear();
	}
}
