/*
 * Dismisses the update dialog and then passes the button click to its buttonListener. The positive
 * button goes to onPositive, and the negative button's Boolean tag chooses between onFinish when
 * true and onNegative when false.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmUpdataButtonClickListener implements View.OnClickListener {
    final ConfirmUpdataDialog dialog;

    ConfirmUpdataButtonClickListener(ConfirmUpdataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.dialog_positive_button:
                dialog.dismiss();
                dialog.buttonListener.onPositive();
                break;
            case R.id.dialog_negative_button:
                dialog.dismiss();
                // The negative button must carry a Boolean tag, because a null tag makes the
                // unboxing throw a NullPointerException.
                if ((Boolean) v.getTag()) {
                    dialog.buttonListener.onFinish();
                } else {
                    dialog.buttonListener.onNegative();
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
