package com.alnonia.videotracker.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alnonia.videotracker.entity.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class SendTimerLogicTest {

    /** An ended play is no longer held by the shared config listeners, so it can be collected. */
    @Test
    public void anEndedPlayIsReleased() throws Exception {
        PlayLogic play = new PlayLogic("p1", null, "GVD-200016", "GSD-200016", new VideoInfo("v1"), null, "vopl",
                RuntimeEnvironment.getApplication());
        play.end(true);
        WeakReference<PlayLogic> ended = new WeakReference<>(play);
        play = null;
        assertTrue(Program.runUntil(() -> {
            System.gc();
            return ended.get() == null;
        }, 2000));
    }

    /** The recent stall time and fluency count only the stalls that began in the period. */
    @Test
    public void anOldStallIsNotRecent() {
        GeneralStatisticsVideoResult r = new GeneralStatisticsVideoResult("vopl");
        r.AddStickTimeSpan(100);
        List<Date> dates = ReflectionHelpers.getField(r, "stickTimeDates");
        dates.get(0).setTime(System.currentTimeMillis() - 10 * 60000L);
        r.AddStickTimeSpan(1);
        assertEquals(1, r.getRecentStickDuration(5));
        ReflectionHelpers.setField(r, "accumulatedPlayTime", 600000.0);
        assertEquals(100, r.getRecentFluency(5));
    }
}
