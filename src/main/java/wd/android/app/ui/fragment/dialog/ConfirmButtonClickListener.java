/*
 * Handles the confirm dialog's buttons. Cancel only dismisses the dialog, while confirm dismisses
 * it and then calls listener.onConfirm, so the listener never hears about a cancel.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmButtonClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmButtonClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Other view ids are ignored, and the trace enter and exit calls wrap every click either
        // way.
        switch (v.getId()) {
            case R.id.cancel_btn:
                dialog.dismiss();
                break;
            case R.id.confirm_btn:
                dialog.dismiss();
                dialog.listener.onConfirm();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
