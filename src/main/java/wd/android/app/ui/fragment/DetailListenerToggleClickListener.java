/*
 * Flips LiveDetailBottomFragment2's listenerBackground flag and redraws the button for the new
 * value. It then tells the fragment's listener which mode was picked: onListenerClick when the
 * flag becomes true, onWatchTvClick when it becomes false.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DetailListenerToggleClickListener implements View.OnClickListener {
    final LiveDetailBottomFragment2 fragment;

    DetailListenerToggleClickListener(LiveDetailBottomFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The flag is flipped first, so the background and the callback both see the new value.
        // Successive taps therefore alternate the two callbacks.
        this.fragment.listenerBackground = !this.fragment.listenerBackground;
        this.fragment.setListenerBackground(this.fragment.listenerBackground);
        if (this.fragment.listener != null) {
            if (this.fragment.listenerBackground) {
                // The fragment's listenerButton is passed here, not the clicked view v.
                this.fragment.listener.onListenerClick(this.fragment.listenerButton);
            } else {
                this.fragment.listener.onWatchTvClick(this.fragment.listenerButton);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
