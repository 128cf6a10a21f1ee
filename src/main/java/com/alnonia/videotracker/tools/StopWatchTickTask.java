/*
 * A timer task that, on each scheduled run, moves the owning StopWatch forward by one 100 ms tick.
 */
package com.alnonia.videotracker.tools;

import java.util.TimerTask;

class StopWatchTickTask extends TimerTask {

    final StopWatch watch;

    StopWatchTickTask(StopWatch watch) {
        this.watch = watch;
    }

    @Override
    public void run() {
        watch.tick();
    }
}
