/*
 * On click, reloads the seven fragment's tab. It clears hasDisplayed, restores the refresh mode if
 * the view exists, resets the presenter's fresh flag and requests the list for tabInfo, matching
 * the pull-down listener step for step.
 */
package wd.android.app.ui.fragment.tuijian;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TuiJianSevenClickListener implements View.OnClickListener{
    final TuiJianSevenFragment fragment;

    TuiJianSevenClickListener(TuiJianSevenFragment tuiJianSevenFragment) {
        this.fragment = tuiJianSevenFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        fragment.hasDisplayed = false;

        if (fragment.refreshView != null) {
            fragment.refreshView.setMode(fragment.mode);
        }

        fragment.presenter.resetFreshFlag();
        fragment.presenter.requestListUrlData(fragment.tabInfo, true, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
