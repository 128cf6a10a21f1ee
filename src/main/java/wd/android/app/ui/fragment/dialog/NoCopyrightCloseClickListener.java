package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NoCopyrightCloseClickListener implements View.OnClickListener
{
	final NoCopyrightDialog dialog;

	NoCopyrightCloseClickListener(NoCopyrightDialog dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * Close only dismisses; the trace enter and exit calls must stay paired around the handler
	 * body.
	 */
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
