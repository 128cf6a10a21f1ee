/*
 * Relays a click on a video entry to the adapter's click listener with the view, the position and
 * the bean captured at construction.
 */
package wd.android.app.ui.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.AxiyouVideoDataBean;

@NBSInstrumented
class VodMenuAiXiYouClickListener implements View.OnClickListener {
    final int position;
    final  AxiyouVideoDataBean bean;
    final VodMenuAiXiYouFragmentAdapter adapter;

    VodMenuAiXiYouClickListener(VodMenuAiXiYouFragmentAdapter adapter, int position, AxiyouVideoDataBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The adapter's view state for this position is updated first and only when a listener is
        // set, so without a listener the click changes neither the state nor calls back.
        if (adapter.clickListener != null) {
            adapter.updateItemViewState(position);
            adapter.clickListener.onAiXiYouClick(v, position, bean);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
