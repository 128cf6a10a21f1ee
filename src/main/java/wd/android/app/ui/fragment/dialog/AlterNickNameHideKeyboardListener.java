package wd.android.app.ui.fragment.dialog;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AlterNickNameHideKeyboardListener implements View.OnClickListener {
    final AlterNickNameDialog outerDialog;

    AlterNickNameHideKeyboardListener(AlterNickNameDialog alternickdialog) {
        outerDialog = alternickdialog;
    }

    @Override
    public void onClick(View view) {
    	NBSEventTraceEngine.onClickEventEnter(view, this);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, and flag 2 is
        // HIDE_NOT_ALWAYS. The keyboard is hidden before dismiss, while the input's window token
        // is still valid.
        InputMethodManager inputmethodmanager = (InputMethodManager) outerDialog.context.getSystemService("input_method");
        inputmethodmanager.hideSoftInputFromWindow(outerDialog.nickNameInput.getWindowToken(), 2);
        outerDialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
