/*
 * Sixth click listener bound to a GridListSixShuTuCardViewEx. Its onClick only brackets an
 * event-trace span and neither reads nor changes the card it keeps.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SixShuTuEmptyClickListener6 implements View.OnClickListener {
    final GridListSixShuTuCardViewEx cardView;

    SixShuTuEmptyClickListener6(GridListSixShuTuCardViewEx cardView) {
        this.cardView = cardView;
    }

    @Override public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
