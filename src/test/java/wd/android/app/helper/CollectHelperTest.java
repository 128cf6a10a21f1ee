/*
 * Checks how CollectHelper stores favourites in the database: a duplicate save, an untitled save,
 * lookup by id, and delete. Mine.reset comes first, since the helper singleton would otherwise
 * still hold an earlier test's application and database.
 */
package wd.android.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtazo.greendao.dbean.Collect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Mine;

@RunWith(RobolectricTestRunner.class)
public class CollectHelperTest {

    /**
     * Builds a favourite of collect type "1" with an empty field, so only the id and title vary
     * between cases.
     */
    private static Collect collect(String id, String title) {
        Collect c = new Collect();
        c.setObject_id(id);
        c.setObject_title(title);
        c.setCollect_type("1");
        c.setField("");
        return c;
    }

    /** Stores, queries and deletes favourites; a second save of the same item keeps one row; one without a title is not stored. */
    @Test
    public void storesQueriesAndDeletesFavourites() throws Exception {
        Mine.reset();
        CollectHelper helper = CollectHelper.getInstance();
        helper.saveCollectDb(collect("a1b2c3d4e5f60001", "山河岁月 第1集"));
        helper.saveCollectDb(collect("a1b2c3d4e5f60001", "山河岁月 第1集"));
        helper.saveCollectDb(collect("a1b2c3d4e5f60002", null));
        // The lookup passes a null title, so isCollect finds the stored row without needing a
        // matching title.
        assertTrue(helper.isCollect(collect("a1b2c3d4e5f60001", null)));
        assertFalse(helper.isCollect(collect("a1b2c3d4e5f60002", null)));
        // A count of 1 covers two rules at once: the duplicate save of ...0001 was merged and the
        // untitled ...0002 was refused.
        assertEquals(1, helper.getCollectSyncModel().getAllCollectFromDB().size());

        // Deletes using a new object with the same id, so matching goes by content rather than by
        // object identity.
        helper.deleteCollectDBAndSync(collect("a1b2c3d4e5f60001", "山河岁月 第1集"));
        assertFalse(helper.isCollect(collect("a1b2c3d4e5f60001", null)));
    }
}
