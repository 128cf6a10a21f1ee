package wd.android.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wd.android.app.bean.LiveDetailInfo;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.bean.VideoSetDetailInfo;
import wd.android.app.bean.VideoVodDetailInfo;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.SpecialActivity;
import wd.android.app.ui.activity.VideoActivity;

@RunWith(RobolectricTestRunner.class)
public class QuickOpenPageHelperTest {

    private static Intent open(Activity from, String vtype) {
        VTypeInfo item = new VTypeInfo();
        item.setVtype(vtype);
        item.setTitle("山河岁月");
        item.setVodId("a1b2c3d4e5f60001");
        item.setvSetId("VSET100001");
        item.setChannelId("cctv1");
        item.setCategoryId("7");
        item.setCategoryUrl("http://api.cbox.example/recommend/tab?cid=dianshiju");
        item.setInteractid("weishi");
        QuickOpenPageHelper.openVTypeDetails(from, item, null, "推荐");
        return shadowOf(from).getNextStartedActivity();
    }

    /** A card's vtype picks the page: one video, a video set, a live channel, a topic page, the live tab; others open nothing. */
    @Test
    public void vtypePicksThePage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent vod = open(from, "1");
        assertEquals(VideoActivity.class.getName(), vod.getComponent().getClassName());
        assertEquals("a1b2c3d4e5f60001", ((VideoVodDetailInfo) vod.getSerializableExtra("intent_page")).getVodId());
        VideoSetDetailInfo set = (VideoSetDetailInfo) open(from, "2").getSerializableExtra("intent_page");
        assertEquals("VSET100001", set.getvSetId());
        assertEquals("2", set.getvType());
        assertEquals("cctv1", ((LiveDetailInfo) open(from, "8").getSerializableExtra("intent_page")).getChannelId());
        Intent special = open(from, "9");
        assertEquals(SpecialActivity.class.getName(), special.getComponent().getClassName());
        SpecialActivity.JumpInfo topic = (SpecialActivity.JumpInfo) special.getSerializableExtra("intent_page");
        assertEquals("7", topic.tuiJianTabInfo.getCategory());
        assertEquals("http://api.cbox.example/recommend/tab?cid=dianshiju", topic.tuiJianTabInfo.getListUrl());
        Intent live = open(from, "19");
        assertEquals(MainActivity.class.getName(), live.getComponent().getClassName());
        MainJumpInfo tab = (MainJumpInfo) live.getSerializableExtra("intent_page");
        assertEquals(1, tab.flag);
        assertEquals("直播", tab.tab);
        assertEquals("weishi", tab.secondTab);
        assertNull(open(from, "15"));
        assertNull(open(from, null));
    }
}
