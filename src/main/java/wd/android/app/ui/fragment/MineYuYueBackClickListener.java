package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener that puts MineYuYueFragment into edit mode through enterEditMode.
 * NBSEventTraceEngine enter and exit calls wrap it for click tracing.
 */
@NBSInstrumented
class MineYuYueBackClickListener implements View.OnClickListener {

    final MineYuYueFragment fragment;

    MineYuYueBackClickListener(MineYuYueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);

        fragment.enterEditMode();

        NBSEventTraceEngine.onClickEventExit();
    }


}
