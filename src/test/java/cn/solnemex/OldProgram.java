/*
 * Puts the application into the state its splash leaves behind, so the old version's activities
 * can be built straight away. start must run before those activities are built, and it returns the
 * application for further setup. player reads VideoView's private field named player by
 * reflection, so renaming that field breaks every test that uses it.
 */
package cn.solnemex;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.HttpTools;
import com.media.VideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import testsupport.Program;

/**
 * The old version's start as its splash leaves it: on Wi-Fi (announced as the system does), the server's config in MainApplication's paths,
 * and (as the host does on bindService) MainService created and bound.
 */
public final class OldProgram {

    /**
     * Static helpers only; no instances.
     */
    private OldProgram() {
    }

    public static MainApplication start() throws Exception {
        Program.startServer();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available Wi-Fi network with subtype 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Sent as sticky, so receivers registered afterwards still get the connectivity change
        // when they register.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HashMap<String, String> paths = new HashMap<String, String>();
        // Each config entry's title becomes a key in the paths map, so if two entries share a
        // title the last URL is kept.
        for (PathUrlBean p : PathUrlBean.convertFromJsonObject(
                HttpTools.post("http://serv.config.example/json/qita/yidongzhupeizhi/index.json"))) {
            paths.put(p.getTitle(), p.getUrl());
        }
        app.setPaths(paths);
        // Seconds, not milliseconds.
        app.setCurTime(System.currentTimeMillis() / 1000); // the server's time, which the splash reads off the config's Date header
        // Every bindService for MainService now connects at once to the binder of a freshly
        // created service; onBind is given a null intent.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainService.class),
                Robolectric.buildService(MainService.class).create().get().onBind(null));
        return app;
    }

    /** The player stand-in's engine behind an old player view (it holds the URL it was given). */
    public static IMediaPlayer player(VideoView view) throws Exception {
        Field f = VideoView.class.getDeclaredField("player");
        // Required because the field is private.
        f.setAccessible(true);
        return (IMediaPlayer) f.get(view);
    }
}
