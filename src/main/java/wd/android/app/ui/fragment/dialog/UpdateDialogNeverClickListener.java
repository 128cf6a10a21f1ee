/*
 * Forwards a click on the never button to listener.onNever together with the dialog, between the
 * trace engine's enter and exit calls. Any dismissing or saving is left to the listener.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UpdateDialogNeverClickListener implements View.OnClickListener {

	final UpdateDialog dialog;

	UpdateDialogNeverClickListener(UpdateDialog updateDialog) {
		dialog = updateDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.listener.onNever(dialog);
		NBSEventTraceEngine.onClickEventExit();
	}

}
