/*
 * Downloads an episode from the play page and checks that it completes and shows in the 离线 tab.
 * The test opens a video set, waits for the title card and a play source, opens the download
 * dialog, and taps the second episode. It then polls the HlsOffline row for that episode until its
 * status is 3, checks its total duration, and opens the offline tab to find the set title.
 */
package wd.android.app.ui.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.telbemex.downloader.HlsOfflineHelper;
import com.valtazo.greendao.dbean.HlsOffline;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.solnemex.R;
import testsupport.Home;
import testsupport.Mine;
import testsupport.Play;
import testsupport.Program;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.helper.SettingHelper;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.VideoActivity;
import wd.android.app.ui.card.FragmentTitleCard;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class PlayVideoDownloadDialogTest {

    @Before
    public void setUp() throws Exception {
        // Play.start runs before every test in this class.
        Play.start();
    }

    @Test
    public void episodeDownloadedFromThePlayPageCompletesInTheOfflineTab() throws Exception {
        // The non-WiFi download switch is turned on before the page opens.
        SettingHelper.getInstance().setAllowNonWifiDownLoad(true);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSetDetailInfo set = new VideoSetDetailInfo();
        set.setvSetId("VSET100002");
        set.setTitle("远方的家");
        QuickOpenPageHelper.playVideoSet(home, set);
        VideoActivity video = Play.open(home);
        FragmentTitleCard[] card = new FragmentTitleCard[1];
        // The card is found by type anywhere in the window, and the card found is kept in the
        // array for the click below.
        assertTrue(Program.runUntil(() -> (card[0] = Home.find(video.getWindow().getDecorView(), FragmentTitleCard.class)) != null
                && Play.source(video.getWindow().getDecorView()) != null, 8000)); // the episode list has come: its first plays
        card[0].getDownload_video().performClick();
        RecyclerView[] list = new RecyclerView[1];
        // The poll requires more than one row, so the row at index 1 exists before it is clicked.
        assertTrue(Program.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && (list[0] = ShadowDialog.getLatestDialog().findViewById(R.id.myRecyclerview)) != null && list[0].getChildCount() > 1, 8000));
        list[0].getChildAt(1).performClick(); // 第2集
        assertTrue(Program.runUntil(() -> {
            // The row is looked up by the episode's vid, and the poll waits up to 15 s for status
            // 3.
            HlsOffline row = HlsOfflineHelper.getInstance().getHlsOffline("a1b2c3d4e5f60012");
            return row != null && row.getStatus() == 3;
        }, 15000));
        assertEquals(2610, HlsOfflineHelper.getInstance().getHlsOffline("a1b2c3d4e5f60012").getTotalDuration()); // the episode's seconds
        MainActivity main = Mine.open("离线");
        // The offline tab lists the download under its set title.
        assertTrue(Mine.waitFor(main, "远方的家"));
    }
}
