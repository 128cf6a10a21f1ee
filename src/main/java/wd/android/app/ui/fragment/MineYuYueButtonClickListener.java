package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that takes MineYuYueFragment out of edit mode through exitEditMode.
 * NBSEventTraceEngine enter and exit calls wrap it for click tracing.
 */
@NBSInstrumented
class MineYuYueButtonClickListener implements View.OnClickListener {

    final MineYuYueFragment fragment;

    MineYuYueButtonClickListener(MineYuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        fragment.exitEditMode();

        NBSEventTraceEngine.onClickEventExit();
    }
}
