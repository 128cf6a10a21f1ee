/*
 * Base state of a video download: a fixed URL, a status that is read and written from more than
 * one thread, and the text of the last failure. The numeric code of each state is what gets
 * stored.
 */
package com.telbemex.downloader;

/**
 * A downloadable video as the download manager publishes it: its remote URL, its state, and the
 * reason of its last failure.
 */
public abstract class AbstractDownloadableVideoItem {

    /**
     * The code is what the offline table stores in its status column; 3 is completed.
     */
    public enum DownloadStatus {
        NONE(0), PENDING(1), DOWNLOADING(2), COMPLETED(3), PAUSED(4), ERROR(5);

        private final int code;

        DownloadStatus(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    final String url;
    /**
     * volatile, so a pause or delete written on a caller's thread is seen by the download loop on
     * the worker thread; every item starts as NONE.
     */
    volatile DownloadStatus status = DownloadStatus.NONE;
    /**
     * Set just before the status moves to ERROR.
     */
    String failReason;

    protected AbstractDownloadableVideoItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
