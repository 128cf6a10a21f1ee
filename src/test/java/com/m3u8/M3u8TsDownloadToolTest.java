/*
 * Checks that M3u8DownLoadTool, asked to parse a master playlist it cannot fetch, calls
 * putIntoStackFail on the given listener with the very M3U8FileInfo it was handed. The other
 * callbacks are left empty, so only the failure path is observed.
 */
package com.m3u8;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Program;
import wd.android.common.download.M3u8DownLoadTool;

@RunWith(RobolectricTestRunner.class)
public class M3u8TsDownloadToolTest {

    /** A master playlist that cannot be fetched is reported to the download listener as failed. */
    @Test
    public void unfetchedPlaylistIsReportedAsFailed() throws Exception {
        // Routes HTTP through the proxy properties to the loopback content server.
        Program.startServer();
        M3U8FileInfo info = new M3U8FileInfo();
        info.setRemoteM3u8Url("http://vdn.cbox.example/hls/nosuch/main.m3u8");
        // A one-element array lets the anonymous listener store its result where the test can read
        // it.
        M3U8FileInfo[] failed = new M3U8FileInfo[1];
        M3u8DownLoadTool.getInstance().parseM3U8ToGetBandWidthAndResolutionList(info, RuntimeEnvironment.getApplication(),
                list -> { }, new M3u8DownLoadTool.PutTsIntoStackListern() {
                    @Override public void putOneM3u8IntoStackSuccess(M3U8FileInfo i) { }
                    @Override public void putAllM3u8IntoStackSuccess() { }
                    @Override public void putIntoStackFail(M3U8FileInfo i, String type, int index) { failed[0] = i; }
                });
        // The failure may arrive on another thread; this polls for up to 15 seconds.
        assertTrue(Program.runUntil(() -> failed[0] != null, 5000));
        // Checks identity, not equality: the listener must get back the caller's own object.
        assertSame(info, failed[0]);
    }
}
