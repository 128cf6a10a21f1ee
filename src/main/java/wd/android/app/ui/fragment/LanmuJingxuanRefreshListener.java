/*
 * Reacts to both pull directions of the featured list. Pulling down clears the loaded flag,
 * restores the fragment's refresh mode, resets the presenter's refresh flag and requests the
 * featured columns again. Pulling up, when tab channels exist, only writes the request URL back
 * and clears the loaded flag, without calling the presenter.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.util.util.MyLog;

class LanmuJingxuanRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

	final LanmuJingxuanFragment fragment;
	
	LanmuJingxuanRefreshListener(LanmuJingxuanFragment fragment) {
		this.fragment = fragment;
	}
	
	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		fragment.dataLoaded = false;
		if (fragment.refreshView != null) {
			fragment.refreshView.setMode(fragment.refreshMode);
		}
		fragment.presenter.resetFreshFlag();
		fragment.presenter.getJingXuanColumns(true, false);
	}

	// 上拉加载更多
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		if (fragment.tabChannels != null) {
			String requestURL = fragment.tabChannels.getRequestURL();
			fragment.tabChannels.setRequestURL(requestURL);
			MyLog.d("== devuser 20160922 开始取下一页数据!");
			fragment.dataLoaded = false;
		}
		
	}

}
