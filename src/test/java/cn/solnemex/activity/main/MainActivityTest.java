package cn.solnemex.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.MainApplication;
import cn.solnemex.OldProgram;
import cn.solnemex.R;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainApplication app;

    @Before
    public void start() throws Exception {
        app = OldProgram.start();
    }

    /** The live tab lists the server's channels by group; the VOD tab lists the recommend index's sections. */
    @Test
    public void liveAndVodTabsListTheServersContent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Program.runUntil(() -> main.getLiveChannelData() != null && main.getTvChannelData() != null, 10000));
        assertEquals("CCTV-1 综合", main.getLiveChannelData().get(0).getTitle());
        assertEquals("湖南卫视", main.getTvChannelData().get(0).getTitle());
        main.findViewById(R.id.top_vod_button).performClick();
        assertTrue(Program.runUntil(() -> app.getRightSectionListBeans() != null, 10000));
        assertEquals("今日说法", app.getRightSectionListBeans().get(0).getTitle());
        assertEquals(2, app.getSectionBeanMap().size());
    }
}
