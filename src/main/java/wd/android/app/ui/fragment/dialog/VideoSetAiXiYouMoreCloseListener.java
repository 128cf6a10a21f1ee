/*
 * Dismisses the AiXiYou more dialog when its close view is clicked. The dismiss call is wrapped in
 * the trace engine's enter and exit calls, and no listener hears about the close.
 */
package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VideoSetAiXiYouMoreCloseListener implements View.OnClickListener {

	final VideoSetAiXiYouMoreDialog dialog;

	VideoSetAiXiYouMoreCloseListener(VideoSetAiXiYouMoreDialog videoSetAiXiYouMoreDialog) {
		dialog = videoSetAiXiYouMoreDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}
