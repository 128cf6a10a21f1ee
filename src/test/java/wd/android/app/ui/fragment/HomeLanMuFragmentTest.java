package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.solnemex.R;
import contentserver.ContentServer;
import testsupport.Home;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.tracker.TPage;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.VideoActivity;
import wd.android.app.ui.card.MyLanMuCardView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class HomeLanMuFragmentTest {

    /** Columns: the featured page lists the server's columns with their latest programme; 收藏 keeps one in 我的栏目, and a column opens its video set. */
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
        tap(column.findViewById(R.id.collect_notify)); // 收藏 keeps the column in 我的栏目
        assertEquals("已收藏", ((TextView) column.findViewById(R.id.collect_notify)).getText().toString());
        ViewGroup mine = main.findViewById(R.id.my_lanmu_view);
        assertTrue(mine.isShown() && mine.getChildCount() == 1);
        tap(column.findViewById(R.id.tvLogo));
        Intent play = Home.next(main);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("VSET100004", ((VideoSetDetailInfo) play.getSerializableExtra("intent_page")).getvSetId());
    }

    /** A featured page whose first load fails (the network is down) offers the retry, and the retry loads the columns. */
    @Test
    public void failedFeaturedPageOffersTheRetry() throws Exception {
        Mine.config();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContentServer.stop();
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    LanmuJingxuanFragment.newInstance(null, new ArrayList<>(), false, "栏目", new TPage())).commitNow();
            assertTrue(Program.runUntil(() -> host.findViewById(R.id.ll_no_data).isShown(), 5000));
        } finally {
            Program.startServer();
        }
        host.findViewById(R.id.ll_no_data).performClick();
        RecyclerView list = ((PullToRefreshRecyclerView) host.findViewById(R.id.base_jingxuanlanmu_prv)).getRefreshableView();
        assertTrue(Program.runUntil(() -> list.isShown() && list.getAdapter().getItemCount() == 3, 10000));
    }

    /** A featured page restored (the screen turned) after its first load failed asks for the columns again. */
    @Test
    public void featuredPageRestoredAfterAFailureLoads() throws Exception {
        Mine.config();
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ContentServer.stop();
        try {
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                    LanmuJingxuanFragment.newInstance(null, new ArrayList<>(), false, "栏目", new TPage())).commitNow();
            assertTrue(Program.runUntil(() -> host.get().findViewById(R.id.ll_no_data).isShown(), 5000));
        } finally {
            Program.startServer();
        }
        host.recreate();
        RecyclerView list = ((PullToRefreshRecyclerView) host.get().findViewById(R.id.base_jingxuanlanmu_prv)).getRefreshableView();
        assertTrue(Program.runUntil(() -> list.isShown() && list.getAdapter().getItemCount() == 3, 10000));
    }

    /** A category tab lists its columns' programmes (the 栏目 category its column sets alone); a programme opens its video set. */
    @Test
    public void categoryTabOpensAProgramme() throws Exception {
        MainActivity main = Home.open(2, MyLanMuCardView.class);
        ViewPager pager = Home.find(main.findViewById(R.id.home_body), ViewPager.class);
        assertEquals("栏目", pager.getAdapter().getPageTitle(3).toString());
        pager.setCurrentItem(3, false);
        assertTrue(Program.runUntil(() -> onScreen(pager, new ArrayList<>()).equals(Arrays.asList("今日说法 追回欠款",
                "经济半小时 小微企业", "没有更多了")), 10000));
        Mine.clickText(main, "电视剧");
        assertTrue(Mine.waitFor(main, "远方的家 第2集"));
        Mine.clickText(main, "远方的家 第2集");
        Intent play = Home.next(main);
        assertEquals("VSET100002", ((VideoSetDetailInfo) play.getSerializableExtra("intent_page")).getvSetId());
    }

    /** The texts under a view that show on screen. */
    private static List<String> onScreen(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).length() > 0 && v.getGlobalVisibleRect(new Rect())) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) onScreen(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** A tap on a view lands on the nearest clickable view holding it, as a finger's would. */
    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }
}
