/*
 * Drives the interaction tab of MainActivity in a landscape 1280×800 configuration and checks that
 * each listed item opens the screen its type calls for. The row helper scans only the list's
 * attached children by title, so the test first waits for at least three rows. A chat row must
 * open TranslationHuatiDetailsActivity with its chat id and is_end false, and a vote row must open
 * WebActivity with its page URL.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.solnemex.R;
import testsupport.Home;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.TranslationHuatiDetailsActivity;
import wd.android.app.ui.activity.WebActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class HomeHuDongFragmentTest {

    /**
     * Matches on the exact title text and returns the whole row view, so a click on it reaches the
     * row's own listener.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        // Throws instead of returning null, so a missing row fails with its title rather than a
        // NullPointerException at the click.
        throw new AssertionError("no row " + title);
    }

    /** Interactive: the server's items are listed; a chat opens the topic chat (still open), a vote its web page. */
    @Test
    public void itemsOpenByTheirType() throws Exception {
        MainActivity main = Home.open(3, RecyclerView.class);
        RecyclerView list = Home.find(main.findViewById(R.id.home_body), RecyclerView.class);
        // The condition is polled for up to 5000 ms, and assertTrue fails the test if it never
        // holds.
        assertTrue(testsupport.Program.runUntil(() -> list.getChildCount() >= 3, 5000));
        View chat = row(list, "春节联欢 边看边聊");
        assertEquals("聊天", ((TextView) chat.findViewById(R.id.category)).getText().toString());
        chat.performClick();
        Intent open = Home.next(main);
        assertEquals(TranslationHuatiDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("301", open.getStringExtra("chat_id"));
        // The default of true means an absent is_end extra would also fail, so the extra must be
        // present and false.
        assertFalse(open.getBooleanExtra("is_end", true));
        row(list, "最受欢迎纪录片投票").performClick();
        open = Home.next(main);
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("http://share.cbox.example/itv/302", open.getStringExtra("htmlUrlParam"));
    }
}
