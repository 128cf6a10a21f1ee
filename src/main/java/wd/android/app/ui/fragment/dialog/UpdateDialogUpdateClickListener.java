/*
 * Forwards a click on the update button as a non-forced update. listener.onUpdate receives the
 * dialog, its current version and false, and the call sits between the trace engine's enter and
 * exit calls.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UpdateDialogUpdateClickListener implements View.OnClickListener {

	final UpdateDialog dialog;

	UpdateDialogUpdateClickListener(UpdateDialog updateDialog) {
		dialog = updateDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.listener.onUpdate(dialog, dialog.version, false);
		NBSEventTraceEngine.onClickEventExit();
	}

}
