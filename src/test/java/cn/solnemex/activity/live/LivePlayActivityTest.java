/*
 * Tests the old version's live channel flow on the application prepared by OldProgram.start:
 * Wi-Fi, config paths and a bound MainService. Each test clicks the first channel on the main
 * screen's live grid and checks the LivePlayActivity it starts. The checks cover the stream
 * address given to the player, the channel list, the programme guide, and the play-history entry
 * that reopens the channel.
 */
package cn.solnemex.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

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
import testsupport.Home;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class LivePlayActivityTest {

    @Before
    public void start() throws Exception {
        // Runs before every test, so each test builds its activities on the same prepared
        // application.
        OldProgram.start();
    }

    /** The first channel of the live tab, clicked: the player it opens. */
    private LivePlayActivity playFirstChannel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The channel data loads in the background, and the grid has no rows until it arrives.
        assertTrue(Program.runUntil(() -> main.getLiveChannelData() != null, 10000));
        GridView grid = (GridView) main.findViewById(R.id.tv_channel_listview);
        // Rows appear only after layout, so the grid's children are polled for as well.
        assertTrue(Program.runUntil(() -> grid.getChildCount() > 0, 2000));
        // Goes through the grid's item-click listener, as a tap on the first row would.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 5000));
        // The server lists cctv1 first, so every test below plays that channel.
        assertEquals("cctv1", next[0].getStringExtra("ChannelId"));
        // Built from the started intent so that the player receives ChannelId.
        return Robolectric.buildActivity(LivePlayActivity.class, next[0]).setup().get();
    }

    /** A channel clicked on the live tab plays the HLS address the VDN reply gives for it. */
    @Test
    public void aClickedChannelPlaysItsVdnStream() throws Exception {
        LivePlayActivity live = playFirstChannel();
        // The engine is read from the view's private field to see the address it was given.
        IMediaPlayer player = OldProgram.player((VideoView) live.findViewById(R.id.playerSystem));
        assertTrue(Program.runUntil(() -> player.getDataSource() != null, 10000));
        // The message argument shows the actual address when the check fails.
        assertTrue(player.getDataSource(), player.getDataSource().startsWith("http://vdn.cbox.example/live/cctv1/"));
    }

    /** The channel button, tapped once, opens the player's channel list with the server's channels. */
    @Test
    public void theChannelListOpensOnTheFirstTap() throws Exception {
        LivePlayActivity live = playFirstChannel();
        // A single click must be enough to open the list.
        live.findViewById(R.id.btnChannel).performClick();
        ListView channels = (ListView) live.findViewById(R.id.lvChannelRight);
        assertTrue(Program.runUntil(() -> channels.isShown() && channels.getChildCount() > 0, 10000));
    }

    /** The guide button opens the programme guide with the channel's programmes of the day. */
    @Test
    public void theGuideListsTheChannelsProgrammes() throws Exception {
        LivePlayActivity live = playFirstChannel();
        live.findViewById(R.id.btnEcp).performClick();
        ViewGroup guide = (ViewGroup) live.findViewById(R.id.flJiemudan);
        // The list inside flJiemudan is found by its type, and it must have rows once the guide is
        // shown.
        assertTrue(Program.runUntil(() -> guide.isShown() && Home.find(guide, ListView.class) != null
                && Home.find(guide, ListView.class).getChildCount() > 0, 10000));
    }

    /** The played channel is listed in the play history, and its row opens it again. */
    @Test
    public void thePlayedChannelIsInThePlayHistory() throws Exception {
        // Only the side effect is needed here: playing cctv1 records it in the play history.
        playFirstChannel();
        // A new MainActivity is built so that the history is read after the play.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.play_history_radio_button).performClick();
        ListView[] rows = new ListView[1];
        // The list may exist only after the tab switch, so it is looked up inside the poll.
        // Exactly one row means the channel was recorded once.
        assertTrue(Program.runUntil(() -> (rows[0] = (ListView) main.findViewById(R.id.mlvLiveHis)) != null
                && rows[0].isShown() && rows[0].getChildCount() == 1, 5000));
        // Clicking the history row must reopen the same channel in LivePlayActivity.
        rows[0].performItemClick(rows[0].getChildAt(0), 0, 0);
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 5000));
        assertEquals(LivePlayActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("cctv1", next[0].getStringExtra("ChannelId"));
    }
}
