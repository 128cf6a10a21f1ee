/*
 * Covers reservations (Subscribe rows) in 我的. A reservation saved while logged out is listed,
 * uploaded at login, fetched back by a pull after the local table is cleared, and then deleted
 * both locally and in the cloud. A second test checks that the login sync still calls back when
 * the server refuses the user id. reservation is public static, so other tests can build the same
 * row.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valtazo.greendao.dbean.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.solnemex.R;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.model.interfaces.IYuYueSyncModel;
import wd.android.app.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MineYuYueFragmentTest {

    /** Builds a reservation as the programme list does. */
    public static Subscribe reservation(String title, long begin) {
        Subscribe s = new Subscribe();
        s.setEpg_channel_id("cctv1");
        s.setEpg_channel_name("CCTV-1 综合");
        s.setItem_title(title);
        s.setItem_begin(begin);
        // Times are Unix seconds, since the caller passes currentTimeMillis()/1000, and every
        // reservation spans exactly one hour.
        s.setItem_end(begin + 3600);
        s.setSource("3");
        s.setProduct("2");
        s.setObject_url("http://live.cbox.example/cctv1");
        return s;
    }

    /** A reservation is listed, uploaded on login, fetched back by a pull, and deleted from the list and the cloud. */
    @Test
    public void reservationIsListedSyncedOnLoginAndDeleted() throws Exception {
        MainActivity main = Mine.open("我的");
        // The reservation begins two hours after now, so it is still in the future when the list
        // shows it.
        Subscribe s = reservation("晚间新闻", System.currentTimeMillis() / 1000 + 7200);
        YuYueHelper.getInstance().saveYuYueDBAndSync(s);
        Mine.click(main, R.id.yuyue);
        assertTrue(Mine.waitFor(main, "晚间新闻"));

        Mine.loginDemo(main);
        // The condition never holds, so the looper runs for the full second and the login upload
        // can finish; the result is ignored.
        Program.runUntil(() -> false, 1000);
        YuYueHelper.getInstance().getYuYueSyncModel().clearYuYueDB(); // only the cloud copy is left
        // With the local table empty, the title can only come back from the cloud fetch that the
        // pull triggers.
        Mine.click(main, R.id.yuyue);
        ((PullToRefreshBase<?>) Mine.view(main, R.id.recycler_view)).setRefreshing();
        assertTrue(Mine.waitFor(main, "晚间新闻"));

        Mine.click(main, R.id.yueyue_title_edit);
        Mine.click(main, R.id.yueyue_title_selectall);
        Mine.click(main, R.id.yueyue_title_delete);
        Mine.click(main, R.id.confirm_btn);
        Program.runUntil(() -> false, 1000);
        // isYuYue false shows that the local row is gone.
        assertFalse(YuYueHelper.getInstance().isYuYue(s));
        // A one-element array lets the anonymous listener hand its result back, because captured
        // locals must be effectively final.
        List<?>[] cloud = new List<?>[1];
        // This asks for page 1, at most 20 rows, for the user who is logged in.
        YuYueHelper.getInstance().getYuYueSyncModel().getYuYueSync(LoginHelper.getInstance().getUserId(), 1, 20,
                new IYuYueSyncModel.OnGetYuYueSyncListener() {
                    @Override
                    public void onSuccess(List<Subscribe> list) {
                        cloud[0] = list;
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
        // The array stays null until onSuccess runs. onFailure leaves it null, so a failed query
        // times out here.
        assertTrue(Program.runUntil(() -> cloud[0] != null, 10000));
        assertTrue(cloud[0].isEmpty());
    }

    /** A sync reply that is not a success (a user the server does not know) still ends the login sync. */
    @Test
    public void loginSyncEndsWhenTheServerRefusesTheUser() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.loginDemo(main);
        boolean[] done = new boolean[1];
        // The server does not know "999999". The callback must still run, or done stays false and
        // the poll fails after 10 s.
        YuYueHelper.getInstance().getYuYueSyncModel().afterLoginSync("999999", () -> done[0] = true);
        assertTrue(Program.runUntil(() -> done[0], 10000));
    }
}
