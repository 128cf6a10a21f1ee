package com.telbemex.downloader;

/**
 * Receives download item updates; registered through the helper, manager or observer.
 */
public interface OnHlsDownloadListener {
    void update(AbstractDownloadableVideoItem item);
}
