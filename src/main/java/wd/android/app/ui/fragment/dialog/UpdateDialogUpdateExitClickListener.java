/*
 * Forwards the update-and-exit click as a forced update, passing the dialog, its version and true.
 * When the listener is MainActivityUpdateListener, true also finishes the activity after the URL
 * opens.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UpdateDialogUpdateExitClickListener implements View.OnClickListener {

	final UpdateDialog dialog;

	UpdateDialogUpdateExitClickListener(UpdateDialog updateDialog) {
		dialog = updateDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.listener.onUpdate(dialog, dialog.version, true);
		NBSEventTraceEngine.onClickEventExit();
	}

}
