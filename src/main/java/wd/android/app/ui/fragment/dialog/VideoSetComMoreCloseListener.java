/*
 * Dismisses the com more dialog when its close view is clicked, bracketing the dismiss with the
 * trace engine's enter and exit calls. The dialog's listener is not notified.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoSetComMoreCloseListener implements View.OnClickListener {

	final VideoSetComMoreDialog dialog;

	VideoSetComMoreCloseListener(VideoSetComMoreDialog videoSetComMoreDialog) {
		dialog = videoSetComMoreDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}
