/*
 * Reloads the zero-tab list from scratch when its view is clicked. The handler clears the
 * fragment's adapterCreated flag, restores the refresh mode, resets the fresh flag and requests
 * the list URL again. Unlike the twelve-tab listener, it does not check for an empty URL first.
 */
package wd.android.app.ui.fragment.tuijian;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TuiJianZeroClickListener implements View.OnClickListener {
    final TuiJianZeroFragment fragment;

    TuiJianZeroClickListener(TuiJianZeroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // adapterCreated is cleared before the request, so the reply finds the flag false.
        fragment.adapterCreated = false;
        if (fragment.pullToRefreshView != null) {
            fragment.pullToRefreshView.setMode(fragment.refreshMode);
        }
        fragment.presenter.resetFreshFlag();
        // The URL string is passed here, not the tab object the twelve-tab presenter takes, and it
        // is sent even when empty.
        fragment.presenter.requestListUrlData(fragment.tabInfo.getListUrl(), true, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
