package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.solnemex.R;
import testsupport.Home;
import testsupport.Program;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.VideoActivity;
import wd.android.app.ui.card.MyLanMuCardView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class HomeLanMuFragmentTest {

    /** Columns: the featured page lists the server's columns with their latest programme; a column opens its video set. */
    @Test
    public void featuredColumnsOpenTheirVideoSet() throws Exception {
        MainActivity main = Home.open(2, MyLanMuCardView.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals("精选", pager.getAdapter().getPageTitle(0).toString());
        RecyclerView list = ((PullToRefreshRecyclerView) main.findViewById(R.id.base_jingxuanlanmu_prv)).getRefreshableView();
        assertTrue(Program.runUntil(() -> list.getAdapter().getItemCount() == 3, 10000)); // 我的栏目 card + 2 columns
        list.scrollToPosition(1);
        assertTrue(Program.runUntil(() -> list.findViewHolderForAdapterPosition(1) != null && ((TextView) list
                .findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitle1)).getText().length() > 0, 5000));
        View column = list.findViewHolderForAdapterPosition(1).itemView;
        // the column's latest programme, fetched for the row
        assertTrue(((TextView) column.findViewById(R.id.tvTitle1)).getText().toString().startsWith("今日说法 "));
        column.findViewById(R.id.fragment_lanmujingxuan_item_root).performClick();
        Intent play = Home.next(main);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("VSET100004", ((VideoSetDetailInfo) play.getSerializableExtra("intent_page")).getvSetId());
    }
}
