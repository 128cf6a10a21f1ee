/*
 * Static tracking entry points that only write to the log. The one shared state is the user id set
 * by trackJunctionPoint; every later event line includes it, and it prints as null until set.
 */
package wd.android.app.tracker;

import android.content.Context;

import java.util.List;

import wd.android.util.util.MyLog;

/**
 * The app's event tracking. There is no analytics server, so events go to the log only.
 */
public class CBoxAppAgent {
    private static String userId;

    /**
     * Starts tracking for the app's session; called by the start screen.
     */
    public static void setLicenseAgent(Context context) {
        // Only logs the package name; nothing is started or stored.
        MyLog.i("tracker: session start " + context.getPackageName());
    }

    /**
     * Starts performance tracking; called by the main screen.
     */
    public static void setLicenseAgentTingYun(Context context) {
        MyLog.i("tracker: performance tracking on " + context.getClass().getSimpleName());
    }

    /**
     * Ties the following events to a signed-in user.
     */
    public static void trackJunctionPoint(String id) {
        // A static field, so the last id set applies to events from every screen.
        userId = id;
    }

    public static void onEvent(Context context, String label, PairAttr attrs) {
        MyLog.d("tracker: event \"" + label + "\" " + attrs + " user=" + userId);
    }

    /**
     * The extra list and the context are not logged.
     */
    public static void onEvent(Context context, String label, String name, String category, int value, List<?> extra) {
        MyLog.d("tracker: event \"" + label + "\" " + name + " [" + category + "] " + value + " user=" + userId);
    }
}
