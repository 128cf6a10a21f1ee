/*
 * Handles a click on the column fragment's sub-tab view by marking the fragment as visible,
 * clearing the presenter's refresh flag and requesting the sub-tab data again.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 重试点击事件
 */
@NBSInstrumented
class HomeLanMuSubTabClickListener implements View.OnClickListener {

    final HomeLanMuFragment homeLanMuFragment;

    HomeLanMuSubTabClickListener(HomeLanMuFragment homeLanMuFragment) {
        this.homeLanMuFragment = homeLanMuFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // isHidden is cleared before the request, so the fragment counts as shown when the data
        // arrives.
        homeLanMuFragment.isHidden = false;
        homeLanMuFragment.presenter.resetFreshFlag();
        homeLanMuFragment.presenter.requesSubTabData();
        NBSEventTraceEngine.onClickEventExit();
    }
}
