/*
 * Checks that QuickOpenPageHelper.openNextPage turns a vote card into a start of WebActivity that
 * shows the card's title and loads its address. A bare Activity hosts the call, so the Intent it
 * starts is recorded by its shadow instead of run. The first test builds WebActivity from that
 * recorded Intent, so title and address reach the page only through its extras. The second test
 * shows that a card with no address leads to no recorded start at all.
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import testsupport.Mine;
import wd.android.app.bean.HudongListDataInfo;
import wd.android.app.helper.QuickOpenPageHelper;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** A vote card of the interaction list opens its page with its title in the web page screen. */
    @Test
    public void opensPageWithTitle() throws Exception {
        Mine.config();
        // A plain Activity is enough as host: its shadow keeps the Intent passed to startActivity,
        // and getNextStartedActivity later hands it back.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HudongListDataInfo card = new HudongListDataInfo();
        card.setType("vote");
        card.setTitle("最受欢迎纪录片投票");
        card.setAppaddress("http://h5.cbox.example/vote/302");
        QuickOpenPageHelper.openNextPage(host, card);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        // The recorded Intent is the only input here, so the title and address checked next must
        // have travelled in its extras.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals("最受欢迎纪录片投票", ((TextView) web.findViewById(R.id.topBarTitle)).getText().toString());
        assertEquals("http://h5.cbox.example/vote/302", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** A vote card without an address opens nothing. */
    @Test
    public void cardWithoutAddressOpensNothing() throws Exception {
        Mine.config();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HudongListDataInfo card = new HudongListDataInfo();
        card.setType("vote");
        QuickOpenPageHelper.openNextPage(host, card);
        // getNextStartedActivity returns null when nothing was started, so a null here means
        // openNextPage returned without starting anything.
        assertTrue(shadowOf(host).getNextStartedActivity() == null);
    }
}
