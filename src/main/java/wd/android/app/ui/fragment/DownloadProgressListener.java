/*
 * Receives progress callbacks from the download manager and copies the latest download list into
 * the download fragment's adapter. It coordinates with the other download classes through the
 * static download-list lock. An update is skipped while the lock is held or while the download
 * page is not shown to the user; otherwise the lock is held only for the time it takes to update
 * the list and the empty-state views.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.m3u8.M3U8FileDownloadListInfo;

import java.util.List;

import wd.android.common.download.DownFileModel;
import wd.android.common.download.DownloadManagerPro;
import wd.android.util.util.MyLog;

/**
 * 下载数据回调
  */
class DownloadProgressListener implements DownloadManagerPro.OnDownloadProgressListener {
    
    final MyDownloadFragment2 downloadFragment; 

    DownloadProgressListener(MyDownloadFragment2 _v) {
        this.downloadFragment = _v;
    }

    @Override
    public void onDownloading(List<DownFileModel> mDownFileModels,
                              List<M3U8FileDownloadListInfo> downloadInfoList) {

        // Synchronizing on the manager's model list keeps this update from overlapping other code
        // that locks that same list.
        synchronized (mDownFileModels) {
            //标识不同步下载列表数据
            if (MyDownloadFragment2.isLockDownloadList()) {
                MyLog.d("== dana 20161105 下载列表数据正在上锁,不能更新数据!!!");
                return;
            }

            // This early return happens before the lock is taken, so the lock is left unchanged.
            if (!downloadFragment.isShowToUser()) {
                //当前显示的已不是下载页面了
                return;
            }

            //同步下载列表数据
            MyDownloadFragment2.setLockDownloadList(true);
            if (downloadFragment.adapter != null) {
                // A non-empty list shows the recycler view and hides the empty layout; a null or
                // empty list does the reverse.
                if (downloadInfoList != null && downloadInfoList.size() > 0) {
                    downloadFragment.recyclerView.setVisibility(RecyclerView.VISIBLE);
                    downloadFragment.noDataLayout.setVisibility(View.GONE);

                    // The fragment stores the manager's list itself, and the adapter is refilled
                    // from it with the current allPause flag.
                    downloadFragment.downloadList = downloadInfoList;
                    downloadFragment.adapter.setListData(downloadFragment.allPause, downloadFragment.downloadList);
                    downloadFragment.adapter.notifyDataSetChanged();
                    MyDownloadFragment2.setLockDownloadList(false);
                    MyLog.d("== dana 20161105 刷新显示的m3u8列表完成了!!!");
                }
                else {
                    downloadFragment.recyclerView.setVisibility(RecyclerView.GONE);
                    downloadFragment.noDataLayout.setVisibility(View.VISIBLE);

                    MyDownloadFragment2.setLockDownloadList(false);
                    MyLog.d("== dana 20161105 m3u8列表无数据!!!");
                }
            }
            else {
                MyDownloadFragment2.setLockDownloadList(false);
            }
        }
    }
}
