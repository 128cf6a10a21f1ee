/*
 * Handles the retry button on the interaction fragment: it resets the presenter and reloads, as a
 * pull-down refresh does. The click trace engine's enter and exit calls wrap this work.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 重试按钮点击事件
 */
@NBSInstrumented
class HomeHuDongRetryClickListener implements View.OnClickListener {

    final HomeHuDongFragment homeHuDongFragment;

    HomeHuDongRetryClickListener(HomeHuDongFragment homeHuDongFragment) {
        this.homeHuDongFragment = homeHuDongFragment;
    }

    @Override
    public void onClick(View v) {
        // The trace enter call comes first and the exit call comes last, so the traced span covers
        // the reset and the reload.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        homeHuDongFragment.presenter.reset();
        homeHuDongFragment.presenter.loadData();
        NBSEventTraceEngine.onClickEventExit();
    }
}
