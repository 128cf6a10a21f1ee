/*
 * Retries the featured page on click with the same steps as a pull-down refresh. It clears the
 * loaded flag, restores the refresh mode when the view exists, resets the refresh flag and
 * requests the columns again. All of this happens between the click trace enter and exit calls.
 */
package wd.android.app.ui.fragment;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LanmuJingxuanRetryClickListener implements View.OnClickListener {

	final LanmuJingxuanFragment fragment;
	
	LanmuJingxuanRetryClickListener(LanmuJingxuanFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		fragment.dataLoaded = false;
		if (fragment.refreshView != null) {
			fragment.refreshView.setMode(fragment.refreshMode);
		}
		fragment.presenter.resetFreshFlag();
		fragment.presenter.getJingXuanColumns(true, false);
		NBSEventTraceEngine.onClickEventExit();
	}

}
