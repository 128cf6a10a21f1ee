/*
 * Click listener for a GridListFour4Compare3TwoColumnCardViewEx. Each click is only bracketed with
 * NBS event trace enter and exit calls, and the card view passed in is kept in a final field.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CardViewClickListener implements View.OnClickListener {
    final GridListFour4Compare3TwoColumnCardViewEx cardView;

    CardViewClickListener(GridListFour4Compare3TwoColumnCardViewEx cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(android.view.View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
