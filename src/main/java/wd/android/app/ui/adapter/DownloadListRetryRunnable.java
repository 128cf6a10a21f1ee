/*
 * Retries a pause or resume of one download until MyDownloadFragment2's list lock is free. It then
 * takes the lock and calls handleDownloadToggle with the parent listener's checked state, position
 * and title.
 */
package wd.android.app.ui.adapter;

import wd.android.app.ui.fragment.MyDownloadFragment2;
import wd.android.util.util.MyLog;

class DownloadListRetryRunnable implements Runnable {
    final MyDownloadItemClickListener parent;

    DownloadListRetryRunnable(MyDownloadItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Removing pending copies of itself first keeps at most one retry of this runnable queued
        // on the handler.
        parent.adapter.handler.getHandler().removeCallbacks(this);
        if (!MyDownloadFragment2.isLockDownloadList()) {  // 下载列表数据没有被锁住,可以操作一个m3u8文件对应的ts队列
            MyDownloadFragment2.setLockDownloadList(true);
            parent.adapter.handleDownloadToggle(parent.checked, parent.position, parent.title);
        } else {  // 下载列表数据正在进行操作中
            MyLog.d("== rowan 20161105 下载列表数据处于锁住状态不让此m3u8文件的ts队列全部暂停或继续,正在等待允许操作!!!");
            // Polls every 5 ms while locked; MyDownloadMessageHandler clears the lock on message
            // 100 or 101.
            parent.adapter.handler.getHandler().postDelayed(this, 5);
        }
    }

}
