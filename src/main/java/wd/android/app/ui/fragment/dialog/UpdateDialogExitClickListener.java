/*
 * Forwards a click on the update dialog's exit button to listener.onExit, with the call placed
 * between the trace engine's enter and exit calls.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UpdateDialogExitClickListener implements View.OnClickListener {

	final UpdateDialog dialog;

	UpdateDialogExitClickListener(UpdateDialog updateDialog) {
		dialog = updateDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The listener is read at click time, so it has to be set before the first click.
		dialog.listener.onExit();
		NBSEventTraceEngine.onClickEventExit();
	}

}
