/*
 * Handles a click in SearchActivity by starting popOutAnimation on the suggestion list, so the
 * list is hidden. The work sits between NBSEventTraceEngine enter and exit calls, which trace the
 * click.
 */
package wd.android.app.ui.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchClickListener implements View.OnClickListener {

    private final SearchActivity activity;

    SearchClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, SearchClickListener.this);
        //上下隐藏
        activity.suggestRecyclerView.startAnimation(activity.popOutAnimation);
        // The exit call closes the trace opened on entry, so it must stay after the work.
        NBSEventTraceEngine.onClickEventExit();
    }
}
