/*
 * Forwards the update-and-exit click as listener.onUpdate(version, true), the forced variant. The
 * version field is read when the click happens, so it must be set before then.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VersionUpdateDialogUpdateExitClickListener implements View.OnClickListener {

	final VersionUpdateDialog dialog;

	VersionUpdateDialogUpdateExitClickListener(VersionUpdateDialog versionUpdateDialog) {
		dialog = versionUpdateDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.listener.onUpdate(dialog.version, true);
		NBSEventTraceEngine.onClickEventExit();
	}

}
