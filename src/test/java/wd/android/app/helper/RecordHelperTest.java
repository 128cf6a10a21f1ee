/*
 * Checks RecordHelper and its RecordSyncModel against the local database while logged out. A
 * second save of the same video replaces the first, and a record without a title is not kept. The
 * position is updated by set id and video id, and delete removes the row. Mine.reset comes first
 * so the helper uses this test's application.
 */
package wd.android.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valtazo.greendao.dbean.Record;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Mine;
import wd.android.app.model.RecordSyncModel;

@RunWith(RobolectricTestRunner.class)
public class RecordHelperTest {

    private static Record record(String vid, String title) {
        Record r = new Record();
        r.setVid(vid);
        r.setVsetid("VSET100001");
        r.setTitle(title);
        r.setVideoimg("http://img.cbox.example/" + vid + ".png");
        return r;
    }

    /** Stores, queries, updates the position and deletes a record; the same video stored twice keeps one row; an incomplete record is not stored. */
    @Test
    public void storesQueriesAndDeletesRecords() throws Exception {
        Mine.reset();
        RecordHelper helper = RecordHelper.getInstance();
        RecordSyncModel store = helper.getRecordSyncModel();
        helper.saveRecordDBAndSync(record("v1", "第1集"));
        helper.saveRecordDBAndSync(record("v1", "第1集 again"));
        helper.saveRecordDBAndSync(record("v2", null));
        // One row remains: the second v1 save replaced the first, and the untitled v2 was refused.
        assertEquals(1, store.getAllRecordFromDb().size());
        // The later title wins, so a repeated save overwrites the row rather than being ignored.
        assertEquals("第1集 again", store.getRecordDB("VSET100001", "v1").getTitle());
        assertEquals("", store.getRecordDB("VSET100001", "v1").getUid()); // logged out: kept locally only

        // The position is passed as the string "120" and read back as the same string.
        helper.updateRecordDBAndSync("VSET100001", "v1", "120");
        assertEquals("120", store.getRecordDB("VSET100001", "v1").getPosition());

        store.delRecordDB(store.getRecordDB("VSET100001", "v1"));
        assertNull(store.getRecordDB("VSET100001", "v1"));
    }
}
