/*
 * Click listener bound to a tab header holder and its adapter. A click records the trace enter and
 * exit events and does no other work.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TuiJianEightTabHeaderClickListener implements View.OnClickListener {
    final TuiJianEightFragmentAdapter.TabHeaderHolder holder;
    final TuiJianEightFragmentAdapter adapter;

    TuiJianEightTabHeaderClickListener(TuiJianEightFragmentAdapter.TabHeaderHolder holder, TuiJianEightFragmentAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
