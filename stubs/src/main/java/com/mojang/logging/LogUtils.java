// Stand-in of Mojang's LogUtils (stubs/): not the game.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtils {
	private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

	/** The slf4j logger named after the calling class. */
	public static Logger getLogger() {
		return LoggerFactory.getLogger(WALKER.getCallerClass());
	}
}
