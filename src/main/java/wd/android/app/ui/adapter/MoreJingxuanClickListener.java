/*
 * Opens the full jingxuan list through the PlayVideoBottomFragAdapter's commonFragment on any
 * click. It ignores the clicked view and position and wraps the call in click trace enter and exit
 * calls.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MoreJingxuanClickListener implements View.OnClickListener {
    final PlayVideoBottomFragAdapter adapter;
    MoreJingxuanClickListener(PlayVideoBottomFragAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        adapter.commonFragment.openMoreJingxuan();
        NBSEventTraceEngine.onClickEventExit();
    }
}
