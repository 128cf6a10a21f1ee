/*
 * Handles a click on the result card shown when a search finds nothing. It asks the presenter to
 * fetch the no-result information and does nothing if the presenter has not been set. The work
 * runs inside the trace engine's enter and exit calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.ui.card.ResultCard;

@NBSInstrumented
class SearchNoDataResultCardListener implements ResultCard.OnResultCardListener {
    final SearchNoDataFragment fragment;

    SearchNoDataResultCardListener(SearchNoDataFragment searchNoDataFragment) {
        this.fragment = searchNoDataFragment;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (this.fragment.presenter != null) {
            this.fragment.presenter.noResultGetInfo();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
