package wd.android.app.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valtazo.greendao.dbean.Collect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.helper.CollectHelper;
import wd.android.app.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MyCollectFragmentTest {

    /** A live channel collected while logged out is listed, uploaded on login, and deleted from the list and the cloud. */
    @Test
    public void favouriteIsListedSyncedOnLoginAndDeleted() throws Exception {
        MainActivity main = Mine.open("我的");
        Collect collect = new Collect();
        collect.setObject_id("cctv2");
        collect.setObject_title("CCTV-2 财经");
        collect.setObject_logo("http://img.cbox.example/channel/cctv2.png");
        collect.setObject_url("http://live.cbox.example/cctv2");
        collect.setCollect_type("3");
        collect.setField("");
        CollectHelper.getInstance().saveCollectDb(collect);
        Mine.click(main, R.id.collect);
        assertTrue(Mine.waitFor(main, "CCTV-2 财经"));

        Mine.loginDemo(main);
        Program.runUntil(() -> false, 1000);
        CollectHelper.getInstance().getCollectSyncModel().clearCollectDB(3); // only the cloud copy is left
        Mine.click(main, R.id.collect);
        // a pull on the list fetches the cloud's favourites
        ((PullToRefreshBase<?>) Mine.view(main, R.id.collect_live_pullrecyleview)).setRefreshing();
        assertTrue(Mine.waitFor(main, "CCTV-2 财经"));

        Mine.click(main, R.id.collect_tv_edit);
        Mine.click(main, R.id.collect_tv_select);
        Mine.click(main, R.id.collect_tv_delete);
        Mine.click(main, R.id.confirm_btn);
        Program.runUntil(() -> false, 1000);
        assertFalse(CollectHelper.getInstance().isCollect(collect));
    }
}
