/*
 * Checks the HLS offline downloader end to end against the content server. A download started
 * through HlsOfflineHelper takes its playlist URL from the quality setting and writes the playlist
 * and its segments under the row's folder. Deleting it removes both the stored row and that
 * folder. The download runs off the main thread, so each step waits by polling the helper's stored
 * row.
 */
package com.telbemex.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valtazo.greendao.dbean.HlsOffline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;

import testsupport.Play;
import testsupport.Program;
import wd.android.app.helper.SettingHelper;

@RunWith(RobolectricTestRunner.class)
public class HlsOfflineHelperTest {

    /**
     * Starts or resumes a download for a fresh row, with empty strings as the first two arguments.
     * It then polls the stored row until it exists with status 3, up to 10 s (tripled by
     * runUntil). It returns the stored row rather than the one passed in, so the URL, folder and
     * file are the ones the helper filled in.
     */
    private static HlsOffline download(String vodId) throws Exception {
        HlsOffline item = new HlsOffline();
        item.setVodId(vodId);
        item.setTitle(vodId);
        HlsOfflineHelper.getInstance().startOrResumeDownloader("", "", item);
        assertTrue(Program.runUntil(() -> {
            HlsOffline row = HlsOfflineHelper.getInstance().getHlsOffline(vodId);
            return row != null && row.getStatus() == 3;
        }, 10000));
        return HlsOfflineHelper.getInstance().getHlsOffline(vodId);
    }

    @Test
    public void downloadTakesTheQualityOfTheSettingAndIsDeletedWithItsFiles() throws Exception {
        // Play.start must come first: it drops the helper singletons from earlier tests and loads
        // the config whose URLs the download reads.
        Play.start();
        SettingHelper.getInstance().setAllowNonWifiDownLoad(true);
        HlsOffline low = download("a1b2c3d4e5f60031"); // default setting: the lowest bandwidth
        assertEquals("http://vdn.cbox.example/hls/a1b2c3d4e5f60031/450.m3u8", low.getUrl());
        assertTrue(new File(low.getFold() + low.getFile()).isFile());
        // list() counts every entry in the folder, so subtracting one for the playlist leaves the
        // segment count, 6 here.
        assertEquals(6, new File(low.getFold()).list().length - 1); // the segments beside the playlist

        // The setting is changed before the second download starts, so only that download's URL
        // reflects it.
        SettingHelper.getInstance().setDownloadRelating(1); // the highest
        assertEquals("http://vdn.cbox.example/hls/a1b2c3d4e5f60032/1200.m3u8", download("a1b2c3d4e5f60032").getUrl());

        // A one-element array lets the callback lambda record that it ran, since a lambda can only
        // capture effectively final locals.
        boolean[] deleted = new boolean[1];
        HlsOfflineHelper.getInstance().deleteDownloader(Collections.singletonList(low), () -> deleted[0] = true);
        assertTrue(Program.runUntil(() -> deleted[0], 5000));
        assertNull(HlsOfflineHelper.getInstance().getHlsOffline("a1b2c3d4e5f60031"));
        assertFalse(new File(low.getFold()).exists());
    }
}
