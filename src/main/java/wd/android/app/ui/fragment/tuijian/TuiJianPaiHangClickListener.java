/*
 * Reloads the PaiHang fragment on click with the same steps as its pull-down listener:
 * hasDisplayed cleared, refresh mode restored when the view exists, the presenter's fresh flag
 * reset, then the list requested.
 */
package wd.android.app.ui.fragment.tuijian;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TuiJianPaiHangClickListener implements View.OnClickListener{
    final TuiJianPaiHangFragment fragment;

    TuiJianPaiHangClickListener(TuiJianPaiHangFragment tuiJianPaiHangFragment) {
        this.fragment = tuiJianPaiHangFragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        fragment.hasDisplayed = false;

        if (fragment.refreshView != null) {
            fragment.refreshView.setMode(fragment.mode);
        }

        // resetFreshFlag runs before requestListUrlData(true, false), so the request is made with
        // the flag already reset.
        fragment.presenter.resetFreshFlag();
        fragment.presenter.requestListUrlData(true, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
