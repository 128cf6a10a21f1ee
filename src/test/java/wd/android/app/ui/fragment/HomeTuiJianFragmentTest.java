/*
 * Robolectric tests that drive the home screen's recommend section against the test content server
 * and check what its pages show and what a tap opens. Each test opens the main activity through
 * Home.open, switches the view pager to a tab, and waits with Program.runUntil until server data
 * has filled the views. Taps are checked through the intent that Home.next hands back, and some of
 * those intents are then used to build the next activity by hand. The onPage and fragment helpers
 * find the page fragment for a tab, including fragments nested in child managers. One test edits
 * the server's data through reflection and restores it in a finally block, because ContentServer's
 * state outlives a single test.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import cn.solnemex.R;
import contentserver.ContentServer;
import testsupport.Home;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.ui.activity.ColumnAloneFilterActivity;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.MoreActivity;
import wd.android.app.ui.activity.SpecialActivity;
import wd.android.app.ui.activity.VideoActivity;
import wd.android.app.ui.card.GalleryKeyWordHeardCard;
import wd.android.app.ui.card.JingXuanGalleryHorizontalHeardCard1;
import wd.android.app.ui.card.JingXuanGalleryHorizontalHeardCard2;
import wd.android.app.ui.card.PaiHangItemCard;
import wd.android.app.ui.card.SixColumnGridListCardViewEx;
import wd.android.app.ui.card.TemplateType2Card;
import wd.android.app.ui.fragment.tuijian.TuiJianElevenFragment;
import wd.android.app.ui.fragment.tuijian.TuiJianSevenFragment;
import wd.android.app.ui.fragment.tuijian.TuiJianZeroFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class HomeTuiJianFragmentTest {

    /**
     * Joins every page title with single spaces and trims the trailing one, so titles "精选" and
     * "排行" give "精选 排行", and an adapter with no pages gives an empty string.
     */
    private static String titles(PagerAdapter tabs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getCount(); i++) out.append(tabs.getPageTitle(i)).append(' ');
        return out.toString().trim();
    }

    /** The shown view of the recommend tab's page of the given kind, once it holds a view of the given type. */
    private static <T extends View> T onPage(MainActivity main, int tab, Class<? extends Fragment> page, Class<T> shown) throws Exception {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(tab);
        // A lambda can only capture effectively final locals, so this one-element array carries
        // the found view out of the wait condition and avoids a second search afterwards.
        Object[] found = new Object[1];
        assertTrue(Program.runUntil(() -> {
            Fragment f = fragment(main.getSupportFragmentManager(), page);
            // The assignment inside the condition stores the match as a side effect, and the wait
            // ends as soon as Home.find returns a non-null view; before the page fragment exists,
            // or while it has no view yet, the condition stays false.
            return f != null && (found[0] = Home.find(f.getView(), shown)) != null;
        }, 10000));
        // Class.cast checks the type at runtime, so a wrong match fails here with a
        // ClassCastException instead of later at the caller.
        return shown.cast(found[0]);
    }

    /**
     * A depth-first search over a manager's fragments, descending into each child manager; it
     * returns the first fragment of the type that has a view, or null when none is found.
     */
    private static Fragment fragment(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment f : fm.getFragments()) {
            // A fragment of the right type whose view is still null is skipped, but its children
            // are still searched.
            Fragment found = type.isInstance(f) && f.getView() != null ? f : fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Recommend: the local 精选/排行 tabs lead the server's; under the gallery the first screen shows the picks filled
     *  from the server, and they open what they show. */
    @Test
    public void picksShowTheServersColumnsAndOpenThem() throws Exception {
        MainActivity main = Home.open(0, JingXuanGalleryHorizontalHeardCard1.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // The expected order puts the two local tabs first and the server's categories after them;
        // tab indexes used later follow this list, for example 2 is 电视剧, 5 is 分类 and 6 is 专题.
        assertEquals("精选 排行 电视剧 纪录片 栏目 分类 专题", titles(pager.getAdapter()));
        // The first child of the pager is taken as the picks page, which relies on page 0 being
        // laid out as the pager's first child.
        RecyclerView picks = ((PullToRefreshRecyclerView) pager.getChildAt(0)
                .findViewById(R.id.sevenFragmentRecyclerViewPullToRefresh)).getRefreshableView();
        // The test waits for a bound holder at adapter position 1, and the cast on the next line
        // expects that holder to be a TemplateType2Card.
        assertTrue(Program.runUntil(() -> picks.findViewHolderForAdapterPosition(1) != null, 10000));
        TemplateType2Card column = (TemplateType2Card) picks.findViewHolderForAdapterPosition(1).itemView;
        // getGlobalVisibleRect returns true only when some part of the view lies inside the
        // visible window, so this checks the first pick without any scrolling.
        assertTrue(column.findViewById(R.id.ll_seven_item0).getGlobalVisibleRect(new Rect())); // on the start screen
        assertEquals("电视剧", ((TextView) column.findViewById(R.id.myLeftTitle)).getText().toString());
        column.findViewById(R.id.ll_seven_item0).performClick();
        Intent play = Home.next(main);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        VideoSetDetailInfo set = (VideoSetDetailInfo) play.getSerializableExtra("intent_page");
        assertEquals("VSET100001", set.getvSetId());
        column.findViewById(R.id.rl_more).performClick();
        Intent more = Home.next(main);
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("电视剧", ((MoreActivity.JumpInfo) more.getSerializableExtra("intent_page")).tabTuiJianItemInfo.getTitle());
        // beside the gallery, the server's first channel with the programme on now; a tap opens the channel
        View channel = Home.find(main.findViewById(R.id.home_body), JingXuanGalleryHorizontalHeardCard1.class).findViewById(R.id.rl_root0);
        // The channel's title arrives with a later reply, so the test waits for non-empty text
        // before tapping.
        assertTrue(Program.runUntil(() -> ((TextView) channel.findViewById(R.id.tv_title0)).getText().length() > 0, 5000));
        assertTrue(channel.getGlobalVisibleRect(new Rect()));
        channel.performClick();
        assertEquals("cctv1", ((LiveDetailInfo) Home.next(main).getSerializableExtra("intent_page")).getChannelId());
    }

    /** Rankings: one card per category with the server's ranked sets. */
    @Test
    public void rankingsListEachCategorysSets() throws Exception {
        MainActivity main = Home.open(0, TemplateType2Card.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Passing false switches pages at once, without a smooth scroll whose animation would have
        // to run first.
        pager.setCurrentItem(1, false);
        // The rankings page is taken as the pager's second child, and the test waits until a
        // PaiHangItemCard appears inside it.
        assertTrue(Program.runUntil(() -> Home.find(pager.getChildAt(1), PaiHangItemCard.class) != null, 10000));
        PaiHangItemCard rank = Home.find(pager.getChildAt(1), PaiHangItemCard.class);
        assertEquals("电视剧", ((TextView) rank.findViewById(R.id.myLeftTitle)).getText().toString());
        assertEquals("山河岁月", ((TextView) rank.findViewById(R.id.tv_subtitle0)).getText().toString());
        assertTrue(rank.findViewById(R.id.ll_tuijian_item0).getGlobalVisibleRect(new Rect()));
        rank.findViewById(R.id.ll_tuijian_item0).performClick();
        Intent play = Home.next(main);
        assertEquals("VSET100001", ((VideoSetDetailInfo) play.getSerializableExtra("intent_page")).getvSetId());
    }

    /** Rankings: the five-minute refresh shows the server's new ranking. */
    @Test
    @SuppressWarnings("unchecked")
    public void rankingsShowTheTimedRefreshsList() throws Exception {
        MainActivity main = Home.open(0, TemplateType2Card.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(1, false);
        assertTrue(Program.runUntil(() -> Home.find(pager.getChildAt(1), PaiHangItemCard.class) != null, 10000));
        // ContentServer's private static vset method is reached through reflection; invoke with a
        // null target works only because the method is static.
        Method vset = ContentServer.class.getDeclaredMethod("vset", String.class);
        vset.setAccessible(true);
        // The returned map is edited in place, so the next ranking reply the server builds from it
        // carries the new name.
        Map<String, Object> set = (Map<String, Object>) vset.invoke(null, "VSET100001");
        set.put("name", "山河岁月 新版");
        try {
            // Advancing the main looper's clock by five minutes runs the tasks posted with delays
            // up to that point, which is what lets the timed refresh fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            assertTrue(Program.runUntil(() -> "山河岁月 新版".equals(((TextView) Home.find(pager.getChildAt(1),
                    PaiHangItemCard.class).findViewById(R.id.tv_subtitle0)).getText().toString()), 10000));
        } finally {
            // The name is restored in finally so that later tests in the same JVM see the original
            // ranking even if the assertion above fails.
            set.put("name", "山河岁月");
        }
    }

    /** A category-"0" tab shows the other categories as a grid; each opens its category's page. */
    @Test
    public void categoryGridOpensACategorysPage() throws Exception {
        MainActivity main = Home.open(0, TemplateType2Card.class);
        // Tab 5 is 分类 in the title list above, and the grid is read from the pull-to-refresh view
        // inside that page's fragment.
        RecyclerView grid = onPage(main, 5, TuiJianZeroFragment.class, PullToRefreshRecyclerView.class).getRefreshableView();
        // getChildCount counts the laid-out cells, not the adapter's items, so the wait holds only
        // once three cells are on screen.
        assertTrue(Program.runUntil(() -> grid.getChildCount() == 3, 10000));
        assertEquals("电视剧", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_program_title)).getText().toString());
        // The second cell is tapped; the JumpInfo it sends carries that cell's tab info, which is
        // checked below.
        grid.getChildAt(1).findViewById(R.id.iv_program).performClick();
        Intent special = Home.next(main);
        assertEquals(SpecialActivity.class.getName(), special.getComponent().getClassName());
        SpecialActivity.JumpInfo jump = (SpecialActivity.JumpInfo) special.getSerializableExtra("intent_page");
        assertEquals("7", jump.tuiJianTabInfo.getCategory());
        assertEquals("http://api.cbox.example/recommend/tab?cid=jilupian", jump.tuiJianTabInfo.getListUrl());
    }

    /** A topic tab ("11") shows its gallery; its special (no set id, a list URL) opens as a set listing the special's episodes. */
    @Test
    public void topicPageOpensItsSpecial() throws Exception {
        MainActivity main = Home.open(0, TemplateType2Card.class);
        JingXuanGalleryHorizontalHeardCard2 gallery = onPage(main, 6, TuiJianElevenFragment.class, JingXuanGalleryHorizontalHeardCard2.class);
        // contentEquals compares against the CharSequence directly, so spans or a non-String text
        // still match.
        assertTrue(Program.runUntil(() -> "法治专辑".contentEquals(((TextView) gallery.findViewById(R.id.hotTitle1)).getText()), 10000));
        Mine.clickText(main, "法治专辑"); // the special's picture and title beside the gallery
        Intent open = Home.next(main);
        VideoSetDetailInfo set = (VideoSetDetailInfo) open.getSerializableExtra("intent_page");
        // A special has no set id, so the video set arrives with an empty one and the player has
        // to use the list instead.
        assertEquals("", set.getvSetId());
        // The captured intent is used to build the VideoActivity here, because an activity started
        // through the shadow is only recorded, not created.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, open).setup().get();
        assertTrue(Program.runUntil(() -> video.findViewById(R.id.controllerRelativeLayout) != null, 8000));
        video.findViewById(R.id.controllerRelativeLayout).performClick(); // the special's brief opens on a tap
        assertTrue(Mine.waitFor(video, "主讲人：撒贝宁"));
        // The same nested-fragment search is reused on the player's manager; if no
        // VideoSetBottomFragment with a view exists, this line throws a NullPointerException.
        RecyclerView cards = fragment(video.getSupportFragmentManager(), VideoSetBottomFragment.class).getView().findViewById(R.id.pullToRefreshRecyclerView);
        // Scrolling to the last adapter position binds the final card, so its episode titles
        // become visible to Mine.waitFor.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1); // the 选集 card, after the brief
        assertTrue(Mine.waitFor(video, "今日说法 追回欠款"));
    }

    /** A category's keyword opens the keyword filter: its groups from the category's sets, the sets of the chosen keyword. */
    @Test
    public void keywordFiltersTheCategorysSets() throws Exception {
        MainActivity main = Home.open(0, TemplateType2Card.class);
        // Tab 2 is 电视剧, whose page header holds the keyword buttons.
        GalleryKeyWordHeardCard header = onPage(main, 2, TuiJianSevenFragment.class, GalleryKeyWordHeardCard.class);
        TextView keyword = header.findViewById(R.id.keyword1);
        assertTrue(Program.runUntil(() -> "2016".contentEquals(keyword.getText()), 10000));
        keyword.performClick();
        Intent open = Home.next(main);
        assertEquals(ColumnAloneFilterActivity.class.getName(), open.getComponent().getClassName());
        ColumnAloneFilterActivity filter = Robolectric.buildActivity(ColumnAloneFilterActivity.class, open).setup().get();
        assertTrue(Mine.waitFor(filter, "山河岁月"));
        assertTrue(Mine.shows(filter, "2015") && Mine.shows(filter, "内地")); // the groups 年份 and 地区
        // The set named here belongs to another year, so its absence shows that the chosen keyword
        // filters the list.
        assertTrue(!Mine.shows(filter, "远方的家")); // a 2015 set
    }

    /** A next page of the keyword filter's sets that fails to load is asked for again on the next load, not skipped. */
    @Test
    public void keywordFilterAsksAFailedPageAgain() throws Exception {
        MainActivity main = Home.open(0, TemplateType2Card.class);
        GalleryKeyWordHeardCard header = onPage(main, 2, TuiJianSevenFragment.class, GalleryKeyWordHeardCard.class);
        TextView keyword = header.findViewById(R.id.keyword1);
        assertTrue(Program.runUntil(() -> "2016".contentEquals(keyword.getText()), 10000));
        keyword.performClick();
        ColumnAloneFilterActivity filter = Robolectric.buildActivity(ColumnAloneFilterActivity.class, Home.next(main)).setup().get();
        assertTrue(Mine.waitFor(filter, "山河岁月"));
        // The filter's list is taken from the six-column card found anywhere in the activity's
        // decor view.
        Home.loadMoreFailingOnce(Home.find(filter.getWindow().getDecorView(), SixColumnGridListCardViewEx.class).getRecyclerView());
        // Only log lines under tag "xsr" that contain "/vset?" are kept, in the order they were
        // logged.
        List<String> asked = ShadowLog.getLogsForTag("xsr").stream().map(l -> l.msg).filter(m -> m.contains("/vset?")).collect(Collectors.toList());
        // The last two requests must be identical: if the failed page 2 were skipped, the retry
        // would ask for page 3 and the two lines would differ.
        assertEquals(asked.get(asked.size() - 2), asked.get(asked.size() - 1));
    }
}
