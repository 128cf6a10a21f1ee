/*
 * Forwards the later button click to listener.onLater with no arguments, wrapped in the trace
 * engine's enter and exit calls. Unlike the update dialog's variant, the listener is handed no
 * dialog to dismiss.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VersionUpdateDialogLaterClickListener implements View.OnClickListener {

	final VersionUpdateDialog dialog;

	VersionUpdateDialogLaterClickListener(VersionUpdateDialog versionUpdateDialog) {
		dialog = versionUpdateDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.listener.onLater();
		NBSEventTraceEngine.onClickEventExit();
	}

}
