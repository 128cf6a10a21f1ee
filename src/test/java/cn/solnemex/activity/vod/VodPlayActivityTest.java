/*
 * Robolectric tests of the video player screen, reached two ways. One path clicks the first video
 * set on the main screen's VOD tab; the other uses an intent built like the VOD list's
 * single-video item. Each test waits until the player behind the VideoView has a data source
 * before checking the address or tapping buttons.
 */
package cn.solnemex.activity.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.MainApplication;
import cn.solnemex.OldProgram;
import cn.solnemex.R;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.popupwindow.SharePopupWindow;
import com.media.VideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class VodPlayActivityTest {

    private MainApplication app;

    @Before
    public void start() throws Exception {
        // Kept so tests can read the section list and the latest popup window from the
        // application.
        app = OldProgram.start();
    }

    /** The first video set of the VOD tab, clicked: the player it opens. */
    private VodPlayActivity playFirstSet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.top_vod_button).performClick();
        // The grid gets children only after the section data has arrived, so this wait comes
        // first.
        assertTrue(Program.runUntil(() -> app.getRightSectionListBeans() != null, 10000));
        GridView grid = (GridView) main.findViewById(R.id.gvRightSection);
        assertTrue(Program.runUntil(() -> grid.getChildCount() > 0, 2000));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // One-element array, so the lambda can hand out the intent it polls for.
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 5000));
        // Pins the clicked set, so the playback checks below concern a known set.
        assertEquals("VSET100004", next[0].getStringExtra("vsetid"));
        // The player is built from that same intent, extras included.
        return Robolectric.buildActivity(VodPlayActivity.class, next[0]).setup().get();
    }

    /** A video set clicked on the VOD tab plays its first episode's HLS address from the VDN reply. */
    @Test
    public void aClickedSetPlaysItsFirstEpisode() throws Exception {
        VodPlayActivity vod = playFirstSet();
        // OldProgram.player gives the IMediaPlayer inside the VideoView, whose data source shows
        // the address being played.
        IMediaPlayer player = OldProgram.player((VideoView) vod.findViewById(R.id.playerSystem));
        assertTrue(Program.runUntil(() -> player.getDataSource() != null, 10000));
        // A prefix test, so anything after the path, such as a query string, does not matter; the
        // message shows the actual address on failure.
        assertTrue(player.getDataSource(), player.getDataSource().startsWith("http://vdn.cbox.example/hls/a1b2c3d4e5f60031"));
    }

    /** The detail button opens the set's details on the first tap; the bitrate button lists the modes. */
    @Test
    public void detailsAndModesOpenOnTheFirstTap() throws Exception {
        VodPlayActivity vod = playFirstSet();
        IMediaPlayer player = OldProgram.player((VideoView) vod.findViewById(R.id.playerSystem));
        assertTrue(Program.runUntil(() -> player.getDataSource() != null, 10000));
        vod.findViewById(R.id.btnXq).performClick();
        // Checked right after the click with no wait, so the panel must show on that same tap.
        assertTrue(vod.findViewById(R.id.llJuji).isShown());
        vod.findViewById(R.id.btnBite).performClick();
        ListView modes = (ListView) vod.findViewById(R.id.lvMode);
        // The mode list may fill later, so it is polled for up to a second.
        assertTrue(Program.runUntil(() -> modes.isShown() && modes.getChildCount() > 0, 1000));
    }

    /** A single video opened as the VOD list's single-video item does it: its share button opens the share window. */
    @Test
    public void aSingleVideoOpensTheShareWindow() throws Exception {
        Intent intent = new Intent(app, VodPlayActivity.class).putExtra("pid", "a1b2c3d4e5f60031").putExtra("title", "今日说法 邻里之间")
                .putExtra("shareUrl", "http://tv.cbox.example/v/a1b2c3d4e5f60031.shtml").putExtra("imgUrl", "").putExtra("singleVideo", true);
        VodPlayActivity vod = Robolectric.buildActivity(VodPlayActivity.class, intent).setup().get();
        IMediaPlayer player = OldProgram.player((VideoView) vod.findViewById(R.id.playerSystem));
        assertTrue(Program.runUntil(() -> player.getDataSource() != null, 10000));
        vod.findViewById(R.id.ivBigShare).performClick();
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        assertTrue(share instanceof SharePopupWindow && share.isShowing());
    }
}
