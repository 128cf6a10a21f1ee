// Stand-in for seamless-util's logging helper: replaces the root logger's handlers.
package org.seamless.util.logging;

import java.util.logging.Handler;
import java.util.logging.LogManager;
import java.util.logging.Logger;

public class LoggingUtil {
	public static void resetRootHandler(Handler... handlers) {
		Logger root = LogManager.getLogManager().getLogger("");
		for (Handler old : root.getHandlers()) {
			root.removeHandler(old);
		}
		for (Handler handler : handlers) {
			root.addHandler(handler);
		}
	}
}
