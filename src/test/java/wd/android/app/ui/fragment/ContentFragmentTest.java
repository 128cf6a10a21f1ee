/*
 * Robolectric tests of ContentFragment hosted in a bare FragmentActivity, one for each of its list
 * kinds, "tuijian" and "cainixihuan". Each test adds the fragment with commitNow, waits up to
 * 10000 ms for the list to lay out a row, taps the first row and checks the VideoActivity intent
 * the tap starts, read through Home.next. The second list is given a PlayVideoSetRightCommonFrag
 * whose onFinishActivity finishes the host, so its tap must also close the activity.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.solnemex.R;
import testsupport.Home;
import testsupport.Play;
import testsupport.Program;
import wd.android.app.bean.MyStartPlayVideoSetInfo;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.ui.activity.VideoActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class ContentFragmentTest {

    /** A tap on a video of the play screen's 推荐 list plays that video. */
    @Test
    public void recommendedVideoPlaysOnATap() throws Exception {
        Play.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContentFragment recommend = new ContentFragment("tuijian", new MyStartPlayVideoSetInfo(), "", null);
        // commitNow runs the transaction synchronously, so the fragment's refreshLayout exists on
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recommend).commitNow();
        RecyclerView list = recommend.refreshLayout.getRefreshableView();
        assertTrue(Program.runUntil(() -> list.getChildCount() > 0, 10000));
        // The vid is read from the fragment's own data before the tap, so the intent is compared
        // against what row 0 is expected to show.
        String vid = recommend.videoList.get(0).getVid();
        list.getChildAt(0).performClick();
        Intent play = Home.next(activity);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The intent must carry a VideoVodDetailInfo under "intent_page" whose vod id equals that
        // vid.
        assertEquals(vid, ((VideoVodDetailInfo) play.getSerializableExtra("intent_page")).getVodId());
    }

    /** A tap on a video of the play screen's 猜你喜欢 list closes the screen and plays that video. */
    @Test
    public void guessedVideoPlaysOnATap() throws Exception {
        Play.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayVideoSetRightCommonFrag pane = new PlayVideoSetRightCommonFrag(activity, false, null, null, "");
        // The pane's finish hook points at the host's finish, which is how the tap's closing of
        // the screen shows up as isFinishing.
        pane.onFinishActivity = activity::finish;
        ContentFragment guess = new ContentFragment("cainixihuan", new MyStartPlayVideoSetInfo(), "", pane);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, guess).commitNow();
        RecyclerView list = guess.refreshLayout.getRefreshableView();
        assertTrue(Program.runUntil(() -> list.getChildCount() > 0, 10000));
        // The row's videoName text is read before the click; it is what ties the tapped row to the
        // title carried in the intent.
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.videoName)).getText().toString();
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(name, ((VideoVodDetailInfo) Home.next(activity).getSerializableExtra("intent_page")).getTitle());
    }
}
