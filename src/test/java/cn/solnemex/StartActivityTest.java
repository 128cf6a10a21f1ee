package cn.solnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Program;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.bean.StartAdInfo;
import wd.android.app.helper.SettingHelper;
import wd.android.app.ui.activity.GuideActivity;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.StartAdHtmlActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void startServer() throws Exception {
        Program.startServer();
    }

    private static Intent next(StartActivity start) throws Exception {
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null, 10000));
        return next[0];
    }

    @Test
    public void firstRunLeadsToTheGuide() throws Exception {
        SettingHelper.getInstance().setShowGuide(true);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), next(start).getComponent().getClassName());
    }

    /** After the guide, the start page checks the version and, with no start ad, goes home carrying it. */
    @Test
    public void laterRunsGoHomeWithTheCheckedVersion() throws Exception {
        SettingHelper.getInstance().setShowGuide(false);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent home = next(start);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainJumpInfo jump = (MainJumpInfo) home.getSerializableExtra("intent_page");
        assertEquals(-1, jump.flag);
        assertEquals("6150", jump.version.getVersionsNum());
        assertTrue(start.isFinishing());
    }

    /** The start ad shows the server's image with a countdown; its button opens the link, the countdown's end goes home. */
    @Test
    public void startAdOpensItsLinkOrGoesHomeWhenItEnds() throws Exception {
        SettingHelper.getInstance().setShowGuide(false);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        StartAdInfo ad = new StartAdInfo();
        ad.setUrl("http://img.cbox.example/ad/start.png");
        ad.setClick("http://share.cbox.example/ad");
        start.onShowStartAdFragment(ad);
        assertTrue(Program.runUntil(() -> start.findViewById(R.id.btn) != null
                && start.findViewById(R.id.btn).getVisibility() == View.VISIBLE, 10000));
        start.findViewById(R.id.btn).performClick();
        Intent link = shadowOf(start).getNextStartedActivity();
        assertEquals(StartAdHtmlActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://share.cbox.example/ad", link.getStringExtra("intent_page"));

        StartActivity start2 = Robolectric.buildActivity(StartActivity.class).setup().get();
        start2.onShowStartAdFragment(ad);
        Intent home = next(start2);
        while (!MainActivity.class.getName().equals(home.getComponent().getClassName())) {
            home = next(start2);
        }
        assertNotNull(home.getSerializableExtra("intent_page"));
    }
}
