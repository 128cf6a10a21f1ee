/*
 * TimerTask that advances its StopWatch by one tick each time the Timer runs it.
 */
package com.alnonia.tvdtracker.utils;

import java.util.TimerTask;

class StopWatchTask extends TimerTask
{
    final StopWatch stopWatch;


    StopWatchTask(StopWatch stopWatch)
    {
        super();
        this.stopWatch = stopWatch;
    }


    @Override
    public void run()
    {
        this.stopWatch.tick();
    }
}
