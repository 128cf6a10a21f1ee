/*
 * Click handler for a GridListLanMuFour4Compare3CardViewEx. Its onClick only runs the NBS trace
 * engine's enter and exit calls, and any added action must go between the two.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GridListLanMuFour4Compare3ClickListener implements View.OnClickListener {

    final GridListLanMuFour4Compare3CardViewEx outerView;

    GridListLanMuFour4Compare3ClickListener(GridListLanMuFour4Compare3CardViewEx view) {
        outerView = view;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
