/*
 * Reloads the twelve-tab list when its view is clicked, but only if the tab has a list URL. Before
 * requesting again, the handler restores the fragment's refresh mode and resets the presenter's
 * fresh flag. The same steps run in the pull-down listener.
 */
package wd.android.app.ui.fragment.tuijian;

import android.text.TextUtils;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TuiJianTwelveClickListener implements View.OnClickListener {
    final TuiJianTwelveFragment fragment;

    TuiJianTwelveClickListener(TuiJianTwelveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // If the list URL is null or empty, nothing happens: the mode is not touched and no
        // request is sent.
        if (!TextUtils.isEmpty(fragment.tabInfo.getListUrl())) {
            // The pull view may not exist yet, so restoring the mode is skipped when it is null,
            // while the request still goes out.
            if (fragment.pullToRefreshView != null) {
                fragment.pullToRefreshView.setMode(fragment.refreshMode);
            }
            // The flag is reset before the request is issued, so the coming reply is handled as a
            // fresh load.
            fragment.presenter.resetFreshFlag();
            fragment.presenter.requestListUrlData(fragment.tabInfo, true, false);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
