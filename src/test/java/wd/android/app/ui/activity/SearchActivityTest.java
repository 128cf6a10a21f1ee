/*
 * Exercises the search screen end to end: a query typed and submitted through the editor's search
 * action, the result fragment that then appears, and the players its tiles open. The search helper
 * must run before any result is read. opened must follow each tap, because it consumes the intent
 * that tap started. Each test calls Mine.config before building the activity, and one test alters
 * the static search address before the activity exists.
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.solnemex.R;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.global.UrlData;
import wd.android.app.ui.fragment.SearchResultFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi") // a pad screen: the results list shows past its header
public class SearchActivityTest {

    /**
     * Focus is set before the text, and IME_ACTION_SEARCH is fired last, so the screen's
     * editor-action handling sees a focused field that holds the full query.
     */
    private static void search(SearchActivity search, String words) {
        EditText edit = search.findViewById(R.id.searchEdit);
        edit.requestFocus();
        shadowOf(search).setCurrentFocus(edit); // Robolectric reports focus only when told
        edit.setText(words);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Waits for the next intent the screen started, checks that it targets VideoActivity, and
     * returns it so the caller can read its extras.
     */
    private static Intent opened(SearchActivity search) throws Exception {
        Intent[] page = new Intent[1];
        // A one-element array carries the intent out of the lambda, which may only capture
        // effectively final locals. getNextStartedActivity removes the intent it returns, so each
        // call sees only intents started after the previous one.
        assertTrue(Program.runUntil(() -> (page[0] = shadowOf(search).getNextStartedActivity()) != null, 10000));
        assertEquals(VideoActivity.class.getName(), page[0].getComponent().getClassName());
        return page[0];
    }

    /** A search for a title shows the catalogue's series and episodes, which open their player, and keeps the word. */
    @Test
    public void searchFindsAndOpensItems() throws Exception {
        Mine.config();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, "远方的家");
        // The result fragment takes the R.id.fragments slot once the search answers, so its type
        // marks that results have arrived.
        assertTrue(Program.runUntil(() -> search.getSupportFragmentManager().findFragmentById(R.id.fragments)
                instanceof SearchResultFragment, 10000));
        // Draining the main looper runs the layout and posts the fragment queued, so its tiles
        // exist before they are clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Mine.clickText(search, "远方的家"); // the series tile, above the episodes
        assertEquals("VSET100002", ((VideoSetDetailInfo) opened(search).getSerializableExtra("intent_page")).getvSetId());
        RecyclerView list = Mine.<PullToRefreshXRecyclerView>view(search, R.id.resultRecyclerview).getRefreshableView();
        // RecyclerView binds only rows near the viewport, so the last position is scrolled to
        // before an episode title can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // down to the episodes
        assertTrue(Mine.waitFor(search, "远方的家 第1集"));
        Mine.clickText(search, "远方的家 第1集");
        assertEquals("a1b2c3d4e5f60011", ((VideoVodDetailInfo) opened(search).getSerializableExtra("intent_page")).getVodId());
        // After the word is cleared, the same title must still show, now from the screen's history
        // rather than from the results.
        search.findViewById(R.id.delete_search_word).performClick();
        assertTrue(Mine.waitFor(search, "远方的家")); // the search history keeps the word
    }

    /** An empty search is refused; a search without results recommends channels, which open their player. */
    @Test
    public void emptyAndUnmatchedSearches() throws Exception {
        Mine.config();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Two spaces count as an empty query, so no search runs and only the toast checked next
        // appears.
        search(search, "  ");
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("请输入搜索文字"));
        search(search, "没有这个节目");
        assertTrue(Mine.waitFor(search, "CCTV-1"));
        Mine.clickText(search, "CCTV-1"); // a recommendation opens its live player
        opened(search);
    }

    /** A search that finds only a channel shows its section, and the channel opens its live player. */
    @Test
    public void channelOnlySearch() throws Exception {
        Mine.config();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, "CCTV-9");
        assertTrue(Mine.waitFor(search, "正播："));
        Mine.clickText(search, "正播："); // the channel tile
        assertEquals("cctv9", ((LiveDetailInfo) opened(search).getSerializableExtra("intent_page")).getChannelId());
    }

    /** The back arrow closes the search screen, as the row around it does. */
    @Test
    public void backArrowCloses() throws Exception {
        Mine.config();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.back).performClick();
        assertTrue(search.isFinishing());
    }

    /** When the content search fails but the channel search finds one, the channel's section still shows. */
    @Test
    public void channelShowsWhenContentSearchFails() throws Exception {
        Mine.config();
        // The content search's path is rewritten so that its request fails. The change is made
        // before the activity is built, and the assertion below only needs the channel section.
        UrlData.so_url = UrlData.so_url.replace("/search/so", "/search/gone");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(search, "CCTV-9");
        assertTrue(Mine.waitFor(search, "正播："));
    }
}
