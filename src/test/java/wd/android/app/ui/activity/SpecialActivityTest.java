/*
 * Robolectric tests, on a 1280x800 landscape screen, of the topic page that SpecialActivity shows.
 * One test reaches the page from the home page through QuickOpenPageHelper and the intent that
 * call starts. The other builds the page straight from a JumpInfo put in the intent under
 * "intent_page".
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.solnemex.R;
import testsupport.Home;
import testsupport.Program;
import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.card.GalleryKeyWordHeardCard;
import wd.android.custom.view.AutoCycleScrollView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SpecialActivityTest {

    /** A topic card (vtype 9) opens the topic page, which shows its category's list from the server. */
    @Test
    public void topicPageShowsItsCategory() throws Exception {
        // Home.open returns the MainActivity that openVTypeDetails starts from, so the intent it
        // starts can be read back from that activity's shadow.
        MainActivity main = Home.open(0, AutoCycleScrollView.class);
        VTypeInfo topic = new VTypeInfo();
        topic.setVtype("9");
        topic.setTitle("电视剧");
        topic.setCategoryId("7");
        topic.setCategoryUrl("http://api.cbox.example/recommend/tab?cid=dianshiju");
        // Under Robolectric, startActivity only records the intent, so the page is built by hand
        // on the next lines from exactly the extras the helper wrote.
        QuickOpenPageHelper.openVTypeDetails(main, topic, null, "推荐");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() drives the activity through create, start and resume, so the title bar is filled
        // before the first assertion.
        SpecialActivity page = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        assertEquals("电视剧", ((TextView) page.findViewById(R.id.topBarTitle)).getText().toString());
        // The category list loads asynchronously, so the test waits up to 10000 ms for a header
        // card to appear inside fl_special before looking it up again.
        assertTrue(Program.runUntil(() -> Home.find(page.findViewById(R.id.fl_special), GalleryKeyWordHeardCard.class) != null, 10000));
        GalleryKeyWordHeardCard header = Home.find(page.findViewById(R.id.fl_special), GalleryKeyWordHeardCard.class);
        assertEquals("电视剧片库", ((TextView) header.findViewById(R.id.enterTitle)).getText().toString());
        assertEquals("山河岁月", ((TextView) header.findViewById(R.id.title)).getText().toString());
    }

    /** A grid topic ("12") without a list URL shows the no-data layer, not a spinner that never ends. */
    @Test
    public void gridTopicWithoutListShowsNoData() throws Exception {
        // The JumpInfo travels as an extra under "intent_page", the key
        // LeftTitleAndRightTitleCardViewTest reads it back from.
        SpecialActivity.JumpInfo jump = new SpecialActivity.JumpInfo();
        jump.tuiJianTabInfo = new TuiJianTabInfo();
        jump.tuiJianTabInfo.setCategory("12");
        // The case under test is an empty list URL, not a null one.
        jump.tuiJianTabInfo.setListUrl("");
        Intent intent = new Intent().putExtra("intent_page", jump);
        SpecialActivity page = Robolectric.buildActivity(SpecialActivity.class, intent).setup().get();
        // The wait is for ll_no_data to exist at all, since the layer may only be present once the
        // page's load attempt has ended.
        assertTrue(Program.runUntil(() -> page.findViewById(R.id.ll_no_data) != null, 5000));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_no_data).getVisibility());
    }
}
