/*
 * Checks under Robolectric that the tab gallery, loading two named channels, reports the
 * preselected default tab to its callback with that tab's index in the list.
 */
package wd.android.custom.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wd.android.app.bean.TabChannels;

@RunWith(RobolectricTestRunner.class)
public class MyCommonSubTabGalleryViewTest {

    /** The default tab named ahead of loading is reported with its own position, not the first tab's. */
    @Test
    public void defaultTabIsReportedWithItsPosition() {
        // Robolectric builds the activity and runs its setup lifecycle, so the view gets a working
        // context without a device.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyCommonSubTabGalleryView tabs = new MyCommonSubTabGalleryView(activity);
        TabChannels news = new TabChannels(), sport = new TabChannels();
        news.setName("新闻");
        sport.setName("体育");
        // The name is set before loading, so matching happens during loadTabData; "体育" is the
        // second entry, giving index 1.
        tabs.setDefaultTabNameSeleted("体育");
        // A one-element array carries the callback's result out, since the lambda can only capture
        // effectively final locals.
        String[] got = new String[1];
        tabs.loadTabData(activity, Arrays.asList(news, sport), false, (tab, bottom, pos) -> got[0] = tab.getName() + " " + pos);
        assertEquals("体育 1", got[0]);
    }
}
