/*
 * Handles a click on the recommend page's tab management view. It first resets that view's
 * background, even when there are no tabs. It then records the tab the pager is showing as the
 * fragment's current tab. Finally it opens the channel management activity with that tab,
 * expecting a result.
 */
package wd.android.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.TuiJianTabInfo;
import wd.android.app.ui.activity.ChannelMgrActivity;

@NBSInstrumented
class HomeTuiJianChannelMgrClickListener implements View.OnClickListener {

	final HomeTuiJianFragment fragment;
	
	HomeTuiJianChannelMgrClickListener(HomeTuiJianFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		fragment.tabManagementView.setBackgroundResource(R.drawable.tuijian_selector_n);
		// With no tabs there is nothing to manage, and the trace exit call is still made so that
		// every enter call is paired with an exit.
		if (fragment. tabs == null || fragment. tabs.size() < 1) {
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		// Without a pager, currentTab keeps whatever value it already held, and that value is what
		// the intent carries.
		if(fragment. viewPager != null) {
			fragment. currentTab = fragment.tabs.get(fragment. viewPager
					.getCurrentItem());
		}

		Intent itialFavorite = new Intent(fragment.getContext(),
				ChannelMgrActivity.class);
		itialFavorite.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		itialFavorite.putExtra("TuiJianTabInfo", fragment.currentTab);

		fragment.getActivity().startActivityForResult(itialFavorite, 100);
		NBSEventTraceEngine.onClickEventExit();
	}

}
