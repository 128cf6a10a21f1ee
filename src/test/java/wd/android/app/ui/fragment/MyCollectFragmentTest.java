/*
 * Robolectric tests of the favourites page under "我的", which seed Collect records through the
 * CollectHelper singleton and check how the page lists them, syncs them with the cloud and deletes
 * them. Each test opens the page through Mine, waits with Program.runUntil, and reads rows by
 * station text or by view id. Shared static state is restored in finally blocks: ContentServer is
 * restarted after being stopped, and UrlData.collect_sync_url is set back after being pointed
 * elsewhere. Pictures are checked by reading the request that Glide stores in the image view's
 * tag.
 */
package wd.android.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.GenericRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valtazo.greendao.dbean.Collect;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.solnemex.R;
import contentserver.ContentServer;
import testsupport.Mine;
import testsupport.Program;
import wd.android.app.global.UrlData;
import wd.android.app.helper.CollectHelper;
import wd.android.app.ui.activity.MainActivity;
import wd.android.app.ui.activity.VideoActivity;

@RunWith(RobolectricTestRunner.class)
public class MyCollectFragmentTest {

    /** A live channel collected while logged out is listed, uploaded on login, and deleted from the list and the cloud. */
    @Test
    public void favouriteIsListedSyncedOnLoginAndDeleted() throws Exception {
        MainActivity main = Mine.open("我的");
        Collect collect = live("cctv2", "CCTV-2 财经");
        // The record is saved while logged out, so at first it exists only on the device.
        CollectHelper.getInstance().saveCollectDb(collect);
        Mine.click(main, R.id.collect);
        assertTrue(Mine.waitFor(main, "CCTV-2 财经"));

        Mine.loginDemo(main);
        // The condition never holds, so the wait runs out its full second, which lets the upload
        // that follows login finish; the result is ignored.
        Program.runUntil(() -> false, 1000);
        // With the device copy cleared after the upload, the row found after the pull can only
        // have come from the cloud.
        CollectHelper.getInstance().getCollectSyncModel().clearCollectDB(3); // only the cloud copy is left
        Mine.click(main, R.id.collect);
        // a pull on the list fetches the cloud's favourites
        ((PullToRefreshBase<?>) Mine.view(main, R.id.collect_live_pullrecyleview)).setRefreshing();
        assertTrue(Mine.waitFor(main, "CCTV-2 财经"));

        Mine.click(main, R.id.collect_tv_edit);
        Mine.click(main, R.id.collect_tv_select);
        Mine.click(main, R.id.collect_tv_delete);
        Mine.click(main, R.id.confirm_btn);
        // This waits out the delete requests before the store is checked.
        Program.runUntil(() -> false, 1000);
        // isCollect being false shows the record has left the local store as well as the list.
        assertFalse(CollectHelper.getInstance().isCollect(collect));
    }

