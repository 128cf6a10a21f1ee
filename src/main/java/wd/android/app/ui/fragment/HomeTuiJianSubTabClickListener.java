/*
 * Clicking the view asks the recommend fragment's presenter to request sub-tab data again. The
 * request sits between the click trace enter and exit calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HomeTuiJianSubTabClickListener implements View.OnClickListener {

	final HomeTuiJianFragment fragment;
	
	HomeTuiJianSubTabClickListener(HomeTuiJianFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		fragment.presenter.requestSubTabData();
		NBSEventTraceEngine.onClickEventExit();
	}

}
