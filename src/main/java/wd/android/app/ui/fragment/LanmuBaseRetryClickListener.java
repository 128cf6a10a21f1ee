/*
 * Retries a failed column load on click. It empties the item list, resets the presenter's refresh
 * flag and reloads the fragment's channels, inside the click trace enter and exit calls. Unlike
 * the pull refresh, it leaves the recycler view's load-more failure state as it is.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LanmuBaseRetryClickListener implements View.OnClickListener {
    final LanmuBaseFragment fragment;

    LanmuBaseRetryClickListener(LanmuBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (fragment. listItems != null && fragment. listItems.size() > 0) {
            fragment. listItems.clear();
        }

        fragment.presenter.resetFreshFlag();
        fragment.presenter.loadData(fragment. channels);
        NBSEventTraceEngine.onClickEventExit();
    }

}
