package cn.solnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Program;
import wd.android.app.ui.activity.GuideActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void startServer() throws Exception {
        Program.startServer();
    }

    @Test
    public void firstRunLeadsToTheGuide() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null, 10000));
        assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
