/*
 * Handles pause and start for a single item from the download grid adapter. The item is wrapped in
 * a one-element list so that it can go through the presenter's batch pause and resume calls.
 * Starting also reads the stored all-paused preference and reports it to the fragment listener.
 */
package wd.android.app.ui.fragment;

import com.m3u8.M3U8FileDownloadListInfo;

import java.util.List;

import wd.android.app.ui.adapter.MyDownloadGridListAdapter;
import wd.android.custom.MyManager;
import wd.android.util.util.MyLog;
import wd.android.util.util.ObjectUtil;

/**
 * 单条目下载的暂停与开始控制回调
  */
class DownloadTsControlListener implements MyDownloadGridListAdapter.DownloadListAdapterControlListern {
    final MyDownloadFragment2 downloadFragment;

    DownloadTsControlListener(MyDownloadFragment2 _v) {
        this.downloadFragment = _v;
    }

    @Override
    public void pauseTsDownload(M3U8FileDownloadListInfo item) {
        // A new list is built on each call and holds only this item.
        List<M3U8FileDownloadListInfo> list = ObjectUtil.newArrayList();
        list.add(item);
        downloadFragment.presenter.pauseDownload(list); //单条目暂停下载
    }

    @Override
    public void startTsDownload(M3U8FileDownloadListInfo item) {
        List<M3U8FileDownloadListInfo> list = ObjectUtil.newArrayList();
        list.add(item);
        downloadFragment.presenter.resumeDownload(list); //单条目开始下载
        // The preference defaults to false when unset and is read after the resume call, so any
        // value it stored is picked up.
        downloadFragment.allPause = MyManager.getMyPreference().read("isDownloadAllPause", false);
        MyLog.d("== dana 20161104 startTsDownload, isDownloadAllPause=" + downloadFragment.allPause);
        if (downloadFragment.fragmentListener != null) {
            // The notification is skipped when no fragment listener is attached.
            downloadFragment.fragmentListener.notifyAllPauseStatus(downloadFragment.allPause); //通知全部暂停的标识
        }
    }
}
