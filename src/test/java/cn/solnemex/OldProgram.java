package cn.solnemex;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.solnemex.beans.PathUrlBean;
import cn.solnemex.services.MainService;
import cn.solnemex.utils.HttpTools;
import testsupport.Program;

/**
 * The old version's start as its splash leaves it: on Wi-Fi, the server's config in MainApplication's paths,
 * and (as the host does on bindService) MainService created and bound.
 */
public final class OldProgram {

    private OldProgram() {
    }

    public static MainApplication start() throws Exception {
        Program.startServer();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        HashMap<String, String> paths = new HashMap<String, String>();
        for (PathUrlBean p : PathUrlBean.convertFromJsonObject(
                HttpTools.post("http://serv.config.example/json/qita/yidongzhupeizhi/index.json"))) {
            paths.put(p.getTitle(), p.getUrl());
        }
        app.setPaths(paths);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainService.class),
                Robolectric.buildService(MainService.class).create().get().onBind(null));
        return app;
    }
}
