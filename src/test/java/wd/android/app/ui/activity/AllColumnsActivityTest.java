/*
 * Opens the main screen on tab 2 through Home.open, waits for a MyLanMuCardView, and clicks the
 * tab_management button of the fragment tagged "栏目". AllColumnsActivity is then built from the
 * intent that click started. One test checks the first grid item's position, title and click
 * target. The other forces a single failed load-more by stopping the content server, then compares
 * the last two "searchUrl = " lines logged under tag "xsr".
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshXRecyclerView;
import com.handmark.pulltorefresh.library.XRecyclerView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import cn.solnemex.R;
import testsupport.Home;
import testsupport.Program;
import wd.android.app.ui.card.MyLanMuCardView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class AllColumnsActivityTest {

    /** The columns tab's 全部栏目 opens all columns with the tab's categories; the default 全部 lists every column
     *  by its latest programme, and a column opens its video set. */
    @Test
    public void allColumnsListsTheServersColumns() throws Exception {
        MainActivity main = Home.open(2, MyLanMuCardView.class);
        // The columns fragment is found by its tab name as the tag, and the button is looked up
        // inside its view.
        main.getSupportFragmentManager().findFragmentByTag("栏目").getView().findViewById(R.id.tab_management).performClick();
        // Home.next polls up to 30 seconds for a started intent and throws AssertionError if none
        // comes.
        Intent open = Home.next(main);
        assertEquals(AllColumnsActivity.class.getName(), open.getComponent().getClassName());
        AllColumnsActivity all = Robolectric.buildActivity(AllColumnsActivity.class, open).setup().get();
        RecyclerView grid = ((PullToRefreshXRecyclerView) all.findViewById(R.id.allColunmsActivityRecyclerViewPullToRefresh))
                .getRefreshableView();
        // A view holder at position 0 exists only after the server's data is bound and laid out.
        assertTrue(Program.runUntil(() -> grid.findViewHolderForAdapterPosition(0) != null, 10000));
        View first = grid.findViewHolderForAdapterPosition(0).itemView;
        // getGlobalVisibleRect returns false when the item is fully clipped, such as when it is
        // hidden under the category row.
        assertTrue(first.getGlobalVisibleRect(new Rect())); // under the category row, on screen
        assertEquals("今日说法 追回欠款", ((TextView) first.findViewById(R.id.tv_program_title)).getText().toString());
        first.performClick();
        assertEquals(VideoActivity.class.getName(), Home.next(all).getComponent().getClassName());
    }

    /** A next page of all columns that fails to load is asked for again on the next load, not skipped. */
    @Test
    public void allColumnsAsksAFailedPageAgain() throws Exception {
        MainActivity main = Home.open(2, MyLanMuCardView.class);
        main.getSupportFragmentManager().findFragmentByTag("栏目").getView().findViewById(R.id.tab_management).performClick();
        AllColumnsActivity all = Robolectric.buildActivity(AllColumnsActivity.class, Home.next(main)).setup().get();
        XRecyclerView grid = ((PullToRefreshXRecyclerView) all.findViewById(R.id.allColunmsActivityRecyclerViewPullToRefresh)).getRefreshableView();
        assertTrue(Program.runUntil(() -> grid.findViewHolderForAdapterPosition(0) != null, 10000));
        // Gets the private onLoadMoreListener by reflection and calls it once with the server
        // stopped. It then idles 3 seconds, restarts the server and calls it again.
        Home.loadMoreFailingOnce(grid);
        // Keeps only the logged search addresses, in the order they were requested.
        List<String> asked = ShadowLog.getLogsForTag("xsr").stream().map(l -> l.msg).filter(m -> m.startsWith("searchUrl = ")).collect(Collectors.toList());
        // The retry must ask for the same address as the failed request, not the page after it.
        // With fewer than two entries, get throws and the test errors.
        assertEquals(asked.get(asked.size() - 2), asked.get(asked.size() - 1));
    }
}
