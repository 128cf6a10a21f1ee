/*
 * Routes clicks on the alert dialog's two buttons. Each button closes the dialog first and then
 * reports the choice to the dialog's confirmListener: cancel as onNoAlert, confirm as onKnow.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AlertDialogButtonClickListener implements View.OnClickListener {
    final CBoxAlertDialog dialog;

    AlertDialogButtonClickListener(CBoxAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Any other view id reaches default and does nothing, but the trace exit call below still
        // runs.
        switch (v.getId()) {
            case R.id.cancel_btn:
                dialog.dismiss();
                dialog.confirmListener.onNoAlert();
                break;
            case R.id.confirm_btn:
                dialog.dismiss();
                dialog.confirmListener.onKnow();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
