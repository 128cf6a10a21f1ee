/*
 * Retries the recommended-together list when its view is clicked. The click handler reloads
 * through the fragment's presenter, passing the fragment's current jingXuanInfo, and the trace
 * engine's enter and exit calls bracket that reload.
 */
package wd.android.app.ui.fragment.tuijian;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TuiJianTogetherClickListener implements View.OnClickListener {
    final TuiJianTogetherFragment fragment;

    TuiJianTogetherClickListener(TuiJianTogetherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The enter call must come before the work and the exit call after it, so that the traced
        // click covers the reload.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        fragment.presenter.loadDate(fragment.jingXuanInfo);
        NBSEventTraceEngine.onClickEventExit();
    }
}
