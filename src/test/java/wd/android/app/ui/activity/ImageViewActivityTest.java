/*
 * Calls QuickOpenPageHelper.openImgActivity from a bare activity with two picture addresses. It
 * builds ImageViewActivity from the intent that call starts and checks that the viewer's ViewPager
 * holds one page per address.
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import testsupport.Mine;
import wd.android.app.bean.ImageViewInfo;
import wd.android.app.helper.QuickOpenPageHelper;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    /** The pictures of a chat message open in the image viewer, one page each. */
    @Test
    public void opensPictures() throws Exception {
        Mine.config();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageViewInfo info = new ImageViewInfo();
        info.setImgUrlList(Arrays.asList("http://img.cbox.example/img/p1.png", "http://img.cbox.example/img/p2.png"));
        QuickOpenPageHelper.openImgActivity(host, info);
        // The helper only starts an activity, so its intent is replayed to build a real
        // ImageViewActivity.
        Intent open = shadowOf(host).getNextStartedActivity();
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, open).setup().get();
        // The pager is reached as the first child of the android.R.id.content frame rather than by
        // an id.
        ViewPager pager = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
