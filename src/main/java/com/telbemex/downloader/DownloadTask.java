/*
 * One HLS download run by the manager. run hands the task to a ParseTask, the segment list, total
 * duration and parse flag arrive through the setters, and startDownloading fetches the segments of
 * that list into the task's folder. Every change goes back through the manager, which stores it
 * and notifies listeners. The status field is the stop signal shared with the pause and delete
 * paths.
 */
package com.telbemex.downloader;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One HLS download: the playlist is parsed into a local copy whose segment lines are their
 * 1-based indices, and segment i is saved as the file "i" in the same folder. Segments already on
 * disk are kept, so a resumed task goes on where it stopped.
 */
public class DownloadTask extends AbstractDownloadableVideoItem implements Runnable {
    static final String PLAYLIST = "index.m3u8";

    final VideoDownloadManager manager;
    /**
     * Ends with a slash, so file names are appended to it directly.
     */
    final String fold;
    List<Ts> tsList = new ArrayList<>();
    /**
     * Copied into the offline row only once parseComplete is true.
     */
    int totalDuration;
    boolean parseComplete;
    /**
     * Segments counted in the current pass, including files kept from an earlier run; downloadSize
     * holds their bytes.
     */
    int doneCount;
    long downloadSize;

    DownloadTask(VideoDownloadManager manager, String url, String fold) {
        super(url);
        this.manager = manager;
        this.fold = fold;
    }

    public String getLocalAbsolutePath() {
        return fold + PLAYLIST;
    }

    public void setTsList(List<Ts> tsList, int totalDuration) {
        this.tsList = tsList;
        this.totalDuration = totalDuration;
    }

    public void setParseComplete(boolean parseComplete) {
        this.parseComplete = parseComplete;
    }

    /**
     * Publishes the current state: the offline row is written, then the listeners are told.
     */
    public void update() {
        manager.onUpdate(this);
    }

    public void updateStatus(DownloadStatus status) {
        this.status = status;
        update();
    }

    /**
     * Size so far in bytes, estimated from the mean segment size until every segment is saved;
     * -1 while nothing is known.
     */
    long getTotalSize() {
        if (status == DownloadStatus.COMPLETED) return downloadSize;
        // Example: 4 of 10 segments saved with 2,000,000 bytes gives an estimate of 5,000,000.
        return doneCount == 0 ? -1 : downloadSize * tsList.size() / doneCount;
    }

    /**
     * Runs on the manager's thread: a task still pending starts parsing; one paused or deleted in
     * the queue does nothing.
     */
    @Override
    public void run() {
        if (status != DownloadStatus.PENDING) return;
        updateStatus(DownloadStatus.DOWNLOADING);
        new ParseTask(this).run();
    }

    /**
     * Fetches each segment in order on the calling thread, stopping as soon as the task leaves
     * DOWNLOADING (pause or delete).
     */
    public void startDownloading() {
        // The counters restart because files already on disk are counted again below.
        doneCount = 0;
        downloadSize = 0;
        for (int i = 0; i < tsList.size(); i++) {
            // Checked before each segment, so a pause or delete takes effect between segments.
            if (status != DownloadStatus.DOWNLOADING) return;
            File file = new File(fold + (i + 1));
            // saveToFile renames only after a full write, so an existing file is whole and is kept
            // rather than fetched again.
            if (!file.exists()) {
                byte[] data = DownloadUtils.fetchBytes(tsList.get(i).getUrl());
                // A failed fetch or save ends the whole task in ERROR; the segments before it stay
                // on disk for a later resume.
                if (data == null || !DownloadUtils.saveToFile(data, file.getPath())) {
                    Log.d("DownloadTs", "segment " + (i + 1) + " failed: " + tsList.get(i).getUrl());
                    failReason = "download ts failed, index = " + (i + 1);
                    updateStatus(DownloadStatus.ERROR);
                    return;
                }
            }
            doneCount++;
            downloadSize += file.length();
            if (status == DownloadStatus.DOWNLOADING) update();
        }
        // Completion is set only if no pause or delete came during the last segment; an empty
        // segment list completes at once.
        if (status == DownloadStatus.DOWNLOADING) updateStatus(DownloadStatus.COMPLETED);
    }
}
