/*
 * Keeps a duplicate-free list of download listeners, guarded by this object's monitor. Each item
 * update is handed to its own handler as a message instead of being passed to listeners on the
 * caller's thread.
 */
package com.telbemex.downloader;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class HlsDownloadObserver extends DownloadObserver {
    List<OnHlsDownloadListener> listeners = new ArrayList<>();
    Handler handler = new HlsDownloadHandler(this);

    public void addListener(OnHlsDownloadListener observer){
        if (observer == null) {throw new NullPointerException("observer == null"); }
        synchronized(this) {
            if(!listeners.contains(observer)) {
                listeners.add(observer);
            }
        }
    }

    public synchronized void deleteListener(OnHlsDownloadListener observer){
        listeners.remove(observer);
    }

    public synchronized void deleteListeners() {
        listeners.clear();
    }

    @Override
    public void update(AbstractDownloadableVideoItem item) {
        // The handler supplies the message and receives it back through sendToTarget, with the
        // item carried in obj.
        Message msg = handler.obtainMessage();
        msg.obj = item;
        msg.sendToTarget();
    }
}
