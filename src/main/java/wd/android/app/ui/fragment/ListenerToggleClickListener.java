/*
 * Flips LiveDetailBottomFragment's listenerState and redraws its background for the new value. It
 * then tells the fragment's listener which mode was picked: onListenerClick when the state becomes
 * true, onWatchTvClick when it becomes false.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ListenerToggleClickListener implements View.OnClickListener {
    final LiveDetailBottomFragment fragment;

    ListenerToggleClickListener(LiveDetailBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The state is flipped first, so the background and the callback both see the new value.
        // Successive taps alternate the two callbacks.
        this.fragment.listenerState = !this.fragment.listenerState;
        this.fragment.setListenerBackground(this.fragment.listenerState);
        if (this.fragment.listener != null) {
            if (this.fragment.listenerState) {
                // The fragment's listenerView is passed, not the clicked view v.
                this.fragment.listener.onListenerClick(this.fragment.listenerView);
            } else {
                this.fragment.listener.onWatchTvClick(this.fragment.listenerView);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
