package cn.solnemex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.solnemex.MainApplication;
import cn.solnemex.activity.main.MainActivity;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    @Before
    public void startServer() throws Exception {
        Program.startServer();
    }

    /** The splash reads the config (over Apache HttpClient) and opens the main screen once the guide was seen. */
    @Test
    public void readsTheConfigAndOpensTheMainScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.getSharedPreferences("guide_pre", Context.MODE_PRIVATE).edit().putInt("firstStart", 0).commit();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(logo).getNextStartedActivity()) != null, 10000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(((MainApplication) app).getPaths().get("zhibo_index").endsWith("/old/live/index.json"));
    }
}
