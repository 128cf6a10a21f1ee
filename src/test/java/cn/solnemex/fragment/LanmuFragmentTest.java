/*
 * Checks the column tab of the main screen: three pages from the server's column list, then the
 * filter panel. Opening the filter lists each column set once; picking a channel narrows the
 * results to one. Tapping another tab closes the panel, and reopening must fetch the default again
 * and still answer a choice. The names helper reads result names out of the header-wrapped list
 * and is polled throughout.
 */
package cn.solnemex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.OldProgram;
import cn.solnemex.R;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.vod.VodDetailItemBean;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class LanmuFragmentTest {

    /** The column tab pages the server's columns; its filter lists each column set once, and a channel choice narrows them. */
    @Test
    public void columnTabListsColumnsAndFilterNarrows() throws Exception {
        OldProgram.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.top_lanmu_button).performClick();
        // Waits for both the column list and the first column's detail, since the pager and filter
        // depend on each.
        assertTrue(Program.runUntil(() -> main.getLanmuRcList() != null && main.getLanmuDetailBean(0) != null, 10000));
        assertEquals("电视剧", main.getLanmuRcList().get(0).getTitle());
        // One pager page is expected per server column.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());

        ListView filter = (ListView) main.findViewById(R.id.type_filter_my_list_view);
        assertTrue(Program.runUntil(() -> filter.getAdapter() != null, 10000));
        // Opens the filter with its default, all-channels query.
        main.findViewById(R.id.all_filter_head_text_view).performClick();
        ListView found = (ListView) main.findViewById(R.id.search_detail_xlistview);
        assertTrue(Program.runUntil(() -> names(found).size() >= 2, 10000));
        assertEquals(View.VISIBLE, found.getVisibility());
        // Half a second of extra time lets a duplicate reply for page 1 arrive, so the exact-list
        // check below would catch doubled entries.
        Program.runUntil(() -> false, 500); // a second answer of page 1 would land here
        assertEquals(Arrays.asList("今日说法", "经济半小时"), names(found)); // each set once
        // The channel grid sits in the first filter row; position 1 is the choice that leaves only
        // "今日说法".
        GridView channels = (GridView) filter.getChildAt(0).findViewById(R.id.filter_list_view);
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        assertTrue(Program.runUntil(() -> names(found).equals(Arrays.asList("今日说法")), 10000));

        // a tab tapped while the panel is open closes it; reopened, the filter asks its default again and answers a choice
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(0)).getChildAt(1).performClick();
        // Closing is judged both by the container going GONE and by the result list no longer
        // showing.
        View panel = main.findViewById(R.id.filter_container_linear_layout);
        assertTrue(Program.runUntil(() -> panel.getVisibility() == View.GONE && !found.isShown(), 10000));
        main.findViewById(R.id.all_filter_head_text_view).performClick();
        // Two names again means the default query was re-run on reopening rather than the narrowed
        // result being kept.
        assertTrue(Program.runUntil(() -> found.isShown() && names(found).size() == 2, 10000));
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        // The same choice must narrow again after reopening, proving the filter still answers once
        // reset.
        assertTrue(Program.runUntil(() -> found.isShown() && names(found).equals(Arrays.asList("今日说法")), 10000));
    }

    /**
     * Returns an empty list until the adapter is wrapped, so callers can poll it without null or
     * type checks.
     */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<String>();
        if (list.getAdapter() instanceof HeaderViewListAdapter) {
            for (Object o : ((MyBaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getItems()) {
                // Every item is assumed to be a VodDetailItemBean; another type would throw
                // ClassCastException inside the poll.
                out.add(((VodDetailItemBean) o).getName());
            }
        }
        return out;
    }
}
