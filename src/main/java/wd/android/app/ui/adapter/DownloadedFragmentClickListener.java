/*
 * Handles a tap on one grouped entry in the downloaded fragment list, where a DownloadedInfo holds
 * a list of HlsOffline episodes. In edit mode the tap flips the group's checked flag and copies
 * the same value to every episode in the group. It also updates the select button and reports the
 * selected count against the number of groups. Outside edit mode, a group without a set id plays
 * its first episode directly. A group with a set id opens an OfflineVideoDialog and records the
 * group count and this position on the adapter beside the dialog.
 */
package wd.android.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.solnemex.R;

import com.valtazo.greendao.dbean.HlsOffline;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import wd.android.app.bean.DownloadedInfo;
import wd.android.app.bean.VideoLocalDetailInfo;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.ui.fragment.dialog.OfflineVideoDialog;

@NBSInstrumented
class DownloadedFragmentClickListener implements View.OnClickListener{
    final DownloadedFragmentAdapter adapter;
    final DownloadedInfo info;
    final DownloadedFragmentAdapter.ViewHolder holder;
    final int position;

    DownloadedFragmentClickListener(DownloadedFragmentAdapter adapter, DownloadedInfo info, DownloadedFragmentAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (adapter.enableEdit) {
            // Every episode takes the group's new state, so a group whose episodes were mixed ends
            // up uniformly checked or unchecked after one tap.
            if (info.isChecked()) {
                holder.selectBtn.setBackgroundResource(R.drawable.download_deleted_unselected);
                info.setChecked(false);
                List<HlsOffline> offlines = info.getList();
                for (int k = 0; k < offlines.size(); k++) {
                    offlines.get(k).setChecked(false);
                }
            } else {
                holder.selectBtn.setBackgroundResource(R.drawable.download_deleted_selected);
                info.setChecked(true);
                List<HlsOffline> offlines = info.getList();
                for (int k = 0; k < offlines.size(); k++) {
                    offlines.get(k).setChecked(true);
                }
            }
            // The total reported here is the number of groups, not the number of episodes.
            adapter.listener.getSeletedNum(adapter.getSeltetedNum(), adapter.infos.size());
        } else {
            // An empty or null set id is treated as a single video. get(0) then requires the
            // group's list to hold at least one episode.
            if (TextUtils.isEmpty(info.getSetId())) {
                HlsOffline offline = info.getList().get(0);
                // Folder and file are concatenated directly, with no separator inserted between
                // them.
                String videoPath = offline.getFold() + offline.getFile();
                VideoLocalDetailInfo videoLocalDetailInfo = new VideoLocalDetailInfo();
                videoLocalDetailInfo.setTitle(offline.getTitle());
                videoLocalDetailInfo.setVodUrl(videoPath);
                videoLocalDetailInfo.setVodId(offline.getVodId());
                videoLocalDetailInfo.setImgUrl(offline.getPic());
                QuickOpenPageHelper.playLocalVideo(adapter.context, videoLocalDetailInfo);
            } else {
                adapter.dialog = new OfflineVideoDialog(adapter.context);
                adapter.dialog.setData(info);
                // The dialog is still created, filled and given the delete listener when no
                // fragment helper exists; it is only left unshown.
                if (adapter.fragmentHelper != null) {
                    adapter.fragmentHelper.showDialog(null, adapter.dialog);
                }
                adapter.dialog.setOnDeleteListener(adapter.deleteListener);
                // Count and position are taken when the dialog opens, so they describe the list as
                // it was at that moment.
                adapter.dialogCount = adapter.infos.size();
                adapter.dialogPosition = position;
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
