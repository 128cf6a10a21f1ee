/*
 * Reloads the live chat on pull-to-refresh. It resets the presenter first and then loads data for
 * the fragment's channel id, so the load starts from reset presenter state.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class LiveChatRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView> {

	final LiveChatFragment fragment;
	
	LiveChatRefreshListener(LiveChatFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
		fragment. presenter.reset();
		fragment. presenter.loadData(fragment. channelId);
	}

}
