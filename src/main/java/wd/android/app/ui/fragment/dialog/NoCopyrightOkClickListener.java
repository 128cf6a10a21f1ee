package wd.android.app.ui.fragment.dialog;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NoCopyrightOkClickListener implements View.OnClickListener
{
	final NoCopyrightDialog dialog;

	NoCopyrightOkClickListener(NoCopyrightDialog dialog)
	{
		this.dialog = dialog;
	}

	/**
	 * OK behaves exactly like close: it dismisses and reports nothing back, between the paired
	 * trace calls.
	 */
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}
