/*
 * Runs the search-word store through one sequence: add, read, delete one, delete all. Each step
 * relies on the state the step before left behind, and the store is built on the Robolectric
 * application context.
 */
package wd.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valtazo.greendao.dbean.SearchTextBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentModelTest {

    /** Search words are kept newest first, once each, and deleted one by one or all together. */
    @Test
    public void keepsQueriesAndDeletesSearchWords() {
        SearchFragmentModel store = new SearchFragmentModel(RuntimeEnvironment.getApplication());
        store.addOne("山河岁月");
        store.addOne("新闻");
        // Adding a word that is already stored makes no second entry but brings it to the front,
        // so the list holds two words with this one first.
        store.addOne("山河岁月");
        List<SearchTextBean> all = store.getAll();
        assertEquals(2, all.size());
        assertEquals("山河岁月", all.get(0).getText());

        store.deleteOne("新闻");
        // checkOne returns null for a word that is no longer stored.
        assertNull(store.checkOne("新闻"));
        store.deleteAll();
        assertEquals(0, store.getAll().size());
    }
}
