/*
 * Measures elapsed time by having a Timer call tick once a second on its own thread, adding each
 * interval to elapsedTime; pause and getElapsedTimeMilliseconds add the partial time since the
 * last tick. start creates the timer, while pause and dispose cancel it. A later start therefore
 * schedules a fresh timer and resets lastTime, leaving paused time uncounted.
 */
package com.alnonia.tvdtracker.utils;

import java.util.Timer;
import java.util.TimerTask;

public class StopWatch
{

    private boolean running;
    private long elapsedTime = 0;
    private long lastTime = -1;
    private long currentTime = -1;
    private Timer timer = null;
    private TimerTask timerTask = null;


    private long clampedDelta(long startTime, long endTime)
    {
        long delta = Math.abs(endTime - startTime);
        // Caps the gap at one second, the tick period: 300 ms since the last tick counts 300,
        // while 2500 counts 1000.
        return delta >= 1000 ? 1000 : delta;
    }


    /**
     * 用来计算elapsedTime的值
     */
    final void tick()
    {
        currentTime = System.currentTimeMillis();
        long delta = validDelta(lastTime, currentTime);
        elapsedTime += delta;
        lastTime = currentTime;
    }


    private long validDelta(long start, long end)
    {
        long delta = end - start;
        // Accepts only gaps within 200 ms of a second: 1150 counts as is, while 1300, zero or a
        // backwards clock count exactly 1000.
        if (delta <= 0 || Math.abs(delta - 1000) > 200)
        {
            return 1000;
        }
        else
        {
            return delta;
        }
    }


    private void accumulate()
    {
        currentTime = System.currentTimeMillis();
        long delta = clampedDelta(lastTime, currentTime);
        elapsedTime += delta;
        lastTime = currentTime;
    }


    private void startTimer()
    {
        this.timer = new Timer();
        this.lastTime = System.currentTimeMillis();
        this.timerTask = new StopWatchTask(this);
        this.timer.schedule(this.timerTask, 1000, 1000);
    }


    public void dispose()
    {
        running = false;

        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null)
        {
            timerTask.cancel();
            timerTask = null;
        }
    }


    public long getElapsedTimeMilliseconds()
    {
        if (this.running)
        {
            long delta = clampedDelta(this.lastTime, System.currentTimeMillis())
                    + this.elapsedTime;
            return delta;
        }
        else
        {
            return elapsedTime;
        }
    }


    public long getElapsedTimeSeconds()
    {
        return getElapsedTimeMilliseconds() / 1000;
    }


    public boolean getIsRunning()
    {
        return running;
    }


    public void pause()
    {
        if (running)
        {
            dispose();
            // dispose stops the timer first; then the partial second since the last tick is added.
            accumulate();
        }
    }


    public void reset()
    {
        // Leaves running and the timer alone, so a running watch keeps ticking from zero.
        elapsedTime = 0;
        lastTime = System.currentTimeMillis();
    }


    public void start()
    {
        if (!running)
        {
            running = true;
            if (timer == null || timerTask == null)
            {
                startTimer();
            }
        }
    }
}
