/*
 * Checks StartInitModel's start configuration against the server started before each test.
 * initConfigUrl fetches the {title,url} list, copies each url into the UrlData static named by its
 * title, and sets UrlData.isInit when it is done. The second test removes the network so that
 * getMainConfig reports failure. It then starts StartActivity to show that the app moves on to
 * GuideActivity or MainActivity, depending on the guide setting. UrlData and SettingHelper are
 * process-wide, so the tests clear what they wait on and put back what they change.
 */
package wd.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.solnemex.StartActivity;
import testsupport.Program;
import wd.android.app.bean.ConfigUrlInfo;
import wd.android.app.bean.MainJumpInfo;
import wd.android.app.global.UrlData;
import wd.android.app.helper.SettingHelper;
import wd.android.app.model.interfaces.IStartInitModel;
import wd.android.app.ui.activity.GuideActivity;
import wd.android.app.ui.activity.MainActivity;

/** The start config: the server's {title,url} pairs fill UrlData by key; a failed fetch skips to guide or home. */
@RunWith(RobolectricTestRunner.class)
public class StartInitModelTest {

    @Before
    public void startServer() throws Exception {
        // Runs before each test so that the config fetch has a server to answer it.
        Program.startServer();
    }

    /**
     * Builds one config entry for the list overload of initConfigUrl, used for the cases that must
     * be skipped.
     */
    private static ConfigUrlInfo info(String title, String url) {
        ConfigUrlInfo i = new ConfigUrlInfo();
        i.setTitle(title);
        i.setUrl(url);
        return i;
    }

    @Test
    public void theConfigFillsUrlDataByKey() throws Exception {
        // Clearing isInit and version_url first makes the wait below see a fresh fill, not values
        // left by an earlier test.
        UrlData.isInit = false;
        UrlData.version_url = null;
        StartInitModel model = new StartInitModel();
        model.initConfigUrl();
        // The fetch completes off the test thread, so the assertions wait up to ten seconds for
        // isInit.
        assertTrue(Program.runUntil(() -> UrlData.isInit, 10000));
        assertEquals("http://api.cbox.example/version?v=1", UrlData.version_url);
        assertEquals("http://vdn.cbox.example/livevdn?", UrlData.live_vdn_url);
        assertEquals("http://api.cbox.example/recommend/index.json", UrlData.chunwan_index_url);
        assertEquals("http://api.cbox.example/itv/list?", UrlData.hd01_getHudongList);
        assertEquals("http://api.cbox.example/adstrategy", UrlData.ad_config_pad_url);
        assertEquals("0", UrlData.monkey); // a key the server's config does not carry keeps its default
        // pairs without a title or url, and null entries, are skipped
        model.initConfigUrl(Arrays.asList(null, info("version_url", ""), info("", "http://x.example/")));
        // version_url still holds the fetched value, which shows that the null entry, the
        // empty-url pair and the empty-title pair changed nothing.
        assertEquals("http://api.cbox.example/version?v=1", UrlData.version_url);
    }

    @Test
    public void aFailedConfigGoesStraightToTheGuideOrHome() throws Exception {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // The active network info is saved first so it can be put back, then cleared so the config
        // request fails.
        shadowOf(network).setActiveNetworkInfo(null);
        String[] error = new String[1];
        // The listener writes into a one-slot array because an anonymous class cannot assign a
        // local. A success would store "success" and fail the message check below.
        new StartInitModel().getMainConfig(new IStartInitModel.OnMainConfigListener() {
            @Override
            public void onSuccess(List<ConfigUrlInfo> list) {
                error[0] = "success";
            }

            @Override
            public void onFailure(String data) {
                error[0] = data;
            }
        });
        assertTrue(Program.runUntil(() -> error[0] != null, 5000));
        // onFailure carries this fixed text when the config cannot be fetched.
        assertEquals("初始化配置错误", error[0]);

        // After the failed config, StartActivity follows the guide flag: on leads to
        // GuideActivity, off leads to MainActivity.
        SettingHelper.getInstance().setShowGuide(true);
        assertEquals(GuideActivity.class.getName(), next().getComponent().getClassName());
        SettingHelper.getInstance().setShowGuide(false);
        Intent home = next();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The MainJumpInfo handed to MainActivity carries no version, because the version check
        // never ran.
        assertNull(((MainJumpInfo) home.getSerializableExtra("intent_page")).version); // no version check
        shadowOf(network).setActiveNetworkInfo(connected); // HttpUtil keeps this app's context for later tests
    }

    /**
     * Starts a fresh StartActivity and waits up to ten seconds for the activity it launches, then
     * returns that intent. Each call reads the guide flag as it is set at that moment.
     */
    private static Intent next() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Assigning inside the condition keeps the polled intent so it can be returned after the
        // wait.
        assertTrue(Program.runUntil(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null, 10000));
        return next[0];
    }
}
