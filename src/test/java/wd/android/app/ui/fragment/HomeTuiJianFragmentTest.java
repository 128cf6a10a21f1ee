package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.solnemex.R;
import testsupport.Home;
import testsupport.Program;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.MoreActivity;
import wd.android.app.ui.activity.VideoActivity;
import wd.android.app.ui.card.PaiHangItemCard;
import wd.android.app.ui.card.TemplateType2Card;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class HomeTuiJianFragmentTest {

    private static String titles(PagerAdapter tabs) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getCount(); i++) out.append(tabs.getPageTitle(i)).append(' ');
        return out.toString().trim();
    }

    /** Recommend: the local 精选/排行 tabs lead the server's, the picks are filled from the server and open what they show. */
    @Test
    public void picksShowTheServersColumnsAndOpenThem() throws Exception {
        MainActivity main = Home.open(0, TemplateType2Card.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals("精选 排行 电视剧 纪录片 栏目", titles(pager.getAdapter()));
        TemplateType2Card column = Home.find(pager, TemplateType2Card.class);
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
    }

    /** Rankings: one card per category with the server's ranked sets. */
    @Test
    public void rankingsListEachCategorysSets() throws Exception {
        MainActivity main = Home.open(0, TemplateType2Card.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        assertTrue(Program.runUntil(() -> Home.find(pager.getChildAt(1), PaiHangItemCard.class) != null, 10000));
        PaiHangItemCard rank = Home.find(pager.getChildAt(1), PaiHangItemCard.class);
        assertEquals("电视剧", ((TextView) rank.findViewById(R.id.myLeftTitle)).getText().toString());
        assertEquals("山河岁月", ((TextView) rank.findViewById(R.id.tv_subtitle0)).getText().toString());
        rank.findViewById(R.id.ll_tuijian_item0).performClick();
        Intent play = Home.next(main);
        assertEquals("VSET100001", ((VideoSetDetailInfo) play.getSerializableExtra("intent_page")).getvSetId());
    }
}
