/*
 * Shares a playing video to Weibo from the full-screen player. The test opens a VOD, goes full
 * screen, taps the player to show its bars, and opens the share popup. It then checks that the
 * Weibo button starts SinaEntryActivity with the video's share URL, and that running that activity
 * ends with 分享失败 shown on the player page.
 */
package wd.android.custom.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.solnemex.R;
import cn.solnemex.wxapi.SinaEntryActivity;
import testsupport.Mine;
import testsupport.Play;
import testsupport.Program;
import wd.android.app.bean.ShareVideoInfo;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.activity.VideoActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class SharePopupWindowTest {

    @Test
    public void weiboShareOfAVideoSendsItsShareUrlAndReportsTheResult() throws Exception {
        Play.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoVodDetailInfo vod = new VideoVodDetailInfo();
        vod.setVodId("a1b2c3d4e5f60021");
        vod.setTitle("美丽中国 第1集 江河");
        QuickOpenPageHelper.playVodVideo(home, vod);
        VideoActivity video = Play.open(home);
        // The test waits for a play source so that the controls have a video to act on.
        assertTrue(Program.runUntil(() -> Play.source(video.getWindow().getDecorView()) != null, 8000));
        video.findViewById(R.id.screen).performClick(); // full screen, a tap on the player shows its bars, share among them
        View player = video.findViewById(R.id.gesture);
        // A DOWN and an UP at the same point and time form a single tap.
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(Program.runUntil(() -> video.findViewById(R.id.share).isShown(), 2000));
        Mine.click(video, R.id.share);
        // The application shadow records the popup window shown last.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof SharePopupWindow && popup.isShowing());
        // share3 is the button whose tap starts SinaEntryActivity, as the next assertion checks.
        popup.getContentView().findViewById(R.id.share3).performClick();
        Intent sina = shadowOf(video).getNextStartedActivity();
        assertEquals(SinaEntryActivity.class.getName(), sina.getComponent().getClassName());
        // The ShareVideoInfo under "intent_page" carries the share URL, which is built from the
        // vod id.
        assertEquals("http://share.cbox.example/video/a1b2c3d4e5f60021", ((ShareVideoInfo) sina.getSerializableExtra("intent_page")).getUrl());
        // Building the entry activity from the recorded intent runs the share, and its result is
        // then shown on the video page.
        Robolectric.buildActivity(SinaEntryActivity.class, sina).setup();
        assertTrue(Mine.waitFor(video, "分享失败")); // the Weibo stand-in answers every share with an error
    }
}
