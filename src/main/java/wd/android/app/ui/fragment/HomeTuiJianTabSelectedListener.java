/*
 * Keeps the recommend page's pager in step with its tab layout. Selecting a tab moves the pager to
 * the same position and logs a click event on the recommend page under that tab's title. Unselect
 * and reselect do nothing.
 */
package wd.android.app.ui.fragment;

import android.app.Activity;
import android.supports.design.widget.TabLayout;

import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

class HomeTuiJianTabSelectedListener implements TabLayout.OnTabSelectedListener {

	final HomeTuiJianFragment fragment;
	
	HomeTuiJianTabSelectedListener(HomeTuiJianFragment fragment) {
		this.fragment =fragment;
	}
	
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		int tabPosition = tab.getPosition();
		fragment. viewPager.setCurrentItem(tabPosition);

		PairAttr pair = PairAttr
				.create().setPage("推荐").setType("点击");
		// Assumes the context is an Activity and that fragment.tabs has an entry at the selected
		// position.
		CBoxAppAgent.onEvent((Activity)fragment. getContext(),
				fragment.tabs.get(tab.getPosition()).getTitle(), pair);
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
