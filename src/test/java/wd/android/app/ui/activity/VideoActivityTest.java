package wd.android.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.Predicate;

import cn.solnemex.R;
import com.telbemex.downloader.HlsOfflineHelper;
import com.valtazo.greendao.dbean.HlsOffline;

import testsupport.Program;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import wd.android.app.bean.VTypeInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.model.StartInitModel;
import wd.android.app.player.ijk.CBoxIjkPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class VideoActivityTest {

    private Activity home;

    @Before
    public void setUp() throws Exception {
        Program.startServer();
        new StartInitModel().initConfigUrl();
        assertTrue(Program.runUntil(() -> UrlData.isInit, 5000));
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the VideoActivity the program's last intent asks for and waits until the player stand-in has a source. */
    static VideoActivity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    /** The source the player stand-in of the play screen was given once it matches, else the last one. */
    static String played(Activity video, String pattern, long ms) throws Exception {
        String[] source = new String[1];
        Program.runUntil(() -> (source[0] = source(video.getWindow().getDecorView())) != null && source[0].matches(pattern), ms);
        return source[0];
    }

    static String played(Activity from, long ms) throws Exception {
        return played(open(from), ".*", ms);
    }

    static String source(View view) throws Exception {
        if (view instanceof CBoxIjkPlayer) {
            Field f = CBoxIjkPlayer.class.getDeclaredField("mediaPlayer");
            f.setAccessible(true);
            IMediaPlayer player = (IMediaPlayer) f.get(view);
            return player == null ? null : player.getDataSource();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String s = source(((ViewGroup) view).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    static View find(View view, Predicate<View> match) {
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), match);
                if (v != null) return v;
            }
        }
        return null;
    }

    static VTypeInfo item(String vtype, String vodId, String vsetId) {
        VTypeInfo info = new VTypeInfo();
        info.setVtype(vtype);
        info.setTitle("t");
        info.setVodId(vodId);
        info.setvSetId(vsetId);
        return info;
    }

    @Test
    public void vodItemPlaysTheChosenVariant() throws Exception {
        QuickOpenPageHelper.openVTypeDetails(home, item("1", "a1b2c3d4e5f60021", ""));
        assertEquals("http://vdn.cbox.example/hls/a1b2c3d4e5f60021/1200.m3u8", played(home, 8000));
    }

    @Test
    public void videoSetPlaysItsFirstEpisode() throws Exception {
        QuickOpenPageHelper.openVTypeDetails(home, item("2", "", "VSET100001"));
        assertEquals("http://vdn.cbox.example/hls/a1b2c3d4e5f60001/1200.m3u8", played(home, 8000));
    }

    @Test
    public void liveChannelPlays() throws Exception {
        VTypeInfo info = item("8", "", "");
        info.setChannelId("cctv1");
        QuickOpenPageHelper.openVTypeDetails(home, info);
        assertEquals("http://vdn.cbox.example/live/cctv1/main.m3u8?b=450", played(home, 8000));
    }

    @Test
    public void pastProgrammeOfTheLiveEpgPlaysTimeShifted() throws Exception {
        VTypeInfo info = item("8", "", "");
        info.setChannelId("cctv2");
        QuickOpenPageHelper.openVTypeDetails(home, info);
        VideoActivity video = open(home);
        View root = video.getWindow().getDecorView();
        assertTrue(Program.runUntil(() -> source(root) != null && video.findViewById(R.id.tab_item2) != null, 8000));
        video.findViewById(R.id.tab_item2).performClick(); // yesterday: every programme is past
        View[] back = new View[1];
        assertTrue(Program.runUntil(() -> (back[0] = find(root, v -> v.isShown() && v instanceof TextView
                && "回看".contentEquals(((TextView) v).getText()))) != null, 8000));
        back[0].performClick();
        String url = played(video, ".*/back.*", 8000);
        assertTrue(url, url.matches("http://vdn\\.cbox\\.example/live/cctv2/back\\.m3u8\\?&start=\\d+&end=\\d+"));
    }

    @Test
    public void interactiveLiveItemPlaysItsChannel() throws Exception {
        VTypeInfo info = item("16", "", "");
        info.setInteractid("http://api.cbox.example/itv/live?id=301");
        QuickOpenPageHelper.openVTypeDetails(home, info);
        assertEquals("http://vdn.cbox.example/live/cctv1/main.m3u8?b=450", played(home, 8000));
    }

    @Test
    public void downloadedVideoPlaysItsLocalFile() throws Exception {
        File fold = new File(home.getFilesDir(), "offline/");
        fold.mkdirs();
        Files.write(new File(fold, "0").toPath(), new byte[188]);
        Files.write(new File(fold, "index.m3u8").toPath(), "#EXTM3U\n#EXTINF:10,\n0\n#EXT-X-ENDLIST\n".getBytes());
        HlsOffline row = new HlsOffline();
        row.setVodId("a1b2c3d4e5f60022");
        row.setTitle("美丽中国 第2集 山川");
        row.setFold(fold.getPath() + "/");
        row.setFile("index.m3u8");
        row.setStatus(3);
        HlsOfflineHelper.getInstance().getHlsOfflineModel().saveHlsOfflineDB(row);
        QuickOpenPageHelper.openVTypeDetails(home, item("1", "a1b2c3d4e5f60022", ""));
        assertEquals(fold.getPath() + "/index.m3u8", played(home, 8000));
    }
}
