/*
 * Forwards the never button click to listener.onNever without arguments, between the trace
 * engine's enter and exit calls. Nothing else happens here; what never means is decided by the
 * listener.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VersionUpdateDialogNeverClickListener implements View.OnClickListener {

	final VersionUpdateDialog dialog;

	VersionUpdateDialogNeverClickListener(VersionUpdateDialog versionUpdateDialog) {
		dialog = versionUpdateDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.listener.onNever();
		NBSEventTraceEngine.onClickEventExit();
	}

}
