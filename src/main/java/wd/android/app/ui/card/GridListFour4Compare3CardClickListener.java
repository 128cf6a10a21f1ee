/*
 * Click listener for a GridListFour4Compare3CardViewEx that records the click with the NBS tracing
 * engine and takes no other action.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GridListFour4Compare3CardClickListener implements View.OnClickListener {
    final GridListFour4Compare3CardViewEx owner;
    GridListFour4Compare3CardClickListener(GridListFour4Compare3CardViewEx cardViewEx){
        this.owner = cardViewEx;
    }
    @Override
    public void onClick(View v) {
        // Enter and exit are called back to back, so the trace holds an empty click event.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
