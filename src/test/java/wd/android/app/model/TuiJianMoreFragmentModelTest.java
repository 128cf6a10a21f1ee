/*
 * Calls TuiJianMoreFragmentModel.requestMoreItemList against the loopback content server and
 * records which listener callback fires. Each test starts the server itself, then expects "fail"
 * for one path and "success" for the other.
 */
package wd.android.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Program;
import wd.android.app.model.interfaces.ITuiJianMoreFragmentModel;
import wd.android.app.model.interfaces.TuiJianMoreFragmentModel;

/** The more-items request tells its listener how it ended. */
@RunWith(RobolectricTestRunner.class)
public class TuiJianMoreFragmentModelTest {

    private static String request(String url) throws Exception {
        // One-element holder written by whichever callback runs; if both ran, the later one would
        // win.
        String[] got = new String[1];
        new TuiJianMoreFragmentModel().requestMoreItemList(url, new ITuiJianMoreFragmentModel.OnITuiJianMoreFragmentModelListener() {
            @Override
            public void onSuccess() {
                got[0] = "success";
            }

            @Override
            public void onFail() {
                got[0] = "fail";
            }
        });
        // Fails the test if neither callback fires within 30 seconds, and only then is the result
        // read.
        assertTrue(Program.runUntil(() -> got[0] != null, 10000));
        return got[0];
    }

    @Test
    public void aMissingPageFails() throws Exception {
        Program.startServer();
        assertEquals("fail", request("http://api.cbox.example/recommend/none.json"));
    }

    @Test
    public void aListSucceeds() throws Exception {
        Program.startServer();
        assertEquals("success", request("http://api.cbox.example/recommend/list"));
    }
}