    /** A pull while the cloud cannot be reached keeps the favourites stored on the device. */
    @Test
    public void failedPullKeepsTheFavourites() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.loginDemo(main);
        Collect collect = live("cctv2", "CCTV-2 财经");
        CollectHelper.getInstance().saveCollectDb(collect);
        // The record is stored after login, and this wait gives any sync time to run before the
        // list is opened.
        Program.runUntil(() -> false, 1000);
        Mine.click(main, R.id.collect);
        assertTrue(Mine.waitFor(main, "CCTV-2 财经"));
        // Stopping the server makes the next pull fail at the network level.
        ContentServer.stop(); // the network is down
        try {
            ((PullToRefreshBase<?>) Mine.view(main, R.id.collect_live_pullrecyleview)).setRefreshing();
            Program.runUntil(() -> false, 1000);
        } finally {
            // The server is restarted in finally so that later tests find it running even if the
            // pull throws.
            Program.startServer();
        }
        // The failed pull must leave the device's records in place rather than replacing them with
        // an empty cloud list.
        assertTrue(CollectHelper.getInstance().isCollect(collect));
    }

    /** A pull whose reply has neither a status nor a data list ends as a failed pull. */
    @Test
    public void pullWithoutStatusEnds() throws Exception {
        MainActivity main = Mine.open("我的");
        Mine.loginDemo(main);
        Program.runUntil(() -> false, 1000);
        Mine.click(main, R.id.collect);
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) Mine.view(main, R.id.collect_live_pullrecyleview);
        // The static sync address is saved so it can be restored; while it is changed, every sync
        // in the process uses the other endpoint.
        String url = UrlData.collect_sync_url;
        UrlData.collect_sync_url = "http://api.cbox.example/guess"; // answers {"newRes":..,"hotRes":..}
        try {
            pull.setRefreshing();
            // The pull must stop refreshing within three seconds; a reply without a status that
            // left the pull open would keep isRefreshing true and fail this wait.
            assertTrue(Program.runUntil(() -> !pull.isRefreshing(), 3000));
        } finally {
            UrlData.collect_sync_url = url;
        }
    }

    /** The column, series and programme tabs each list their favourite; a tapped programme opens its player. */
    @Test
    public void eachTabListsItsFavourites() throws Exception {
        MainActivity main = Mine.open("我的");
        // Each row is id, title, collect type and field; the assertions below expect type "2" with
        // field "1" under the column tab, type "2" with an empty field under the series tab, and
        // type "1" under the programme tab.
        String[][] favourites = {{"VSET100001", "山河岁月", "2", "1"}, {"VSET100002", "远方的家", "2", ""}, {"a1b2c3d4e5f60021", "美丽中国 第1集 江河", "1", ""}};
        for (String[] f : favourites) {
            Collect collect = new Collect();
            collect.setObject_id(f[0]);
            collect.setObject_title(f[1]);
            collect.setObject_logo("http://img.cbox.example/a.png");
            collect.setCollect_type(f[2]);
            collect.setField(f[3]);
            CollectHelper.getInstance().saveCollectDb(collect);
        }
        Mine.click(main, R.id.collect);
        Mine.click(main, R.id.frgment_mycollect_column);
        assertTrue(Mine.waitFor(main, "山河岁月"));
        Mine.click(main, R.id.frgment_mycollect_episode);
        assertTrue(Mine.waitFor(main, "远方的家"));
        Mine.click(main, R.id.frgment_mycollect_play);
        assertTrue(Mine.waitFor(main, "美丽中国 第1集 江河"));
        Mine.clickText(main, "美丽中国 第1集 江河");
        // getNextStartedActivity returns the recorded intent without creating the activity.
        assertEquals(VideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** A live favourite's row shows what its channel has on air. */
    @Test
    public void liveFavouriteShowsItsProgramme() throws Exception {
        MainActivity main = Mine.open("我的");
        CollectHelper.getInstance().saveCollectDb(live("cctv1", "CCTV-1 综合"));
        Mine.click(main, R.id.collect);
        // programme is called twice because it returns null until the row exists, and the text
        // must also be non-empty.
        assertTrue(Program.runUntil(() -> programme(main, "CCTV-1 综合") != null && !programme(main, "CCTV-1 综合").isEmpty(), 5000));
    }

    /** After CCTV-1 is deleted, the row bound again to 金鹰卡通 (nothing on air) keeps no CCTV-1 programme. */
    @Test
    public void reboundRowDropsTheDeletedChannelsProgramme() throws Exception {
        MainActivity main = Mine.open("我的");
        CollectHelper.getInstance().saveCollectDb(live("cctv1", "CCTV-1 综合"));
        CollectHelper.getInstance().saveCollectDb(live("jinying", "金鹰卡通"));
        Mine.click(main, R.id.collect);
        assertTrue(Program.runUntil(() -> programme(main, "CCTV-1 综合") != null && !programme(main, "CCTV-1 综合").isEmpty(), 5000));
        Mine.click(main, R.id.collect_tv_edit);
        // The edit icon of the CCTV-1 row alone is tapped, so only that channel is selected for
        // deletion.
        row(main.findViewById(R.id.collect_live_pullrecyleview), "CCTV-1 综合").findViewById(R.id.iv_edit_view).performClick();
        Mine.click(main, R.id.collect_tv_delete);
        Mine.click(main, R.id.confirm_btn);
        // A null result means no row shows CCTV-1 any longer.
        assertTrue(Program.runUntil(() -> programme(main, "CCTV-1 综合") == null, 5000));
        // The condition never holds, so the wait runs out its full second, which lets the
        // programme reply for the remaining channel arrive.
        Program.runUntil(() -> false, 1000); // 金鹰卡通's reply
        // An exact empty string is expected, so any programme text left over from the deleted
        // CCTV-1 row fails the test.
        assertEquals("", programme(main, "金鹰卡通"));
    }

    /**
     * Builds a favourite with collect type "3" and an empty field; its logo and stream addresses
     * end in the given id, so each channel gets its own.
     */
    private static Collect live(String id, String title) {
        Collect collect = new Collect();
        collect.setObject_id(id);
        collect.setObject_title(title);
        collect.setObject_logo("http://img.cbox.example/channel/" + id + ".png");
        collect.setObject_url("http://live.cbox.example/" + id);
        collect.setCollect_type("3");
        collect.setField("");
        return collect;
    }

    /** The programme line of the live list's row for the station, or null without such a row. */
    private static String programme(MainActivity main, String station) {
        View row = row(main.findViewById(R.id.collect_live_pullrecyleview), station);
        // Returns null when no row shows the station, which lets callers tell a deleted row apart
        // from an empty programme line.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_program)).getText().toString();
    }

    /**
     * A depth-first search for a live row whose station text matches; views that are not
     * ViewGroups fail the loop condition and end the descent.
     */
    private static View row(View v, String station) {
        if (v.getId() == R.id.collet_live_item_ll && ((TextView) v.findViewById(R.id.tv_station)).getText().toString().equals(station)) return v;
        // The instanceof test sits in the loop condition, so the cast in the body runs only on
        // ViewGroups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), station);
            if (found != null) return found;
        }
        return null;
    }

    /** A column or series favourite kept without a picture shows its first video's picture. */
    @Test
    public void favouriteWithoutPictureShowsItsFirstVideos() throws Exception {
        MainActivity main = Mine.open("我的");
        // Both favourites have an empty logo and collect type "2", and they differ only in the
        // field, which sends one to the column tab and the other to the series tab.
        String[][] favourites = {{"VSET100004", "今日说法", "1"}, {"VSET100002", "远方的家", ""}};
        for (String[] f : favourites) {
            Collect collect = new Collect();
            collect.setObject_id(f[0]);
            collect.setObject_title(f[1]);
            collect.setObject_logo("");
            collect.setCollect_type("2");
            collect.setField(f[2]);
            CollectHelper.getInstance().saveCollectDb(collect);
        }
        Mine.click(main, R.id.collect);
        Mine.click(main, R.id.frgment_mycollect_column);
        assertTrue(Mine.waitFor(main, "今日说法"));
        // The expected address is that of the set's first video, so the fallback is checked
        // against the exact picture rather than against any non-empty one.
        assertTrue(Program.runUntil(() -> "http://img.cbox.example/img/a1b2c3d4e5f60031.png".equals(picture(main, R.id.iv_program_icon)), 5000));
        Mine.click(main, R.id.frgment_mycollect_episode);
        assertTrue(Mine.waitFor(main, "远方的家"));
        assertTrue(Program.runUntil(() -> "http://img.cbox.example/img/a1b2c3d4e5f60011.png".equals(picture(main, R.id.iv_episode_pic)), 5000));
    }

    /** The address of the picture an image view shows once loaded: Glide keeps its request in the view's tag. */
    private static Object picture(MainActivity main, int id) throws Exception {
        // Before Glide has started a request the tag holds something else or null, and the
        // instanceof check below then yields null.
        Object request = Mine.view(main, id).getTag();
        // Returning null for an incomplete request keeps the caller's wait going until the load
        // finishes.
        if (!(request instanceof GenericRequest) || !((GenericRequest<?, ?, ?, ?>) request).isComplete()) return null;
        // The private model field holds what was passed to Glide's load call, here the picture
        // address, and it is read through reflection.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
