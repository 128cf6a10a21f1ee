/*
 * Receives the m3u8 download list and loads it into the download fragment. A non-empty list is
 * shown, and the adapter listener is told whether data was bound. The adapter is then created on
 * first use or refilled, and the fragment's progress listener is registered with the download
 * manager. A null or empty list shows the empty layout instead. Both paths release the static
 * download-list lock and hide the waiting indicator.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.m3u8.M3U8FileDownloadListInfo;

import java.util.List;

import wd.android.app.ui.adapter.MyDownloadGridListAdapter;
import wd.android.common.download.DownFileModel;
import wd.android.common.download.M3u8DownLoadTool;

class M3u8DownloadListCallback implements M3u8DownLoadTool.GetM3U8DowloadListListern {
    final MyDownloadFragment2 downloadFragment;
    final int startType;

    M3u8DownloadListCallback(MyDownloadFragment2 _v, int _t) {
        this.downloadFragment = _v;
        this.startType = _t;
    }

    @Override
    public void responseData(List<DownFileModel> downFileModels,
                             List<M3U8FileDownloadListInfo> m3u8FileDownloadListInfos) {

        // A null or empty list takes the else branch, which shows the no-data layout.
        if (m3u8FileDownloadListInfos != null && m3u8FileDownloadListInfos.size() > 0) {
            downloadFragment.recyclerView.setVisibility(RecyclerView.VISIBLE);
            downloadFragment.noDataLayout.setVisibility(View.GONE);

            // The fragment keeps this list, and the adapter and later progress updates read it
            // from there.
            downloadFragment.downloadList = m3u8FileDownloadListInfos;

            if (downloadFragment.downloadList != null && downloadFragment.downloadList.size() > 0) {
                //加载到下载列表数据
                if (downloadFragment.downloadListAdapterListener != null) {
                    // The adapter listener is optional; when set, it is told true because the list
                    // just assigned has entries.
                    downloadFragment.downloadListAdapterListener.notifyBindView(true);
                }
            }
            else {
                //未下载到列表数据
                if (downloadFragment.downloadListAdapterListener != null) {
                    downloadFragment.downloadListAdapterListener.notifyBindView(false);
                }
            }

            // The first response builds the adapter with the current allPause flag and attaches it
            // to the recycler view; later responses reuse that adapter.
            if (downloadFragment.adapter == null) {
                downloadFragment.adapter = new MyDownloadGridListAdapter(downloadFragment.getActivity(),
                        downloadFragment.allPause, downloadFragment.downloadList);
                downloadFragment.adapter.setmDownloadListAdapterListern(downloadFragment.downloadListAdapterListener);
                downloadFragment.adapter.setmDownloadListAdapterControlListern(downloadFragment.controlListener);
                downloadFragment.adapter.setStartType(startType); //设置开启方式
                downloadFragment.recyclerView.setAdapter(downloadFragment.adapter);
            }
            else {
                // Earlier selections are cleared before the new list data and listeners are set.
                downloadFragment.adapter.cleanSelectedList();
                downloadFragment.adapter.setListData(downloadFragment.allPause, downloadFragment.downloadList);
                downloadFragment.adapter.setmDownloadListAdapterListern(downloadFragment.downloadListAdapterListener);
                downloadFragment.adapter.setmDownloadListAdapterControlListern(downloadFragment.controlListener);
                // startType was fixed when this callback was created and is applied in both
                // branches.
                downloadFragment.adapter.setStartType(startType); //设置开启方式
                downloadFragment.adapter.notifyDataSetChanged();
            }

            // Progress updates are hooked up only after a non-empty list has loaded, and only when
            // a download manager exists.
            if (downloadFragment.downloadManager != null) {
                downloadFragment.downloadManager.setDownloadProgressListener(downloadFragment.progressListener);
            }

            downloadFragment.recyclerView.setVisibility(RecyclerView.VISIBLE);
            // Releasing the lock lets DownloadProgressListener and DownloadListRetryTask, which
            // both check it, update the list again.
            MyDownloadFragment2.setLockDownloadList(false); //设置下载列表刷新
            downloadFragment.hideWaiting();
        }
        else {
            downloadFragment.recyclerView.setVisibility(RecyclerView.GONE);
            downloadFragment.noDataLayout.setVisibility(View.VISIBLE);

            // The empty path releases the lock too, so retries waiting on it can proceed.
            MyDownloadFragment2.setLockDownloadList(false);//设置下载列表刷新
            downloadFragment.hideWaiting();
        }
    }
}
