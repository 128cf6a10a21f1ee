/*
 * Base type for receivers of item changes; each subclass decides where the item goes.
 */
package com.telbemex.downloader;

/**
 * Told each time a download item changes state or progress.
 */
public abstract class DownloadObserver {
    public abstract void update(AbstractDownloadableVideoItem item);
}
