/*
 * Writes debug, error and info messages to logcat under one fixed tag, each gated by the switch
 * held in the nested manager. A null message is logged as the text "null" through String.valueOf.
 * The manager's state is static and shared by the whole process, and init may be called again at
 * any time to change it.
 */
package wd.android.util.util;

import android.util.Log;

/**
 * App-wide log front. AppConfig sets the level and output once at start; until then everything
 * is written to logcat.
 */
public class MyLog {
    private static final String TAG = "MyLog";

    public static void d(String msg) {
        if (MyLogManager.enabled()) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        if (MyLogManager.enabled()) Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (MyLogManager.enabled()) Log.i(TAG, String.valueOf(msg));
    }

    public static class MyLogManager {
        public enum Level {
            MAX
        }

        public enum LogMode {
            LOGCAT
        }

        /**
         * Both defaults are the enabled values, so logging is on until init says otherwise.
         */
        private static Level level = Level.MAX;
        private static LogMode logMode = LogMode.LOGCAT;

        /**
         * A null level or mode switches logging off.
         */
        public static void init(Level l, LogMode mode) {
            level = l;
            logMode = mode;
        }

        static boolean enabled() {
            // Each enum has a single value, so logging is enabled only by MAX with LOGCAT; null
            // for either switches it off.
            return level == Level.MAX && logMode == LogMode.LOGCAT;
        }
    }
}
