package cn.solnemex.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.OldProgram;
import cn.solnemex.R;
import cn.solnemex.activity.main.MainActivity;
import com.media.VideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class LivePlayActivityTest {

    @Before
    public void start() throws Exception {
        OldProgram.start();
    }

    /** A channel clicked on the live tab plays the HLS address the VDN reply gives for it. */
    @Test
    public void aClickedChannelPlaysItsVdnStream() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Program.runUntil(() -> main.getLiveChannelData() != null, 10000));
        GridView grid = (GridView) main.findViewById(R.id.tv_channel_listview);
        assertTrue(Program.runUntil(() -> grid.getChildCount() > 0, 2000));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 5000));
        assertEquals("cctv1", next[0].getStringExtra("ChannelId"));
        LivePlayActivity live = Robolectric.buildActivity(LivePlayActivity.class, next[0]).setup().get();
        IMediaPlayer player = OldProgram.player((VideoView) live.findViewById(R.id.playerSystem));
        assertTrue(Program.runUntil(() -> player.getDataSource() != null, 10000));
        assertTrue(player.getDataSource(), player.getDataSource().startsWith("http://vdn.cbox.example/live/cctv1/"));
    }

}
