/*
 * Pull-to-refresh handler for the history dialog: a logged-in user gets a presenter refresh;
 * otherwise the pull view is told the refresh is complete so it leaves the refreshing state.
 */
package wd.android.app.ui.fragment.dialog;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.app.helper.LoginHelper;

class HistoryRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {

	final HistoryDialog outerDialog;

	HistoryRefreshListener(HistoryDialog dialog) {
		outerDialog = dialog;
	}

	@Override
	public void onRefresh(PullToRefreshBase<RecyclerView> pulltorefreshbase) {
		String seq = LoginHelper.getInstance().getLoginRes().user_seq_id;
		if (LoginHelper.getInstance().isLoginSuccess()) {
			outerDialog.recordPresenter.refresh();
		} else {
			outerDialog.refreshView.onRefreshComplete();
		}
	}
}
