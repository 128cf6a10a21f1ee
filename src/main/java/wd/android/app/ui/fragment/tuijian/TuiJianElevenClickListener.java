/*
 * Reloads the eleven fragment's tab on click by passing its tabInfo to the presenter's loadDate.
 * The two tracing calls on either side bracket the handler, so the click is recorded as one event.
 */
package wd.android.app.ui.fragment.tuijian;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TuiJianElevenClickListener implements View.OnClickListener {
    final TuiJianElevenFragment fragment;

    TuiJianElevenClickListener(TuiJianElevenFragment tuiJianElevenFragment) {
        this.fragment = tuiJianElevenFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        fragment.presenter.loadDate(fragment.tabInfo);
        NBSEventTraceEngine.onClickEventExit();
    }
}
