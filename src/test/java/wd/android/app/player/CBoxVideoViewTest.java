/*
 * Places a CBoxVideoView directly in a bare FragmentActivity at a 1024x768 landscape configuration
 * and starts it with VOD or live info from PlayVideoHelper. Each test first calls Play.start, then
 * waits for Play.source(view) to become non-null before checking the pause ad or serialization.
 * The refused VOD instead expects the play-error text and a null source.
 */
package wd.android.app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import cn.solnemex.R;
import testsupport.Mine;
import testsupport.Play;
import testsupport.Program;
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
        // Checks that no source was set on the view after the error.
        assertNull(Play.source(view));
    }

    /** Paused, a VOD shows the pause ad of the server's ad strategy; a tap on it opens the ad's page. */
    @Test
    public void pausedVodShowsThePauseAd() throws Exception {
        Play.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CBoxVideoView view = new CBoxVideoView(host);
        host.setContentView(view);
        view.playVideoInfo(PlayVideoHelper.getVodSet("山河岁月 第1集", "VSET100001", "a11b2eb4e1ae6ca9", ""));
        assertTrue(Program.runUntil(() -> Play.source(view) != null, 8000));
        View ad = host.findViewById(R.id.adCBoxPauseView);
        // The ad stays hidden while the VOD plays and shows only after the play button toggles
        // playback to pause.
        assertFalse(ad.isShown());
        host.findViewById(R.id.play).performClick();
        assertTrue(ad.isShown());
        host.findViewById(R.id.ad_icon).performClick();
        // The tap starts an activity whose "htmlUrlParam" extra must hold the ad's page address.
        assertEquals("http://share.cbox.example/ad/pause", shadowOf(host).getNextStartedActivity().getStringExtra("htmlUrlParam"));
    }

    /** A playing live channel's info, with its VDN addresses and play modes, can be handed on serialized. */
    @Test
    public void playingLiveInfoSerializes() throws Exception {
        Play.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CBoxVideoView view = new CBoxVideoView(host);
        host.setContentView(view);
        view.playVideoInfo(PlayVideoHelper.getLive("CCTV-1 综合", "CCTV-1 综合", "cctv1"));
        assertTrue(Program.runUntil(() -> Play.source(view) != null, 8000));
        // There is no assertion: writeObject throws NotSerializableException if anything reachable
        // from the info is not serializable, and that exception fails the test.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(view.getCurrentPlayVideoInfo());
    }
}
