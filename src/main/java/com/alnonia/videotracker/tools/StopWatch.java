/*
 * Counts elapsed milliseconds by having a java.util.Timer run a StopWatchTickTask every 100 ms,
 * and each run adds 100 to the shared timeCount through tick. startWatch begins the ticking, and
 * pauseWatch cancels and drops both the timer and the task; resetWatch zeroes the count without
 * stopping it.
 */
package com.alnonia.videotracker.tools;

import java.util.Timer;
import java.util.TimerTask;

public class StopWatch {

    private double timeCount = 0;

    private Timer timer = null;
    private TimerTask timerTask;

    public StopWatch() {
        this.timeCount = 0;
    }

    final void tick() {
        this.timeCount += 100;
    }

    public double getTimeCount() {
        return timeCount;
    }

    public void pauseWatch() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void resetWatch() {
        this.timeCount = 0;
    }

    public void startWatch() {
        timer = new Timer();
        timerTask = new StopWatchTickTask(this);
        // With a delay of 0 the first tick runs right away, so the count reads 100 soon after
        // starting.
        timer.schedule(timerTask, 0, 100);
    }


}
