/*
 * Passes a click on a view to the owning GuidFragment2's jump listener, with trace-engine enter
 * and exit calls around the handling.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GuidFragment2JumpClickListener implements View.OnClickListener {


    GuidFragment2JumpClickListener(GuidFragment2 fragment) {
        this.fragment = fragment;
    }

    final GuidFragment2 fragment;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The fragment's jump listener can be unset, and then the click does nothing beyond
        // tracing.
        if (fragment.jumpListener != null) {
            fragment.jumpListener.onJump();
        }


        // Both branches reach this exit call, which pairs with the enter call above.
        NBSEventTraceEngine.onClickEventExit();
    }
}
