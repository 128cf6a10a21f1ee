/*
 * Handles the pop dialog's single button. A click on dialog_button dismisses the dialog and then
 * calls onPositive on its buttonListener, and clicks from any other view id do nothing.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommonPopButtonClickListener implements View.OnClickListener {
    final CommonPopDialog dialog;

    CommonPopButtonClickListener(CommonPopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            // Dismiss is requested before the callback runs, so the callback fires after the
            // dialog has begun closing.
            case R.id.dialog_button:
                dialog.dismiss();
                dialog.buttonListener.onPositive();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
