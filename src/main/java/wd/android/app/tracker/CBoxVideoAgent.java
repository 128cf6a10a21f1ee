/*
 * Per-view tracker whose methods each log one line through track. The app name and user id are
 * static and shared by all instances, while the preparing start time belongs to each instance.
 * beginPreparing must come before endPreparing for the logged duration to mean anything.
 */
package wd.android.app.tracker;

import android.app.Activity;
import android.content.Context;

import wd.android.app.player.ICBoxMediaPlayer;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.util.util.MyLog;

/**
 * Play tracking of one video view: its play states and how long preparing took. There is no
 * analytics server, so they go to the log only.
 */
public class CBoxVideoAgent {
    private static String appName;
    private static String userId;
    /**
     * Zero until beginPreparing runs; endPreparing subtracts it from the current time, e.g. a
     * begin at 1000 ms and an end at 1350 ms logs 350 ms.
     */
    private long preparingSince;

    /**
     * The context is not used.
     */
    public CBoxVideoAgent(Context context) {
    }

    public static void setGlobalInfo(Activity activity) {
        // The app name stays null in every log line until this runs.
        appName = activity.getPackageName();
    }

    public static void updateUserId(String id) {
        userId = id;
    }

    private void track(String what) {
        MyLog.d("video tracker: " + what + " app=" + appName + " user=" + userId);
    }

    public void beginPreparing() {
        preparingSince = System.currentTimeMillis();
        track("preparing");
    }

    public void endPreparing(PlayVideoInfo info, boolean success) {
        // The info argument is not logged; only the success flag and the elapsed time are.
        track("prepared " + success + " in " + (System.currentTimeMillis() - preparingSince) + " ms");
    }

    public void createPlay(PlayVideoInfo info, ICBoxMediaPlayer player) {
        track("play created");
    }

    public void endPlay() {
        track("play ended");
    }

    public void onStateChanged_BUFFERING() {
        track("buffering");
    }

    public void onStateChanged_PAUSED() {
        track("paused");
    }

    public void onStateChanged_PLAYING() {
        track("playing");
    }

    public void onStateChanged_SEEKING() {
        track("seeking");
    }

    public void onStateChanged_STOPPED() {
        track("stopped");
    }

    public void setPlayToBack() {
        track("to back");
    }

    public void setPlayToFront() {
        track("to front");
    }
}
