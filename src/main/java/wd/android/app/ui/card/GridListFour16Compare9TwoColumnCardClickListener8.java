/*
 * Eighth two-column GridListFour16Compare9 click listener; a click is only reported to the NBS
 * tracing engine as a matched enter and exit.
 */
package wd.android.app.ui.card;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GridListFour16Compare9TwoColumnCardClickListener8 implements View.OnClickListener {
    final GridListFour16Compare9TwoColumnCardViewEx owner;
    GridListFour16Compare9TwoColumnCardClickListener8(GridListFour16Compare9TwoColumnCardViewEx owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // The owning card view is not consulted between enter and exit, so the click changes
        // nothing on screen.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
