/*
 * Click handler for a GuidFragment4 enter control: it forwards the click to the fragment's
 * jumpListener by calling enterNow, and does nothing when no jumpListener is set.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GuidEnterClickListener implements View.OnClickListener{
    final GuidFragment4 guidFragment;

   GuidEnterClickListener(GuidFragment4 guidFragment){
        this.guidFragment=guidFragment;
    }

    @Override
    public void onClick(View view) {
        // The trace enter and exit calls bracket the whole handler body.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if(guidFragment.jumpListener!=null){
            guidFragment.jumpListener.enterNow();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
