/*
 * Another click listener for the two-column GridListFour4Compare3 card view; onClick only records
 * a matched tracing enter and exit.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GridListFour4Compare3TwoColumnCardClickListener22 implements View.OnClickListener {
    final GridListFour4Compare3TwoColumnCardViewEx owner;
    GridListFour4Compare3TwoColumnCardClickListener22(GridListFour4Compare3TwoColumnCardViewEx owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // Nothing runs between the two tracing calls, so the click leaves the card and its data
        // unchanged.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
