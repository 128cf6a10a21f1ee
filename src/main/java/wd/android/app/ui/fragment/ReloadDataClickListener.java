/*
 * Tap handler for LiveChatFragment. It asks the presenter to loadData again for the fragment's
 * channelId, wrapped in the NBS trace enter and exit calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ReloadDataClickListener implements View.OnClickListener {
    final LiveChatFragment fragment;

    ReloadDataClickListener(LiveChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // There is no guard, so each tap starts a new load.
        this.fragment.presenter.loadData(this.fragment.channelId);
        NBSEventTraceEngine.onClickEventExit();
    }
}
