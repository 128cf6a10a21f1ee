/*
 * A click listener that closes the bottom "more" dialog for whatever view it is attached to,
 * without checking the view id; the trace enter and exit calls wrap the dismiss.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DismissClickListener implements View.OnClickListener {
    final VideoVodBottomMoreDialog dialog;

    DismissClickListener(VideoVodBottomMoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
