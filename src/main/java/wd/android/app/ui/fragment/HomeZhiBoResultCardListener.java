/*
 * Retries loading when the result card is clicked. The live home fragment's presenter first resets
 * its refresh flag and then requests sub-tab data again, between the click trace enter and exit
 * calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.ui.card.ResultCard;

@NBSInstrumented
class HomeZhiBoResultCardListener implements ResultCard.OnResultCardListener {

	final HomeZhiBoFragment fragment;
	
	HomeZhiBoResultCardListener(HomeZhiBoFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		fragment.presenter.resetFreshFlag();
		fragment.presenter.requesSubTabData();
		NBSEventTraceEngine.onClickEventExit();
	}

}
