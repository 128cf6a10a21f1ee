/*
 * Click listener holding a GridStaggeredCardViewEx whose onClick only enters and exits the
 * event-trace engine. A tap changes no card or view state, and the stored card is never read.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GridStaggeredEmptyClickListener implements View.OnClickListener {
    final GridStaggeredCardViewEx cardView;

    GridStaggeredEmptyClickListener(GridStaggeredCardViewEx cardView) {
        this.cardView = cardView;
    }

    @Override public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
