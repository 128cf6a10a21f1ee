/*
 * Click handler for the "more" control of a GridListLiveCardViewEx. It forwards the tap to the
 * view's listener, read at click time, and does nothing if no listener is set.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GridListLiveMoreClickListener implements View.OnClickListener {

    final GridListLiveCardViewEx outerView;

    GridListLiveMoreClickListener(GridListLiveCardViewEx view) {
        outerView = view;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (outerView.listener != null) outerView.listener.onMoreLiveClick(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
