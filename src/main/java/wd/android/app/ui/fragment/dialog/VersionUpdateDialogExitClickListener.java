/*
 * Forwards a click on the version update dialog's exit button to listener.onExit, between the
 * trace engine's enter and exit calls. The dialog is not dismissed here, and the listener gets no
 * reference to it.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VersionUpdateDialogExitClickListener implements View.OnClickListener {

	final VersionUpdateDialog dialog;

	VersionUpdateDialogExitClickListener(VersionUpdateDialog versionUpdateDialog) {

		dialog = versionUpdateDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.listener.onExit();
		NBSEventTraceEngine.onClickEventExit();
	}

}
