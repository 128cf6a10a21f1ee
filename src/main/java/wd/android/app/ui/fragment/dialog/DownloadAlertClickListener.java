/*
 * Routes the download alert's two buttons. Each one dismisses the dialog first and then notifies
 * the dialog's confirm listener: onNoAlert for cancel and onKnow for confirm.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DownloadAlertClickListener implements View.OnClickListener {

	final DownloadAlertDialog outerDialog;

	DownloadAlertClickListener(DownloadAlertDialog dialog) {
		outerDialog = dialog;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Clicks from any other view id only pass through the trace calls.
		switch (view.getId()) {

		case R.id.cancel_btn:
			outerDialog.dismiss();
			outerDialog.confirmListener.onNoAlert();
			break;
		case R.id.confirm_btn:
			outerDialog.dismiss();
			outerDialog.confirmListener.onKnow();
			break;

		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
