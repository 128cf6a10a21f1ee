/*
 * Message handler tied to an M3u8DownloadModel; its switch has only a default case, so every
 * message it receives is dropped.
 */
package com.m3u8;

import android.os.Message;

import wd.android.framework.util.MyHandler;

class M3u8DownloadHandler extends MyHandler {
    final M3u8DownloadModel model;

    M3u8DownloadHandler(M3u8DownloadModel model) {
        this.model = model;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            default:
                break;
        }
    }


}
