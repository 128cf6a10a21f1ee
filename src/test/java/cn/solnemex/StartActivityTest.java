/*
 * Tests StartActivity's routing against the test content server. The guide flag in SettingHelper
 * is set before each activity is built, and it decides between GuideActivity and MainActivity. On
 * later runs the strategy's start ad shows a countdown, and its button opens the ad's own page.
 */
package cn.solnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Home;
import testsupport.Program;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.helper.SettingHelper;
import wd.android.app.ui.activity.GuideActivity;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.StartAdHtmlActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void startServer() throws Exception {
        // Runs before each test, so every activity built here talks to the server.
        Program.startServer();
    }

    @Test
    public void firstRunLeadsToTheGuide() throws Exception {
        SettingHelper.getInstance().setShowGuide(true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), Home.next(start).getComponent().getClassName());
    }

    /** After the guide, the start page checks the version and, after the start ad, goes home carrying it. */
    @Test
    public void laterRunsGoHomeWithTheCheckedVersion() throws Exception {
        SettingHelper.getInstance().setShowGuide(false);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent home = Home.next(start);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainJumpInfo jump = (MainJumpInfo) home.getSerializableExtra("intent_page");
        // The extra carries the checked version, and 6150 is the version number expected from the
        // test server's version reply.
        assertEquals(-1, jump.flag);
        assertEquals("6150", jump.version.getVersionsNum());
        // StartActivity finishes itself once it has gone home, so the back button does not return
        // to it.
        assertTrue(start.isFinishing());
    }

    /** On a later run the ad strategy's start ad shows its image with a countdown; its button opens the ad's
     *  page, and the countdown's end goes home. */
    @Test
    public void startAdOpensItsLinkOrGoesHomeWhenItEnds() throws Exception {
        SettingHelper.getInstance().setShowGuide(false);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The ad loads in the background, so the test waits up to 10 s for its button to exist and
        // be visible.
        assertTrue(Program.runUntil(() -> start.findViewById(R.id.btn) != null
                && start.findViewById(R.id.btn).getVisibility() == View.VISIBLE, 10000));
        // Only the countdown's fixed prefix is compared, because the seconds that follow keep
        // changing.
        assertTrue(((TextView) start.findViewById(R.id.text)).getText().toString().startsWith("广告剩余"));
        start.findViewById(R.id.btn).performClick();
        Intent link = Home.next(start);
        assertEquals(StartAdHtmlActivity.class.getName(), link.getComponent().getClassName());
        StartAdHtmlActivity page = Robolectric.buildActivity(StartAdHtmlActivity.class, link).setup().get();
        // The ad page's WebView must have loaded the ad's own link.
        assertEquals("http://share.cbox.example/ad/start",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // A second start that is left alone must end at MainActivity once the ad's countdown runs
        // out.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), Home.next(again).getComponent().getClassName());
    }
}
