/*
 * Turns the guide flag on, starts StartActivity with the server running, and takes the intent it
 * launches, which must lead to the guide. Building GuideActivity from that intent clears the flag.
 * Paging to the last of four pages and tapping 立即体验 must start MainActivity with the same version
 * in intent_page and finish the guide.
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import cn.solnemex.StartActivity;
import testsupport.Home;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.helper.SettingHelper;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** The guide's last page "enter" button opens the main screen with what the start page handed on, once. */
    @Test
    public void enterOpensTheMainScreen() throws Exception {
        Program.startServer();
        SettingHelper.getInstance().setShowGuide(true);
        Intent toGuide = Home.next(Robolectric.buildActivity(StartActivity.class).setup().get());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        // The flag is already off once the guide is built, so the guide shows only once.
        assertFalse(SettingHelper.getInstance().isShowGuide());
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Index 3 is the last of the four pages, where the button sits; idling lets the page
        // change settle.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        Mine.clickText(guide, "立即体验");
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainJumpInfo jump = (MainJumpInfo) main.getSerializableExtra("intent_page");
        // The matching version numbers show that the guide passes on the MainJumpInfo it received
        // from the start page.
        assertEquals(((MainJumpInfo) toGuide.getSerializableExtra("intent_page")).version.getVersionsNum(),
                jump.version.getVersionsNum());
        // The guide finishes itself after starting the main screen.
        assertTrue(guide.isFinishing());
    }
}
