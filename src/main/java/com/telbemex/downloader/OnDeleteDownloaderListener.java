/*
 * Callback handed to deleteDownloader, signalled when deleting downloaders finishes.
 */
package com.telbemex.downloader;

public interface OnDeleteDownloaderListener {
    void onDeleteFinish();
}
