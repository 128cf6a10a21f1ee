/*
 * Handler on MyDownloadGridListAdapter that reacts to the end of a pause (what 100) or a resume
 * (what 101) of one m3u8 download: it redraws the list and clears MyDownloadFragment2's lock.
 */
package wd.android.app.ui.adapter;

import android.os.Message;

import wd.android.app.ui.fragment.MyDownloadFragment2;
import wd.android.framework.util.MyHandler;
import wd.android.util.util.MyLog;

class MyDownloadMessageHandler extends MyHandler {
    final MyDownloadGridListAdapter adapter;

    MyDownloadMessageHandler(MyDownloadGridListAdapter adapter2) {
        this.adapter = adapter2;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:  // 暂停当前m3u8
                adapter.notifyDataSetChanged();
                // Clearing the lock lets a waiting DownloadListRetryRunnable go ahead on its next
                // retry.
                MyDownloadFragment2.setLockDownloadList(false);
                MyLog.d("== rowan 20161105 一个m3u8文件对应的ts队列暂停完成!!!");
                break;
            case 101:  // 继续下载当前m3u8
                adapter.notifyDataSetChanged();
                MyDownloadFragment2.setLockDownloadList(false);
                MyLog.d("== rowan 20161105 一个m3u8文件对应的ts队列继续下载完成!!!");
                break;
            // Other message codes are ignored and leave the lock as it is.
            default:
                break;
        }
    }
}
