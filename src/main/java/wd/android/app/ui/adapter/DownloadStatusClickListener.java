/*
 * Click handler for a download row in MyDownloadLinearnListAdapter. In edit mode it flips the
 * row's checked flag and reports the selected count; otherwise it pauses or resumes the download
 * according to its status. In both cases it then tells the listener whether any row is still
 * downloading.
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
class DownloadStatusClickListener implements View.OnClickListener {
    final MyDownloadLinearnListAdapter adapter;
    final HlsOffline offline;
    final MyDownloadLinearnListAdapter.MyViewHolder holder;

    DownloadStatusClickListener(MyDownloadLinearnListAdapter adapter, HlsOffline offline, MyDownloadLinearnListAdapter.MyViewHolder holder) {
        this.adapter = adapter;
        this.offline = offline;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The button background and offline's checked flag are changed together, so the drawn
        // selection matches what getSeltetedNum() counts.
        if (adapter.editStatus) {
            if (offline.isChecked()) {
                holder.selectBtn.setBackgroundResource(R.drawable.download_deleted_unselected);
                offline.setChecked(false);
            } else{
                holder.selectBtn.setBackgroundResource(R.drawable.download_deleted_selected);
                offline.setChecked(true);
            }
            // Reports the selected count together with the total number of rows.
            adapter.listener.getSeletedNum(adapter.getSeltetedNum(),adapter.offlineList.size());
        } else {

            // PENDING and DOWNLOADING items are paused, PAUSED and ERROR items are started or
            // resumed, COMPLETED items are only logged, and any other code does nothing.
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
            }
        }
        // Stops at the first DOWNLOADING row and reports true; reports false only when the last
        // index is reached without one. Example: three rows with none downloading report false at
        // i = 2, while an empty list reports nothing at all.
        for (int i=0;i<adapter.offlineList.size();i++){
            if (adapter.offlineList.get(i).getStatus() == AbstractDownloadableVideoItem.DownloadStatus.DOWNLOADING.getCode()) {
                adapter.listener.isHaveDownloading(true);
                break;
            }

            if (i==adapter.offlineList.size()-1){
                adapter.listener.isHaveDownloading(false);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
