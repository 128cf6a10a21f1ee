/*
 * Fans one completion callback out to every listener in the manager's completeListeners
 * collection, passing each the same query for failure or success.
 */
package wd.android.common.download;

import com.mozillaonline.providers.DownloadManager;

class CompleteListenerDispatcher implements DownloadManagerPro.OnCompleteListener {
    final DownloadManagerPro manager;

    CompleteListenerDispatcher(DownloadManagerPro manager) {
        this.manager = manager;
    }

    public void onDownloadFailure(DownloadManager.Query query) {
        // The loop holds the collection's lock, so code that synchronizes on it cannot change the
        // list mid-iteration. A listener that blocks here also delays all the listeners after it.
        synchronized (this.manager.completeListeners) {
            for (DownloadManagerPro.OnCompleteListener onCompleteListener : this.manager.completeListeners) {
                onCompleteListener.onDownloadFailure(query);
            }
        }
    }

    public void onDownloadSuccess(DownloadManager.Query query) {
        synchronized (this.manager.completeListeners) {
            for (DownloadManagerPro.OnCompleteListener onCompleteListener : this.manager.completeListeners) {
                onCompleteListener.onDownloadSuccess(query);
            }
        }
    }
}
