package cn.solnemex.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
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
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup = window.getContentView();
    }

    private List<?> search(String key, int list) throws Exception {
        EditText edit = (EditText) popup.findViewById(R.id.search_edit_text);
        edit.setText(key);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Program.runUntil(() -> popup.findViewById(list) != null, 2000));
        ListView result = (ListView) popup.findViewById(list);
        MyBaseAdapter adapter = (MyBaseAdapter) ((HeaderViewListAdapter) result.getAdapter()).getWrappedAdapter();
        assertTrue(Program.runUntil(() -> adapter.getItems() != null && !adapter.getItems().isEmpty(), 10000));
        return adapter.getItems();
    }

    /** A typed key finds the server's channels by name. */
    @Test
    public void searchByChannelListsTheMatchingChannels() throws Exception {
        List<?> found = search("CCTV", R.id.lvSearchVideoList);
        assertEquals(3, found.size());
        assertEquals("CCTV-1 综合", ((LiveChannelBean) found.get(0)).getTitle());
    }
}
