/*
 * Forwards the update button click as listener.onUpdate(version, false), the non-forced variant.
 * The dialog's version field is read at click time, and the call sits between the trace engine's
 * enter and exit calls.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VersionUpdateDialogUpdateClickListener implements View.OnClickListener {

	final VersionUpdateDialog dialog;

	VersionUpdateDialogUpdateClickListener(VersionUpdateDialog versionUpdateDialog) {
		dialog = versionUpdateDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.listener.onUpdate(dialog.version, false);
		NBSEventTraceEngine.onClickEventExit();
	}

}
