/*
 * Covers the play history in 我的. A record saved while logged out is listed. At login the sync
 * writes the server's record with its own title into the local table. Deleting all then leaves an
 * empty screen, an empty table and an empty server list.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valtazo.greendao.dbean.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.solnemex.R;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.bean.RecordSyncBean;
import wd.android.app.helper.RecordHelper;
import wd.android.app.model.interfaces.IRecordSyncModel;
import wd.android.app.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

    /** A play record is listed, goes to the cloud on login (and comes back with the server's title), then is deleted. */
    @Test
    public void historyIsListedSyncedOnLoginAndDeleted() throws Exception {
        MainActivity main = Mine.open("我的");
        Record record = new Record();
        record.setVid("a1b2c3d4e5f60002");
        record.setVsetid("VSET100001");
        record.setTitle("刚看过的节目");
        record.setVideoimg("http://img.cbox.example/a.png");
        RecordHelper.getInstance().saveRecordDBAndSync(record);
        Mine.click(main, R.id.record);
        assertTrue(Mine.waitFor(main, "刚看过的节目"));

        Mine.loginDemo(main);
        // The test polls the local table rather than the screen, because the sync writes there;
        // the list is reopened afterwards to show the result.
        assertTrue(Program.runUntil(() -> RecordHelper.getInstance().getRecordSyncModel().getAllRecordFromDb().stream()
                .anyMatch(r -> "山河岁月 第2集".equals(r.getTitle())), 10000));
        Mine.click(main, R.id.record);
        assertTrue(Mine.waitFor(main, "山河岁月 第2集"));

        Mine.click(main, R.id.tv_edit);
        Mine.click(main, R.id.record_tv_select);
        Mine.click(main, R.id.record_tv_delete);
        Mine.click(main, R.id.confirm_btn);
        // The nodata view appears once the list has no rows left.
        assertTrue(Mine.view(main, R.id.nodata_ll).isShown());
        assertTrue(RecordHelper.getInstance().getRecordSyncModel().getAllRecordFromDb().isEmpty());
        List<?>[] server = new List<?>[1];
        // Unlike getYuYueSync, this call takes no user id; it asks for page 1 with at most 20
        // rows.
        RecordHelper.getInstance().getRecordSyncModel().getRecordSync(1, 20, new IRecordSyncModel.OnGetRecordSyncListener() {
            @Override
            public void onSuccess(List<RecordSyncBean> list) {
                server[0] = list;
            }

            @Override
            public void onFailure() {
            }
        });
        // onFailure leaves the array null, so a failed query times out here.
        assertTrue(Program.runUntil(() -> server[0] != null, 10000));
        assertEquals(0, server[0].size());
    }
}
