/*
 * Closes the video error dialog when its close view is clicked, calling dismiss between the trace
 * engine's enter and exit calls. No listener is told about the close.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoErrorDialogCloseListener implements View.OnClickListener {

	final VideoErrorDialog dialog;

	VideoErrorDialogCloseListener(VideoErrorDialog videoErrorDialog) {
		dialog = videoErrorDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}
