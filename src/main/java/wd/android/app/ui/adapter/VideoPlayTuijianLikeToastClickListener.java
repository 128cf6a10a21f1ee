/*
 * Shows a fixed toast through UIUtils with the adapter's context when clicked, between the trace
 * enter and exit calls, and the clicked view plays no part in what is shown.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.util.util.UIUtils;

@NBSInstrumented
class VideoPlayTuijianLikeToastClickListener implements View.OnClickListener {
    final VideoPlayTuijianLikeWangPaiListAdapter adapter;

    VideoPlayTuijianLikeToastClickListener(VideoPlayTuijianLikeWangPaiListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        UIUtils.showToast(adapter.context, "待处理跳转");
        NBSEventTraceEngine.onClickEventExit();
    }
}
