/*
 * Opens the VOD list screen directly with the extras the VOD grid sends, bypassing the main
 * screen, and checks that its hot list fills from the given listUrl. The list is wrapped in a
 * HeaderViewListAdapter, so its rows are counted on the wrapped MyBaseAdapter rather than on the
 * list itself.
 */
package cn.solnemex.activity.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.solnemex.OldProgram;
import cn.solnemex.R;
import cn.solnemex.adapter.MyBaseAdapter;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class VodDetailActivityTest {

    /** A VOD list, opened with the extras the VOD grid sends, lists its hot video sets. */
    @Test
    public void categoryListsItsHotSets() throws Exception {
        OldProgram.start();
        // The extras mirror the grid's: "cid" is passed as a bare "cid=" prefix, "category" as
        // "1", and "adid" as empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodDetailActivity.class)
                .putExtra("listUrl", "http://api.cbox.example/recommend/list")
                .putExtra("cid", "cid=").putExtra("category", "1").putExtra("erjititle", "热播")
                .putExtra("adid", "");
        VodDetailActivity detail = Robolectric.buildActivity(VodDetailActivity.class, intent).setup().get();
        ListView hot = (ListView) detail.findViewById(R.id.first_hot_vod_x_list_view);
        // Polling on the adapter's type waits until headers have been added and the list wrapped;
        // counting the wrapped adapter skips the header views.
        assertTrue(Program.runUntil(() -> hot.getAdapter() instanceof HeaderViewListAdapter
                && ((HeaderViewListAdapter) hot.getAdapter()).getWrappedAdapter().getCount() > 0, 10000));
        // the first two sets head the list, the other three are its rows
        assertEquals(3, ((MyBaseAdapter) ((HeaderViewListAdapter) hot.getAdapter()).getWrappedAdapter()).getItems().size());
    }
}
