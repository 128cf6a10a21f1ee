/*
 * Drives the home screen's picks column through its "more" link into the column's full list, then
 * on to a video set, all under Robolectric on a landscape screen. Each screen is built by hand
 * from the intent the previous one started, because Robolectric records started activities instead
 * of launching them. Every step reads views of the screen built just before it.
 */
package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.ui.card.TemplateType2Card;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MoreActivityTest {

    /** A picks column's "more" opens the column's full list; an entry opens its video set. */
    @Test
    public void moreListsTheColumnAndOpensAnEntry() throws Exception {
        MainActivity main = Home.open(0, TemplateType2Card.class);
        Home.find(main.findViewById(R.id.home_body), TemplateType2Card.class).findViewById(R.id.rl_more).performClick();
        // Home.next(main) yields the intent the click started, and setup() runs MoreActivity
        // through create, start and resume so its views exist before they are read.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, Home.next(main)).setup().get();
        assertEquals("电视剧", ((TextView) more.findViewById(R.id.topBarTitle)).getText().toString());
        RecyclerView list = Home.find(more.findViewById(R.id.fl_special), RecyclerView.class);
        // The list fills asynchronously, so the test polls for up to 10000 ms until exactly two
        // children are laid out; the entry read next is the second of them.
        assertTrue(Program.runUntil(() -> list.getChildCount() == 2, 10000));
        View entry = list.getChildAt(1);
        assertEquals("远方的家", ((TextView) entry.findViewById(R.id.tv_title)).getText().toString());
        entry.findViewById(R.id.pr_root).performClick();
        Intent play = Home.next(more);
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("VSET100002", ((VideoSetDetailInfo) play.getSerializableExtra("intent_page")).getvSetId());
    }
}
