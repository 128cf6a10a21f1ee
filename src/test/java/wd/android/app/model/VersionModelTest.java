/*
 * Checks VersionModel.getVersionInfo, which builds its request from UrlData.version_url and
 * returns a Version. isUpdateVersion compares that Version's code with the installed 6150, and
 * isForcedUpdate reads its update flag. The check helper turns the two callbacks into one return
 * value. The version helper builds a Version by hand so both flags can be tried without the
 * server.
 */
package wd.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Program;
import wd.android.app.bean.Version;
import wd.android.app.global.UrlData;
import wd.android.app.model.interfaces.IVersionModel;

/** The version check at start: the server's version against the installed code (6150), and its failures. */
@RunWith(RobolectricTestRunner.class)
public class VersionModelTest {

    /**
     * Sets the static address, requests, and waits up to ten seconds for either the Version or
     * "fail".
     */
    private static Object check(String versionUrl) throws Exception {
        UrlData.version_url = versionUrl;
        Object[] got = new Object[1];
        new VersionModel().getVersionInfo(new IVersionModel.OnVersionListener() {
            @Override
            public void onSuccess(Version version) {
                got[0] = version;
            }

            @Override
            public void onFailure() {
                got[0] = "fail";
            }
        });
        assertTrue(Program.runUntil(() -> got[0] != null, 10000));
        return got[0];
    }

    private static Version version(String num, String forced) {
        Version v = new Version();
        v.setVersionsNum(num);
        v.setVersionsUpdate(forced);
        return v;
    }

    @Test
    public void onlyANewerCodeUpdatesAndOnlyFlag1Forces() throws Exception {
        Program.startServer();
        String configured = UrlData.version_url;
        Version server = (Version) check("http://api.cbox.example/version?v=1");
        assertEquals("6150", server.getVersionsNum());
        // Equal codes, 6150 against the installed 6150, are not an update.
        assertFalse(server.isUpdateVersion()); // the same code as installed
        assertFalse(server.isForcedUpdate());
        // no key, or a key without "?" (the applyName does not reach the server), fails
        assertEquals("fail", check(null));
        // A null address fails, and so does one without "?".
        assertEquals("fail", check("http://api.cbox.example/version"));
        // Restored before the hand-built checks, which need no server.
        UrlData.version_url = configured; // UrlData outlives the test
        // 6151 is above 6150, so it is an update, and the flag "1" forces it.
        assertTrue(version("6151", "1").isUpdateVersion() && version("6151", "1").isForcedUpdate());
        assertFalse(version("6.1.6", null).isUpdateVersion()); // not an integer code
        // Only the exact text "1" forces an update; "true" does not.
        assertFalse(version("6151", "true").isForcedUpdate());
    }
}
