/*
 * Forwards a click on the update dialog's later button to listener.onLater, wrapped in the trace
 * engine's enter and exit calls. The dialog is passed along so the listener can dismiss it.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UpdateDialogLaterClickListener implements View.OnClickListener {

	final UpdateDialog dialog;

	UpdateDialogLaterClickListener(UpdateDialog updateDialog) {
		dialog = updateDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.listener.onLater(dialog);
		NBSEventTraceEngine.onClickEventExit();
	}

}
