/*
 * Handles a tap on one item in the downloading list. In edit mode it flips the item's checked flag
 * and select button drawable, then reports the selected count and the list size. Outside edit mode
 * it maps the item's stored download status to a pause call or a start/resume call on the shared
 * HlsOfflineHelper. In both modes it then scans the whole list and tells the listener whether any
 * item is currently downloading.
 */
package wd.android.app.ui.adapter;

import android.util.Log;
import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;
import com.telbemex.downloader.AbstractDownloadableVideoItem;
import com.telbemex.downloader.HlsOfflineHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DownloadingFragmentClickListener implements View.OnClickListener{
    final DownloadingFragmentAdapter adapter;
    final HlsOffline offline;
    final DownloadingFragmentAdapter.ViewHolder holder;

    DownloadingFragmentClickListener(DownloadingFragmentAdapter adapter, HlsOffline offline, DownloadingFragmentAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.offline = offline;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // adapter.listener is dereferenced without a check both here and in the scan below, so a
        // listener must be set.
        if (adapter.editable) {
            if (offline.isChecked()) {
                holder.selectButton.setBackgroundResource(R.drawable.download_deleted_unselected);
                offline.setChecked(false);
            } else {
                holder.selectButton.setBackgroundResource(R.drawable.download_deleted_selected);
                offline.setChecked(true);
            }
            adapter.listener.getSeletedNum(adapter.getSeltetedNum(), adapter.offlineList.size());
        } else {
            // Pending and downloading items are paused. Paused, errored and never-started items
            // are started or resumed. A completed item is only logged, and any other status code
            // takes no action.
            int status = offline.getStatus();
            if (status == AbstractDownloadableVideoItem.DownloadStatus.PENDING.getCode()) {
                Log.e("lkr", "PENDING");
                HlsOfflineHelper.getInstance().pauseDownloader(offline);
            } else if (status == AbstractDownloadableVideoItem.DownloadStatus.PAUSED.getCode()) {
                Log.e("lkr", "PAUSED");
                HlsOfflineHelper.getInstance().startOrResumeDownloader(offline);
            } else if (status == AbstractDownloadableVideoItem.DownloadStatus.DOWNLOADING.getCode()) {
                Log.e("lkr", "DOWNLOADING");
                HlsOfflineHelper.getInstance().pauseDownloader(offline);
            } else if (status == AbstractDownloadableVideoItem.DownloadStatus.COMPLETED.getCode()) {
                Log.e("lkr", "COMPLETED");
            } else if (status == AbstractDownloadableVideoItem.DownloadStatus.ERROR.getCode()) {
                Log.e("lkr", "ERROR");
                HlsOfflineHelper.getInstance().startOrResumeDownloader(offline);
            } else if (status == AbstractDownloadableVideoItem.DownloadStatus.NONE.getCode()) {
                Log.e("lkr", "NONE");
                HlsOfflineHelper.getInstance().startOrResumeDownloader(offline);
            }
        }

        // The scan reads each status as stored right after the call above. The break stops at the
        // first downloading item, so true is sent once, and false is sent only on reaching the
        // last index. For example, [PAUSED, DOWNLOADING] sends true at j=1, while [PAUSED, PAUSED]
        // sends false at j=1. An empty list sends nothing.
        for (int j = 0; j < adapter.offlineList.size(); j++) {
            if (adapter.offlineList.get(j).getStatus() == AbstractDownloadableVideoItem.DownloadStatus.DOWNLOADING.getCode()) {
                adapter.listener.isHaveDownloading(true);
                break;
            } else if (j == adapter.offlineList.size() - 1) {
                adapter.listener.isHaveDownloading(false);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
