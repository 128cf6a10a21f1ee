/*
 * Click handler that closes the CaptureActivity by calling finish().
 */
package wd.android.app.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CaptureFinishClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    CaptureFinishClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The trace exit call still runs after finish(), because finish() returns before the
        // activity is actually torn down.
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
