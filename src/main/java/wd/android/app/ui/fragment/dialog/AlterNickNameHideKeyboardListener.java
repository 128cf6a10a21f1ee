/*
 * Click handler for the nickname dialog: it uses the dialog's context to reach the input method
 * service, hides the soft keyboard bound to the nickname input, and then dismisses the dialog.
 */
package wd.android.app.ui.fragment.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AlterNickNameHideKeyboardListener implements View.OnClickListener {
    final AlterNickNameDialog outerDialog;

    AlterNickNameHideKeyboardListener(AlterNickNameDialog dialog) {
        outerDialog = dialog;
    }

    @Override
    public void onClick(View view) {
    	// The trace enter and exit calls bracket the whole handler, so any early return added
    	// later must also call the exit.
    	NBSEventTraceEngine.onClickEventEnter(view, this);
        // The keyboard is hidden before dismiss, while the input's window token is still valid.
        InputMethodManager inputMethodManager = (InputMethodManager) outerDialog.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(outerDialog.nickNameInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        outerDialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
