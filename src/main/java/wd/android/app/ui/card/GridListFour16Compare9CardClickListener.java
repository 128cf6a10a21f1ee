/*
 * Click listener for a GridListFour16Compare9CardViewEx that reports each click to the NBS tracing
 * engine and takes no other action.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GridListFour16Compare9CardClickListener implements View.OnClickListener {
    final GridListFour16Compare9CardViewEx owner;
    GridListFour16Compare9CardClickListener(GridListFour16Compare9CardViewEx cardView){
        this.owner = cardView;
    }
    @Override
    public void onClick(View v) {
        // The enter and exit calls have nothing between them, so the click is traced as an empty
        // event.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
