package wd.android.app.player;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Mine;
import testsupport.Play;
import wd.android.app.player.bean.PlayVideoHelper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class CBoxVideoViewTest {

    @Test
    public void vodThatTheVdnRefusesShowsThePlayErrorAndPlaysNothing() throws Exception {
        Play.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CBoxVideoView view = new CBoxVideoView(host);
        host.setContentView(view);
        view.playVideoInfo(PlayVideoHelper.getVodSet("无此视频", "", "nosuchvideo", ""));
        assertTrue(Mine.waitFor(host, "播放异常"));
        assertNull(Play.source(view));
    }
}
