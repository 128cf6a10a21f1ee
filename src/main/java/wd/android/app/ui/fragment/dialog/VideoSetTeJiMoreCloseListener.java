/*
 * Closes the TeJi more dialog when its close view is clicked, calling dismiss between the trace
 * engine's enter and exit calls. No listener callback follows the close.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoSetTeJiMoreCloseListener implements View.OnClickListener {

	final VideoSetTeJiMoreDialog dialog;

	VideoSetTeJiMoreCloseListener(VideoSetTeJiMoreDialog videoSetTeJiMoreDialog) {
		dialog = videoSetTeJiMoreDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}
