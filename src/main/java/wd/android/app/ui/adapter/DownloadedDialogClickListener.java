/*
 * Handles a tap on one downloaded video in the downloaded-videos dialog list. In edit mode the tap
 * flips the item's checked flag and its select button drawable together, then reports the
 * adapter's selected count and the total number of items to the listener. Outside edit mode it
 * copies the offline record into a local video description and opens the local player through
 * QuickOpenPageHelper.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.VideoLocalDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;

@NBSInstrumented
class DownloadedDialogClickListener implements View.OnClickListener{
    final DownloadedDialogAdapter adapter;
    final HlsOffline offline;
    final DownloadedDialogAdapter.ViewHolder holder;

    DownloadedDialogClickListener(DownloadedDialogAdapter adapter, HlsOffline offline, DownloadedDialogAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.offline = offline;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The edit flag is read at click time, so changing it on the adapter changes what a tap
        // does without rebinding the row.
        if (adapter.enableEdit) {
            if (offline.isChecked()) {
                holder.selectBtn.setBackgroundResource(R.drawable.download_deleted_unselected);
                offline.setChecked(false);
            } else {
                holder.selectBtn.setBackgroundResource(R.drawable.download_deleted_selected);
                offline.setChecked(true);
            }
            // adapter.listener is used here without a null check, so edit mode needs a listener
            // set.
            adapter.listener.getSeletedNum(adapter.getSeltetedNum(), adapter.offlines.size());
        } else {
            // Folder and file are joined with no separator added: for example "/dl/abc/" and
            // "index.m3u8" give "/dl/abc/index.m3u8".
            String videoPath = offline.getFold() + offline.getFile();
            VideoLocalDetailInfo videoLocalDetailInfo = new VideoLocalDetailInfo();
            videoLocalDetailInfo.setTitle(offline.getTitle());
            videoLocalDetailInfo.setvSetId(offline.getSetId());
            videoLocalDetailInfo.setVodId(offline.getVodId());
            videoLocalDetailInfo.setVodUrl(videoPath);
            videoLocalDetailInfo.setImgUrl(offline.getPic());
            QuickOpenPageHelper.playLocalVideo(adapter.context, videoLocalDetailInfo);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
