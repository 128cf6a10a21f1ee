/*
 * Tests the offline-download screen against the HlsOfflineHelper singleton. One test downloads an
 * item until its stored row reaches status 3, plays it from the list, deletes it through the edit
 * bar, and checks that both the row and its folder are gone. The other test saves a row with
 * status 4 directly in the database, then uses 全部开始 on the second tab and waits for status 3. Both
 * tests call Play.start and allow non-Wi-Fi downloads before any download or screen is started.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telbemex.downloader.HlsOfflineHelper;
import com.valtazo.greendao.dbean.HlsOffline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import cn.solnemex.R;
import testsupport.Mine;
import testsupport.Play;
import testsupport.Program;
import wd.android.app.helper.SettingHelper;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.VideoActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class HomeOfflineFragmentTest {

    @Test
    public void finishedDownloadIsDeletedFromTheEditBar() throws Exception {
        Play.start();
        SettingHelper.getInstance().setAllowNonWifiDownLoad(true);
        HlsOffline item = new HlsOffline();
        item.setVodId("a1b2c3d4e5f60041");
        item.setTitle("经济半小时 新能源");
        // Only the vod id set on the item is used afterwards, to look the stored row up again.
        HlsOfflineHelper.getInstance().startOrResumeDownloader("", "经济半小时", item);
        assertTrue(Program.runUntil(() -> {
            HlsOffline row = HlsOfflineHelper.getInstance().getHlsOffline("a1b2c3d4e5f60041");
            // The lookup can return null before the downloader has saved the row, so that case is
            // polled past rather than failing.
            return row != null && row.getStatus() == 3;
        }, 10000));
        // The folder path is read while the row still exists, because after deletion the lookup
        // for this vod id is expected to return null.
        String fold = HlsOfflineHelper.getInstance().getHlsOffline("a1b2c3d4e5f60041").getFold();
        MainActivity main = Mine.open("离线");
        assertTrue(Mine.waitFor(main, "经济半小时"));
        Mine.clickText(main, "经济半小时 新能源"); // a tap on the row plays the downloaded file
        assertEquals(VideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Edit mode, select, then delete; the order matters because the delete control acts on the
        // current selection.
        Mine.click(main, R.id.edit);
        Mine.click(main, R.id.tv_select);
        Mine.click(main, R.id.tv_delete);
        // The confirmation comes up as a dialog, and ShadowDialog.getLatestDialog returns the last
        // one shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // Deletion completes later, so the row is polled until the lookup returns null.
        assertTrue(Program.runUntil(() -> HlsOfflineHelper.getInstance().getHlsOffline("a1b2c3d4e5f60041") == null, 5000));
        // The file check comes after the row is gone, so it sees the state once deletion has
        // finished.
        assertFalse(new File(fold).exists());
        // The list updates after the deletion, so the title's disappearance is polled instead of
        // checked once.
        assertTrue(Program.runUntil(() -> !Mine.shows(main, "经济半小时"), 5000));
    }

    @Test
    public void pausedDownloadIsResumedByStartAllAndCompletes() throws Exception {
        Play.start();
        SettingHelper.getInstance().setAllowNonWifiDownLoad(true);
        HlsOffline paused = new HlsOffline(); // paused in an earlier session, its variant chosen
        paused.setVodId("a1b2c3d4e5f60042");
        paused.setTitle("经济半小时 小微企业");
        // A variant URL is stored up front, so resuming has no variant to pick.
        paused.setUrl("http://vdn.cbox.example/hls/a1b2c3d4e5f60042/450.m3u8");
        paused.setStatus(4);
        // Saving through the model writes the row without starting a downloader, so it is already
        // present when the screen loads.
        HlsOfflineHelper.getInstance().getHlsOfflineModel().saveHlsOfflineDB(paused);
        MainActivity main = Mine.open("离线");
        Mine.click(main, R.id.tab2);
        assertTrue(Mine.waitFor(main, "全部开始"));
        assertTrue(Mine.shows(main, "经济半小时 小微企业"));
        Mine.click(main, R.id.pauseDownload);
        // The wait succeeds only when the resumed download reaches the same status 3 that the
        // first test waits for.
        assertTrue(Program.runUntil(() -> HlsOfflineHelper.getInstance().getHlsOffline("a1b2c3d4e5f60042").getStatus() == 3, 10000));
    }
}
