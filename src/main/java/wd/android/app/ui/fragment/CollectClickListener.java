/*
 * Relays a collect-button tap to the listener of LiveDetailBottomFragment, if one is set, between
 * the NBS trace enter and exit calls. With no listener, the tap is only traced.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CollectClickListener implements View.OnClickListener {
    final LiveDetailBottomFragment fragment;

    CollectClickListener(LiveDetailBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (this.fragment.listener != null) {
            this.fragment.listener.onCollectClick(v);
        }
        // Exit runs on both paths, so each enter has a matching exit.
        NBSEventTraceEngine.onClickEventExit();
    }
}
