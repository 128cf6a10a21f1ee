/*
 * Tests the search popup opened from the main screen's search button. Setup keeps the popup's
 * content view, taken from the latest PopupWindow recorded for the application. The search helper
 * types a key, fires the keyboard's search action, and polls both pager pages, because they share
 * view ids, until one list holds items. It then checks that list replaced the hot words. Tests
 * cover a matching key and a key with no match.
 */
package cn.solnemex.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.solnemex.OldProgram;
import cn.solnemex.R;
import cn.solnemex.activity.main.MainActivity;
import cn.solnemex.adapter.MyBaseAdapter;
import cn.solnemex.beans.live.LiveChannelBean;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class SearchPopupwindowTest {

    private View popup;

    @Before
    public void openSearch() throws Exception {
        OldProgram.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.top_search_button).performClick();
        // The window is not returned by the click, so Robolectric's record of the latest popup
        // window is used.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup = window.getContentView();
    }

    /** Searches the key; the items the list of either pager page (they share ids) then holds and shows. */
    private List<?> search(String key, int list) throws Exception {
        // The edit text is looked up inside the popup, not the activity, because it lives in the
        // window's own view tree.
        EditText edit = (EditText) popup.findViewById(R.id.search_edit_text);
        edit.setText(key);
        // Calling onEditorAction with IME_ACTION_SEARCH stands for pressing search on the
        // keyboard, which is what starts the query.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup pager = (ViewGroup) popup.findViewById(R.id.search_view_pager);
        List<?>[] found = new List<?>[1];
        View[] page = new View[1];
        // Every page is scanned on each poll; if both hold items, the last page wins, and found
        // and page stay paired.
        assertTrue(Program.runUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                ListView l = (ListView) pager.getChildAt(i).findViewById(list);
                // Each page's list is assumed to be wrapped with headers and backed by
                // MyBaseAdapter, whose items may still be null.
                List<?> items = ((MyBaseAdapter) ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter()).getItems();
                if (items != null && !items.isEmpty()) {
                    found[0] = items;
                    page[0] = pager.getChildAt(i);
                }
            }
            return found[0] != null;
        }, 10000));
        // the list shows in place of the hot words and the history
        assertTrue(page[0].findViewById(list).isShown());
        // Results count as shown only if the hot-word grid on the same page is hidden.
        assertFalse(page[0].findViewById(R.id.mgvSearchHot).isShown());
        return found[0];
    }

    /** A typed key finds the server's channels by name. */
    @Test
    public void searchByChannelListsTheMatchingChannels() throws Exception {
        List<?> found = search("卫视", R.id.lvSearchVideoList);
        // Only one channel name contains "卫视", so exactly one result is expected.
        assertEquals(1, found.size());
        assertEquals("湖南卫视", ((LiveChannelBean) found.get(0)).getTitle());
    }

    /** A key nothing matches shows the server's recommended channels in place of results. */
    @Test
    public void noMatchShowsTheRecommendations() throws Exception {
        List<?> recommended = search("没有这个频道", R.id.search_recommend_x_list_view);
        // With no match the recommend list appears instead, holding all six channels of the
        // catalogue.
        assertEquals(6, recommended.size()); // every channel of the catalogue
    }
}
