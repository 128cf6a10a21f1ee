/*
 * Loads the next page of a column list when the recycler view asks for more, by handing the
 * fragment's channels object to the presenter. Nothing is requested while channels is null.
 */
package wd.android.app.ui.fragment;

import android.util.Log;

import com.handmark.pulltorefresh.library.XRecyclerView;

class LanmuBaseLoadMoreListener implements XRecyclerView.OnLoadMoreListener {

	final LanmuBaseFragment fragment;
	
	LanmuBaseLoadMoreListener(LanmuBaseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onLoadMore() {
		Log.d("qwt", fragment. tag + "onPullUpToRefresh");
		if (fragment. channels != null) {
			String requestURL = fragment. channels.getRequestURL();
			fragment. channels.setRequestURL(requestURL);
			fragment.presenter.loadMoreData(fragment. channels);
		}
	}

}
