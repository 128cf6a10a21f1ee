/*
 * Closes the bottom more dialog on a click of its close view, with dismiss placed between the
 * trace engine's enter and exit calls. No callback is made to any dialog listener.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoSetBottomMoreCloseListener implements View.OnClickListener {

	final VideoSetBottomMoreDialog dialog;

	VideoSetBottomMoreCloseListener(VideoSetBottomMoreDialog videoSetBottomMoreDialog) {
		dialog = videoSetBottomMoreDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}
