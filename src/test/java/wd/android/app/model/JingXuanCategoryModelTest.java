/*
 * Checks two things. JingXuanCategoryModel.sortTab merges the server's tab list with the order
 * stored in the database and reports the list and a refresh flag to a callback.
 * TuiJianTogetherFragmentModel filters the 精选 cards. Each sort() call builds a fresh model on the
 * shared application, so the stored rows persist between calls within a test and carry the user's
 * order and the "new" marks.
 */
package wd.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wd.android.app.bean.JingXuanBigImg;
import com.valtazo.greendao.dbean.JingXuanCategory;
import wd.android.app.bean.TuiJianTabInfo;

@RunWith(RobolectricTestRunner.class)
public class JingXuanCategoryModelTest {

    /**
     * Hold what the last callback reported; sort clears titles before each run.
     */
    private final StringBuilder titles = new StringBuilder();
    private boolean refresh;

    private static TuiJianTabInfo tab(String title, String order, String istop) {
        TuiJianTabInfo t = new TuiJianTabInfo();
        t.setTitle(title);
        t.setOrder(order);
        t.setIstop(istop);
        t.setCategory("7");
        return t;
    }

    /**
     * Returns the titles joined by spaces and trimmed, for example "精选 排行 T B A".
     */
    private String sort(TuiJianTabInfo... server) {
        titles.setLength(0);
        new JingXuanCategoryModel(RuntimeEnvironment.getApplication()).sortTab(new ArrayList<>(Arrays.asList(server)),
                (list, needRefresh) -> {
                    for (TuiJianTabInfo t : list) titles.append(t.getTitle()).append(' ');
                    refresh = needRefresh;
                });
        return titles.toString().trim();
    }

    /** 精选 and 排行 lead, pinned tabs follow, then the user's stored order, then tabs never seen (which ask for the red dot). */
    @Test
    public void sortTabKeepsTheUsersOrder() {
        // First sort: T is pinned (istop "1") so it follows the two fixed tabs, then B (order 1)
        // comes before A (order 2). No refresh is asked on a first sort.
        assertEquals("精选 排行 T B A", sort(tab("A", "2", ""), tab("B", "1", ""), tab("T", "3", "1")));
        assertFalse(refresh);
        JingXuanCategoryModel model = new JingXuanCategoryModel(RuntimeEnvironment.getApplication());
        List<JingXuanCategory> rows = model.getAllCategory();
        // The stored rows run 精选, 排行, T, B, A, so swapping indexes 3 and 4 puts A before B.
        Collections.swap(rows, 3, 4); // the channel manager's reorder: A before B
        model.upDataCategoryList(rows);
        // The server's B-before-A order gives way to the stored order. N, never stored, is
        // appended last, and its arrival sets the refresh flag.
        assertEquals("精选 排行 T A B N", sort(tab("B", "1", ""), tab("N", "0", ""), tab("A", "2", ""), tab("T", "3", "1")));
        assertTrue(refresh);
    }

    /** A tab first seen after the first run keeps its red dot through later sorts, until the channel manager shows it. */
    @Test
    public void aNewTabStaysNewThroughLaterSorts() {
        // The first sort on an empty database stores A. N only appears in the second sort, after
        // the first run, so it is marked new, and the third sort must not clear that mark.
        sort(tab("A", "1", ""));
        sort(tab("A", "1", ""), tab("N", "2", ""));
        sort(tab("A", "1", ""), tab("N", "2", ""));
        assertTrue(new JingXuanCategoryModel(RuntimeEnvironment.getApplication()).getCategoryInDB("N").getIsNew());
    }

    /** Cards hidden by the server (isShow "0") and unsupported vtypes 15/18 are dropped before display. */
    @Test
    public void hiddenAndUnsupportedCardsAreDropped() {
        List<JingXuanBigImg> cards = new ArrayList<>();
        // Each triple is title, isShow and vtype. b is hidden, c and d carry vtypes 15 and 18, and
        // e has a null isShow and is kept. So only a and e remain, in their original order.
        for (String[] c : new String[][]{{"a", "1", "2"}, {"b", "0", "2"}, {"c", "1", "15"}, {"d", "1", "18"}, {"e", null, "1"}}) {
            JingXuanBigImg img = new JingXuanBigImg();
            img.setTitle(c[0]);
            img.setIsShow(c[1]);
            img.setVtype(c[2]);
            cards.add(img);
        }
        List<JingXuanBigImg> shown = new TuiJianTogetherFragmentModel().checkIsShowJingXuanBigImg(cards);
        assertEquals(2, shown.size());
        assertEquals("a", shown.get(0).getTitle());
        assertEquals("e", shown.get(1).getTitle());
    }
}
