/*
 * Runnable that reloads the download list for a given position once the shared static
 * download-list lock is free. It takes the lock and calls loadDownloadList, or reposts itself to
 * check again 5 ms later.
 */
package wd.android.app.ui.fragment;

import wd.android.util.util.MyLog;

class DownloadListRetryTask implements Runnable {
    final MyDownloadFragment2 downloadFragment;
    final int position;

    DownloadListRetryTask(MyDownloadFragment2 _v, int _p) {
        this.downloadFragment = _v;
        this.position = _p;
    }

    @Override
    public void run() {
        // Pending copies of this runnable are removed first, so at most one retry stays queued.
        downloadFragment.handler.getHandler().removeCallbacks(this);
        if (!MyDownloadFragment2.isLockDownloadList()) {
            MyDownloadFragment2.setLockDownloadList(true);
            downloadFragment.loadDownloadList(position);
        }
        else {
            MyLog.d("== dana 20161105 下载列表数据处于锁住状态不让刷新数据,正在等待允许操作!!!");
            downloadFragment.handler.getHandler().postDelayed(this, 5); //稍候继续检查刷新数据
        }
    }
}
