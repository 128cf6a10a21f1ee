/*
 * Drives the main screen under Robolectric against the server that OldProgram.start prepares,
 * checking the live and VOD lists, how push extras are routed, and how clearing the cache shows up
 * in settings. Each test builds a fresh MainActivity. Results arrive asynchronously, so assertions
 * poll with Program.runUntil up to a ceiling instead of checking at once. The application returned
 * by start is kept because the VOD tab's section data is read from it and not from the activity.
 */
package cn.solnemex.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.solnemex.MainApplication;
import cn.solnemex.OldProgram;
import cn.solnemex.R;
import cn.solnemex.activity.live.LivePlayActivity;
import cn.solnemex.activity.vod.VodPlayActivity;
import cn.solnemex.constants.Constants;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainApplication app;

    @Before
    public void start() throws Exception {
        // Kept for the VOD checks, which read getRightSectionListBeans and getSectionBeanMap from
        // the application rather than from MainActivity.
        app = OldProgram.start();
    }

    /** The live tab lists the server's channels by group, with no timeout toast; the VOD tab lists the recommend index's sections and its category pages. */
    @Test
    public void liveAndVodTabsListTheServersContent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both live lists must be non-null before index 0 is read below; the 10-second ceiling
        // covers the network round trip.
        assertTrue(Program.runUntil(() -> main.getLiveChannelData() != null && main.getTvChannelData() != null, 10000));
        assertEquals("CCTV-1 综合", main.getLiveChannelData().get(0).getTitle());
        assertEquals("金鹰卡通", main.getTvChannelData().get(0).getTitle());
        main.findViewById(R.id.top_vod_button).performClick();
        assertTrue(Program.runUntil(() -> app.getRightSectionListBeans() != null, 10000));
        assertEquals("今日说法", app.getRightSectionListBeans().get(0).getTitle());
        // Two category entries are expected in the section map, which is what gives the pager
        // below more than one page.
        assertEquals(2, app.getSectionBeanMap().size());
        // the first category page, swiped to, shows its hot sets under the hot/new tabs
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        // A count above 1 is required because page 1 is selected next; with a single page,
        // setCurrentItem(1) would have nothing to show.
        assertTrue(Program.runUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1, 5000));
        pager.setCurrentItem(1);
        // One-element array so the lambda can hand the found view back, since captured locals must
        // be effectively final.
        TextView[] title = new TextView[1];
        assertTrue(Program.runUntil(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView t = (TextView) pager.getChildAt(i).findViewById(R.id.tvTitle);
                // The pager keeps neighbouring pages as children, so only a title that is shown
                // and non-empty counts; if several qualify, the last child scanned wins.
                if (t != null && t.isShown() && t.length() > 0) {
                    title[0] = t;
                }
            }
            return title[0] != null;
        }, 10000));
        assertEquals("山河岁月", title[0].getText().toString());
        // Checked after every list has loaded, so a timeout toast from any earlier request would
        // be caught here.
        assertFalse(ShadowToast.showedToast(app.getString(R.string.network_link_timeout))); // every list was served
    }

    /** A push's extras open the player they name: "pushvod" the VOD player, "pushlive" the live one. */
    @Test
    public void pushExtrasOpenTheirPlayer() throws Exception {
        // The "isNotify" extra picks the player, and "vsetid" is the value expected to reach it
        // unchanged.
        Intent vod = new Intent(app, MainActivity.class).putExtra("isNotify", "pushvod").putExtra("vsetid", "VSET100001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, vod).setup().get();
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent, because getNextStartedActivity
        // removes it from Robolectric's queue and a second call would not return it.
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 3000));
        assertEquals(VodPlayActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("VSET100001", next[0].getStringExtra("vsetid"));

        // A separate activity is built because the first one has already routed its push; the live
        // push carries "ChannelId" and "p2pUrl".
        Intent live = new Intent(app, MainActivity.class).putExtra("isNotify", "pushlive").putExtra("ChannelId", "cctv2")
                .putExtra("p2pUrl", "pa://cctv_p2p_hdcctv2");
        MainActivity main2 = Robolectric.buildActivity(MainActivity.class, live).setup().get();
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(main2).getNextStartedActivity()) != null, 3000));
        assertEquals(LivePlayActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("cctv2", next[0].getStringExtra("ChannelId"));
    }

    /** The settings' clear cache empties the cache folder that the page measures, so reopened it shows 0. */
    @Test
    public void clearCacheEmptiesTheMeasuredFolder() throws Exception {
        // A 2048-byte file under Constants.CACHE_DIR gives the folder a non-zero size, so a later
        // reading of "0.00B" can only come from the clear.
        File cached = new File(Constants.CACHE_DIR, "img/1.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.setting_radio_button).performClick();
        // The settings content is inflated on demand, so the cache row is looked up only after it
        // appears.
        assertTrue(Program.runUntil(() -> main.findViewById(R.id.cache_display_linear_layout) != null, 2000));
        main.findViewById(R.id.cache_display_linear_layout).performClick();
        // Nothing is deleted until the confirmation dialog's certain button is pressed; the test
        // waits on the file itself to vanish.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_certain).performClick();
        assertTrue(Program.runUntil(() -> !cached.exists(), 5000));
        // The page is closed and the row waited out so that reopening builds it anew and measures
        // the folder again, rather than showing the size from the first opening.
        main.findViewById(R.id.close_image_button).performClick();
        assertTrue(Program.runUntil(() -> main.findViewById(R.id.cache_display_linear_layout) == null, 5000));
        main.findViewById(R.id.setting_radio_button).performClick();
        TextView[] size = new TextView[1];
        // The empty folder is expected to read exactly "0.00B", with two decimals and the byte
        // unit; contentEquals is used because getText returns a CharSequence.
        assertTrue(Program.runUntil(() -> (size[0] = main.findViewById(R.id.dispaly_cache_size_text_view)) != null
                && "0.00B".contentEquals(size[0].getText()), 5000));
    }
}
