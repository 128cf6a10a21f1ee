/*
 * Click handler for a row in MyDownloadGridListAdapter. In edit mode it toggles the row's
 * selection by its local URL and reports the selected count. Outside edit mode with startType 1,
 * it schedules a DownloadListRetryRunnable that pauses or resumes the row's download once the list
 * lock is free.
 */
package wd.android.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.util.util.MyLog;

@NBSInstrumented
class MyDownloadItemClickListener implements View.OnClickListener {
    final MyDownloadGridListAdapter adapter;
    final String url;
    final int position;
    /**
     * checked and title are read by DownloadListRetryRunnable and passed to handleDownloadToggle
     * along with position.
     */
    final boolean checked;
    final String title;

    MyDownloadItemClickListener(MyDownloadGridListAdapter adapter, String downloadLocalUrl, int position, boolean isChecked, String titleTitle) {
        this.adapter = adapter;
        this.url = downloadLocalUrl;
        this.position = position;
        this.checked = isChecked;
        this.title = titleTitle;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each early return calls onClickEventExit first, so every enter call stays paired with an
        // exit.
        if (TextUtils.isEmpty(url)) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        // Guards the dispDownloadList.get(position) calls below against a position past the end of
        // the list.
        if (position >= adapter.dispDownloadList.size()) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        if (adapter.atEditStatus) {
            adapter.toggleSelected(url);
            adapter.notifyDataSetChanged();
            if (adapter.adapterListener != null) {
                adapter.adapterListener.getSeletedNum(adapter.getSelectedCount());
            }
        } else {  // 非编辑状态
            if (adapter.startType == 0) {
                String m3u8 = adapter.dispDownloadList.get(position).getM3u8LocalUrl();
                adapter.dispDownloadList.get(position).getTitle();
                MyLog.d("== rowan 20161008 play video, videoUrl=" + m3u8);
                if (!TextUtils.isEmpty(m3u8)) {
                }
            } else if (adapter.startType == 1) {
                // The work runs on the adapter's handler after 5 ms rather than inside the click
                // itself.
                adapter.handler.getHandler().postDelayed(new DownloadListRetryRunnable(this), 5);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
