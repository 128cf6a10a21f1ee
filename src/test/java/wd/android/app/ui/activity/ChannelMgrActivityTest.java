/*
 * Opens the main screen on the recommend tab and presses its tab_management button. It then builds
 * ChannelMgrActivity from the request that press started. A swap in the DragAdapter2 stands for a
 * drag, and the back button sets the result with the reordered tabChannels list. Feeding that
 * result back to MainActivity must reorder the ViewPager's tab titles.
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import cn.solnemex.R;
import testsupport.Home;
import testsupport.Mine;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.ui.adapter.DragAdapter2;
import wd.android.app.ui.card.TemplateType2Card;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ChannelMgrActivityTest {

    /**
     * Joins every page title with a space and trims the trailing one, so the whole tab order is
     * compared as one string.
     */
    private static String titles(PagerAdapter tabs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getCount(); i++) out.append(tabs.getPageTitle(i)).append(' ');
        return out.toString().trim();
    }

    /** The recommend tab's channel manager: a dragged channel keeps its new place, and the tabs follow on return. */
    @Test
    public void reorderedChannelsComeBackToTheRecommendTabs() throws Exception {
        MainActivity main = Home.open(0, TemplateType2Card.class);
        main.findViewById(R.id.tab_management).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // The manager is started for result with request code 100, which MainActivity matches when
        // the result returns.
        assertEquals(100, asked.requestCode);
        ChannelMgrActivity mgr = Robolectric.buildActivity(ChannelMgrActivity.class, asked.intent).setup().get();
        GridView grid = mgr.findViewById(R.id.userGridView);
        // The manager starts with the seven recommend channels.
        assertEquals(7, grid.getAdapter().getCount());
        ((DragAdapter2) grid.getAdapter()).exchange(4, 2); // the drop of a drag of 栏目 onto 电视剧
        Mine.clickText(mgr, "返回"); // the top bar's back button
        ShadowActivity result = shadowOf(mgr);
        // The result code is also 100, the same number as the request code.
        assertEquals(100, result.getResultCode());
        @SuppressWarnings("unchecked")
        List<TuiJianTabInfo> back = (List<TuiJianTabInfo>) result.getResultIntent().getSerializableExtra("tabChannels");
        assertEquals("栏目", back.get(2).getTitle());

        // receiveResult replays the result into MainActivity. The idle lets the pager rebuild
        // before its titles are read.
        shadowOf(main).receiveResult(asked.intent, result.getResultCode(), result.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // 栏目, moved from position 4 to position 2, now comes third, and 电视剧 and 纪录片 each shift one
        // place later.
        assertEquals("精选 排行 栏目 电视剧 纪录片 分类 专题", titles(pager.getAdapter()));
    }
}
