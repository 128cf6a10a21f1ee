/*
 * Reloads the video-set panel when its result card is clicked by asking the presenter to load data
 * again for the fragment's current detail info. The call is wrapped in the trace engine's enter
 * and exit calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.ui.card.ResultCard;

@NBSInstrumented
class TestVideoSetBottomReloadListener implements ResultCard.OnResultCardListener {
    final TestVideoSetBottomComFragment fragment;

    TestVideoSetBottomReloadListener(TestVideoSetBottomComFragment testVideoSetBottomComFragment) {
        this.fragment = testVideoSetBottomComFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.fragment.presenter.loadData(this.fragment.detailInfo);
        NBSEventTraceEngine.onClickEventExit();
    }
}
