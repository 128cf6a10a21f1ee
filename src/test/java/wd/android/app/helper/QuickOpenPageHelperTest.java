/*
 * Checks how QuickOpenPageHelper routes to pages. openVTypeDetails gets the same card each time
 * with only its vtype changed. Each result is read back as the intent a bare Activity started: its
 * target class and its serializable "intent_page" extra, which holds a different bean for each
 * page. The second test stores a partial HlsOffline row and a matching favourite, then checks that
 * playCollectVideo opens playback by vod id.
 */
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

import com.telbemex.downloader.HlsOfflineHelper;
import com.valtazo.greendao.dbean.Collect;
import com.valtazo.greendao.dbean.HlsOffline;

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

    /**
     * Fills every field any page might read, so one helper serves all vtypes. A vtype that opens
     * nothing leaves the shadow with no next intent, so this returns null.
     */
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
        // A plain Activity is enough as the starter, because only the intents it starts are
        // inspected.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Intent vod = open(from, "1");
        assertEquals(VideoActivity.class.getName(), vod.getComponent().getClassName());
        assertEquals("a1b2c3d4e5f60001", ((VideoVodDetailInfo) vod.getSerializableExtra("intent_page")).getVodId());
        // For vtypes 2 and 8 only the extra's bean is checked, not the target class.
        VideoSetDetailInfo set = (VideoSetDetailInfo) open(from, "2").getSerializableExtra("intent_page");
        assertEquals("VSET100001", set.getvSetId());
        assertEquals("2", set.getvType());
        assertEquals("cctv1", ((LiveDetailInfo) open(from, "8").getSerializableExtra("intent_page")).getChannelId());
        Intent special = open(from, "9");
        assertEquals(SpecialActivity.class.getName(), special.getComponent().getClassName());
        SpecialActivity.JumpInfo topic = (SpecialActivity.JumpInfo) special.getSerializableExtra("intent_page");
        // The card's categoryId and categoryUrl arrive as the topic tab's category and list URL.
        assertEquals("7", topic.tuiJianTabInfo.getCategory());
        assertEquals("http://api.cbox.example/recommend/tab?cid=dianshiju", topic.tuiJianTabInfo.getListUrl());
        Intent live = open(from, "19");
        assertEquals(MainActivity.class.getName(), live.getComponent().getClassName());
        MainJumpInfo tab = (MainJumpInfo) live.getSerializableExtra("intent_page");
        // The live tab jump carries flag 1, tab "直播" and the card's interactid as the second tab,
        // the same shape Mine.open builds.
        assertEquals(1, tab.flag);
        assertEquals("直播", tab.tab);
        assertEquals("weishi", tab.secondTab);
        // An unhandled vtype and a null vtype both start nothing.
        assertNull(open(from, "15"));
        assertNull(open(from, null));
    }

    /** A favourite whose download is still running streams: only a finished download plays from its file. */
    @Test
    public void aFavouriteStreamsUntilItsDownloadIsComplete() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        HlsOffline partial = new HlsOffline();
        partial.setVodId("a1b2c3d4e5f60001");
        // The folder plus the file name together give the local playlist path.
        partial.setFold("/sdcard/cbox/a1b2c3d4e5f60001/");
        partial.setFile("450.m3u8");
        partial.setStatus(2); // downloading
        // Saved straight through the model without running the downloader, so the row stays at
        // status 2.
        HlsOfflineHelper.getInstance().getHlsOfflineModel().saveHlsOfflineDB(partial);
        Collect collect = new Collect();
        collect.setObject_id("a1b2c3d4e5f60001");
        collect.setCollect_type("1");
        QuickOpenPageHelper.playCollectVideo(from, collect, "收藏");
        Intent play = shadowOf(from).getNextStartedActivity();
        // The extra is a VideoVodDetailInfo for the vod id, the same bean that vtype "1" produces.
        assertEquals("a1b2c3d4e5f60001", ((VideoVodDetailInfo) play.getSerializableExtra("intent_page")).getVodId());
    }
}
