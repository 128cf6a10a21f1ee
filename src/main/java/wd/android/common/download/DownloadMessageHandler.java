/*
 * A handler bound to a DownloadCursorManager whose handleMessage ignores every message it
 * receives.
 */
package wd.android.common.download;

import android.os.Message;

class DownloadMessageHandler extends DownloadHandler {
    final DownloadCursorManager manager;

    DownloadMessageHandler(DownloadCursorManager manager) {
        this.manager = manager;
    }

    public void handleMessage(Message msg) {
    }
}
