/*
 * Robolectric test of LeftTitleAndRightTitleCardView's "more" control. The card is built on a bare
 * Activity and fed data that CommonRootFragmentModel.getDispRightAndLeftTitleData makes from an
 * ItemListInfo. A click on rl_more must start SpecialActivity with a JumpInfo whose TuiJianTabInfo
 * carries the item's category id and category URL.
 */
package wd.android.app.ui.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.model.CommonRootFragmentModel;
import wd.android.app.ui.activity.SpecialActivity;

@RunWith(RobolectricTestRunner.class)
public class LeftTitleAndRightTitleCardViewTest {

    /** A title whose 'more' is an item's opens that item's topic page on a tap. */
    @Test
    public void itemMoreOpensItsTopicPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemListInfo item = new ItemListInfo();
        item.setTitle("最新");
        item.setCategoryId("7");
        item.setCategoryUrl("http://api.cbox.example/recommend/tab?cid=dianshiju");
        item.setMoreUrl("http://api.cbox.example/recommend/list?cid=dianshiju");
        LeftTitleAndRightTitleCardView card = new LeftTitleAndRightTitleCardView(activity);
        // initMyBaseCardView is called before loadViewData, and the card's views are only looked
        // up after both.
        card.initMyBaseCardView();
        card.loadViewData(CommonRootFragmentModel.getDispRightAndLeftTitleData("电视剧", null, item, null, false), activity, () -> { });
        card.findViewById(R.id.rl_more).performClick();
        SpecialActivity.JumpInfo jump = (SpecialActivity.JumpInfo) shadowOf(activity).getNextStartedActivity().getSerializableExtra("intent_page");
        // The expected list URL is the item's category URL, not the moreUrl set on it; joining the
        // category and the URL with a space checks both in one assertion.
        assertEquals("7 http://api.cbox.example/recommend/tab?cid=dianshiju", jump.tuiJianTabInfo.getCategory() + " " + jump.tuiJianTabInfo.getListUrl());
    }
}
