/*
 * Provides one shared logger that writes to Android's log under its own class name, prefixing each
 * message with the calling thread and source position. Each level method checks the on/off flag
 * and the static minimum level, then asks getFunctionName for the caller's location.
 */
package com.android.wonderokhttp.utils;

import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;

public class MyLogger {

    final private String tag;
    /**
     * Read once when the singleton is built, so later debug-mode changes apply only through
     * setShowLog.
     */
    private boolean logFlag = HttpUtil.isDebug();
    /**
     * Compared with Android's Log constants; 2 is Log.VERBOSE, so by default every level passes,
     * while setting Log.WARN (5) drops v, d and i calls.
     */
    public static int logLevel = 2;
    private static MyLogger logger = new MyLogger();

    private MyLogger() {
        super();
        tag = this.getClass().getName();
    }

    public static MyLogger getLogger() {
        return logger;
    }

    public void e(Exception e) {
        if (logFlag && logLevel <= Log.ERROR)
            Log.e(tag, "error", e);
    }

    public void v(Object objectMsg) {
        if (logFlag && logLevel <= Log.VERBOSE) {
            String function = getFunctionName();
            if (function != null) {
                Log.v(tag, function + " - " + objectMsg);
            } else {
                // Concatenation above prints a null message as "null", but this fallback calls
                // toString and so needs a non-null message.
                Log.v(tag, objectMsg.toString());
            }
        }
    }

    public void d(Object objectMsg) {
        if (logFlag && logLevel <= Log.DEBUG) {
            String function = getFunctionName();
            if (function != null) {
                Log.d(tag, function + " - " + objectMsg);
            } else {
                Log.d(tag, objectMsg.toString());
            }
        }
    }

    public void i(Object objectMsg) {
        if (logFlag && logLevel <= Log.INFO) {
            String function = getFunctionName();
            if (function != null) {
                Log.i(tag, function + " - " + objectMsg);
            } else {
                Log.i(tag, objectMsg.toString());
            }
        }
    }

    public void w(Object objectMsg) {
        if (logFlag && logLevel <= Log.WARN) {
            String function = getFunctionName();
            if (function != null) {
                Log.w(tag, function + " - " + objectMsg);
            } else {
                Log.w(tag, objectMsg.toString());
            }
        }
    }

    public void e(Object objectMsg) {
        if (logFlag && logLevel <= Log.ERROR) {
            String function = getFunctionName();
            if (function != null) {
                Log.e(tag, function + " - " + objectMsg);
            } else {
                Log.e(tag, objectMsg.toString());
            }
        }
    }

    /**
     * Skips native frames, Thread's own getStackTrace frame and this logger's frames, so the first
     * remaining frame is the caller, formatted as "[ main: Foo.java:42 ]".
     */
    private String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();


        if (sts == null) {
            return null;
        }

        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            if (st.getClassName().equals(this.getClass().getName())) {
                continue;
            }

            return "[ " + Thread.currentThread().getName() + ": " + st.getFileName() + ":" + st.getLineNumber() + " ]";
        }

        return null;

    }

    public void setShowLog(boolean b) {
        logFlag = b;
    }
}
