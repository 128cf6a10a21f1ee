/*
 * Tests the old version's splash, LogoActivity, with Wi-Fi reported as connected. It reads the
 * config into MainApplication's paths and routes to MainActivity or GuideActivity according to the
 * guide_pre preference. With no active network it shows the network dialog and starts nothing.
 */
package cn.solnemex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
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
import cn.solnemex.R;
import cn.solnemex.activity.main.MainActivity;
import testsupport.Program;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    /**
     * Field initialisers run for each test instance, after Robolectric has created the
     * application.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    /** The content server, reached on Wi-Fi (on a mobile network the splash first asks). */
    @Before
    public void startServer() throws Exception {
        Program.startServer();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The splash reads the config (over Apache HttpClient) and opens the main screen once the guide was seen. */
    @Test
    public void readsTheConfigAndOpensTheMainScreen() throws Exception {
        // firstStart 0 marks the guide as already seen. Without it, as in the second test, the
        // splash leads to the guide.
        app.getSharedPreferences("guide_pre", Context.MODE_PRIVATE).edit().putInt("firstStart", 0).commit();
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Polls up to 10 s for the splash to start its next activity, and keeps that intent in
        // next[0].
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(logo).getNextStartedActivity()) != null, 10000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The config's path table must have been stored on the application.
        assertTrue(((MainApplication) app).getPaths().get("zhibo_index").endsWith("/old/live/index.json"));
    }

    /** On first start the splash leads to the guide; without a network it only says so and opens nothing. */
    @Test
    public void firstStartLeadsToTheGuideAndNoNetworkStops() throws Exception {
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(logo).getNextStartedActivity()) != null, 10000));
        // GuideActivity is not imported, so it resolves in this package, cn.solnemex.activity.
        assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());

        // With no active network, the next splash sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        LogoActivity offline = Robolectric.buildActivity(LogoActivity.class).setup().get();
        // Lets a second of background work run; the splash must start nothing during it.
        Program.runUntil(() -> false, 1000);
        assertNull(shadowOf(offline).getNextStartedActivity());
        // The most recent dialog shown in the test, which here is the offline splash's.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(app.getString(R.string.dialog_network_msg), shadowOf(dialog).getMessage().toString());
    }
}
