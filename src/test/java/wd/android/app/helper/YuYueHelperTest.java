/*
 * Checks how YuYueHelper stores reservations. A duplicate programme keeps one row, a begin time in
 * the past is refused, the stored date round-trips, and delete by an equal object works.
 * Reservations are built with MineYuYueFragmentTest.reservation, so both tests share that shape.
 */
package wd.android.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtazo.greendao.dbean.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Mine;
import wd.android.app.ui.fragment.MineYuYueFragmentTest;

@RunWith(RobolectricTestRunner.class)
public class YuYueHelperTest {

    /** Stores, queries and deletes reservations; the same programme twice keeps one row; a bad time is not stored. */
    @Test
    public void storesQueriesAndDeletesReservations() throws Exception {
        Mine.reset();
        YuYueHelper helper = YuYueHelper.getInstance();
        // The begin time is in seconds: current epoch milliseconds divided by 1000, plus 600,
        // which is ten minutes ahead.
        long begin = System.currentTimeMillis() / 1000 + 600;
        Subscribe news = MineYuYueFragmentTest.reservation("新闻联播", begin);
        helper.saveYuYueDBAndSync(news);
        helper.saveYuYueDBAndSync(MineYuYueFragmentTest.reservation("新闻联播", begin));
        // 42 seconds after the epoch is long past; this is the bad time that must not be stored.
        helper.saveYuYueDBAndSync(MineYuYueFragmentTest.reservation("坏时间", 42));
        assertTrue(helper.isYuYue(news));
        assertEquals(1, helper.getYuYueSyncModel().getAllYuYueFromDb().size());
        // The stored date equals begin exactly, so it is kept in seconds without conversion.
        assertEquals(begin, helper.getYuYueSyncModel().getAllYuYueFromDb().get(0).getEpg_subscribe_date());

        // Deletes using a newly built but equal reservation, so matching goes by content rather
        // than by object identity.
        helper.deleteYuYueDBAndSync(MineYuYueFragmentTest.reservation("新闻联播", begin));
        assertFalse(helper.isYuYue(news));
    }
}
