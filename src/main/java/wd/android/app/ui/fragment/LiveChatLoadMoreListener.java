/*
 * Asks the presenter for more chat messages for the fragment's guest data whenever the chat list
 * requests a load-more.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.XRecyclerView;

class LiveChatLoadMoreListener implements XRecyclerView.OnLoadMoreListener {

	final LiveChatFragment fragment;
	
	LiveChatLoadMoreListener(LiveChatFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onLoadMore() {
		fragment.presenter.loadMoreChat(fragment. guestData);
	}

}
