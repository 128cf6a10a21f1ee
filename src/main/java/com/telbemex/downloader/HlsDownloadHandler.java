/*
 * Moves download updates to the main thread. Each message carries an item, and every listener
 * registered on the observer receives it in turn.
 */
package com.telbemex.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers the item carried by each message to the observer's listeners on the main thread.
 */
class HlsDownloadHandler extends Handler {
    final HlsDownloadObserver observer;

    HlsDownloadHandler(HlsDownloadObserver observer) {
        // Bound to the main looper, so handleMessage always runs on the main thread, whichever
        // thread sends the message.
        super(Looper.getMainLooper());
        this.observer = observer;
    }

    @Override
    public void handleMessage(Message msg) {
        List<OnHlsDownloadListener> listeners;
        synchronized (observer) {
            // The listener list is copied while the observer's lock is held, and the loop then
            // runs over the copy without the lock.
            listeners = new ArrayList<>(observer.listeners);
        }
        for (OnHlsDownloadListener listener : listeners) {
            listener.update((AbstractDownloadableVideoItem) msg.obj);
        }
    }
}
