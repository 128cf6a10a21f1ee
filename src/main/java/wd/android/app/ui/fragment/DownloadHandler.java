/*
 * Message handler attached to the download fragment. Its switch on the message code has no cases,
 * so every message is ignored.
 */
package wd.android.app.ui.fragment;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class DownloadHandler extends MyHandler {

    final MyDownloadFragment2 downloadFragment;

    DownloadHandler(MyDownloadFragment2 _v) {
        this.downloadFragment = _v;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
    }
}
