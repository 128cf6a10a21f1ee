/*
 * Handles a click on the start ad when a listener is set. It removes the pending countdown ticks
 * so the countdown cannot also end on its own. It then passes the ad info's getClick() value to
 * the listener.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class StartAdDetailClickListener implements View.OnClickListener {
    final StartAdFragment fragment;

    StartAdDetailClickListener(StartAdFragment startAdFragment) {
        this.fragment = startAdFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (this.fragment.listener != null) {
            this.fragment.countDownHandler.removeMessages(1000);
            this.fragment.listener.onDetailClick(this.fragment.adInfo.getClick());
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
