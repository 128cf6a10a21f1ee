/*
 * Checks the live tab of MainActivity in a landscape 1024×768 configuration. The 央视频道 page must
 * show the player, the programme guide and a three-channel grid, each channel with its current
 * programme, and a channel must open VideoActivity. Further tests cover a jump that opens the tab
 * on a named channel group, the mobile-live group with its viewer counts and its interactive-live
 * target, and an activity recreation that keeps that group. The current programme depends on the
 * clock, so the checks accept any entry from the served schedule.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.solnemex.R;
import cn.solnemex.StartActivity;
import testsupport.Home;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.LiveHuDongDetailInfo;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.helper.SettingHelper;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.VideoActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class HomeZhiBoFragmentTest {

    /** Live: the 央视频道 page shows the player, the programme guide and the channel grid on screen, each channel
     *  with the programme on now; a channel opens its live play. */
    @Test
    public void channelGridShowsWhatIsOnAndOpensTheChannel() throws Exception {
        MainActivity main = Home.open(1, RecyclerView.class);
        RecyclerView grid = main.findViewById(R.id.recyclerView_bottom);
        // Every attached cell must show a current programme, and exactly three must be attached.
        // An empty grid passes the loop with nothing to check, so the count test is what keeps the
        // wait going until data arrives.
        assertTrue(Program.runUntil(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((TextView) grid.getChildAt(i).findViewById(R.id.tvTitle2)).getText().length() == 0) return false;
            }
            return grid.getChildCount() == 3;
        }, 10000));
        // The adapter count matching the three attached cells means every channel fits without
        // scrolling.
        assertEquals(3, grid.getAdapter().getItemCount());
        // Each of the player, the guide list and the first channel cell must have some part inside
        // the visible window.
        for (View shown : new View[] {main.findViewById(R.id.cbox_video), main.findViewById(R.id.recyclerView_right), grid.getChildAt(0)}) {
            assertTrue(shown.getGlobalVisibleRect(new Rect()));
        }
        View first = grid.getChildAt(0);
        assertEquals("CCTV-1 综合", ((TextView) first.findViewById(R.id.tvTitle1)).getText().toString());
        String onNow = ((TextView) first.findViewById(R.id.tvTitle2)).getText().toString();
        // Any scheduled programme is accepted because the one on now depends on the time, and the
        // assert message prints the actual text if it is not in the schedule.
        assertTrue(onNow, Arrays.asList("新闻联播(重播)", "朝闻天下", "电视剧：山河岁月", "新闻30分", "今日说法",
                "新闻联播", "电视剧：远方的家", "晚间新闻").contains(onNow));
        first.performClick();
        Intent play = Home.next(main);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("cctv1", ((LiveDetailInfo) play.getSerializableExtra("intent_page")).getChannelId());
    }

    /** A card that leads to a live sub-tab (vtype 19) opens the live tab on the channel group it names. */
    @Test
    public void jumpOpensTheNamedChannelGroup() throws Exception {
        MainActivity main = Home.open(1, RecyclerView.class);
        // The helper is asked to open MainActivity on tab 直播 with group weishi. The Intent it
        // records is then used to build a fresh MainActivity.
        QuickOpenPageHelper.openMainActivity_Main(main, "直播", "weishi");
        MainActivity jumped = Robolectric.buildActivity(MainActivity.class, Home.next(main)).setup().get();
        // The live tab's fragment is found by its tag 直播, and the pager inside its view holds the
        // channel groups.
        ViewPager groups = jumped.getSupportFragmentManager().findFragmentByTag("直播").getView().findViewById(R.id.view_pager);
        assertTrue(Program.runUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 3, 10000));
        // The named group, 卫视 at index 1, must be current without any swipe.
        assertEquals(1, groups.getCurrentItem());
        assertEquals("卫视", groups.getAdapter().getPageTitle(1).toString());
        // its first channel has no programmes: the channel after it still shows what is on, and it opens
        assertTrue(Program.runUntil(() -> Arrays.asList("午夜剧场", "快乐周末", "金鹰独播剧场", "综艺大联欢").stream()
                .anyMatch(on -> Mine.shows(jumped, on)), 10000));
        Mine.clickText(jumped, "金鹰卡通");
        // Home.next is called on the jumped activity, since that activity started the play screen.
        assertEquals("jinying", ((LiveDetailInfo) Home.next(jumped).getSerializableExtra("intent_page")).getChannelId());
    }

    /** The mobile-live group (isHD "2") lists the mobile lives with their viewer counts; one opens as interactive live. */
    @Test
    public void mobileLivesShowTheirViewersAndOpenAsInteractiveLive() throws Exception {
        MainActivity main = Home.open(1, RecyclerView.class);
        ViewPager groups = main.getSupportFragmentManager().findFragmentByTag("直播").getView().findViewById(R.id.view_pager);
        // The group pager gets its adapter only after the groups load, so both the adapter and its
        // count of three are polled.
        assertTrue(Program.runUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 3, 10000));
        assertEquals("移动直播", groups.getAdapter().getPageTitle(2).toString());
        groups.setCurrentItem(2);
        // The viewer counts must be shown as text on the mobile-live page.
        assertTrue(Mine.waitFor(main, "1523人正在看"));
        assertTrue(Mine.shows(main, "860人已看"));
        Mine.clickText(main, "春节联欢 边看边聊");
        Intent play = Home.next(main);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        // The Intent carries a LiveHuDongDetailInfo rather than a LiveDetailInfo, and its detail
        // URL must point at live 301.
        assertEquals("http://api.cbox.example/itv/live?id=301", ((LiveHuDongDetailInfo) play.getSerializableExtra("intent_page")).getDetailUrl());
    }

    /** Recreated (the device turned) on the mobile-live group, the live tab comes back and still lists the mobile lives. */
    @Test
    public void recreatedLiveTabKeepsTheMobileLives() throws Exception {
        // This test builds its own launch path: it starts the server, turns the guide off, and
        // takes the Intent that StartActivity starts.
        Program.startServer();
        SettingHelper.getInstance().setShowGuide(false);
        MainJumpInfo jump = new MainJumpInfo();
        jump.flag = 1;
        jump.tab = "直播";
        // The Intent StartActivity started is reused with a MainJumpInfo under intent_page that
        // names the 直播 tab.
        Intent home = Home.next(Robolectric.buildActivity(StartActivity.class).setup().get()).putExtra("intent_page", jump);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, home).setup();
        ViewPager groups = controller.get().getSupportFragmentManager().findFragmentByTag("直播").getView().findViewById(R.id.view_pager);
        assertTrue(Program.runUntil(() -> groups.getAdapter() != null && groups.getAdapter().getCount() == 3, 10000));
        groups.setCurrentItem(2);
        assertTrue(Mine.waitFor(controller.get(), "1523人正在看"));
        // recreate destroys and rebuilds the activity as a configuration change would.
        // controller.get() then returns the new instance, which is why it is called again instead
        // of keeping the old reference.
        controller.recreate();
        assertTrue(Mine.waitFor(controller.get(), "1523人正在看"));
    }
}
