/*
 * Handles both pull directions of the common root list. Pulling down clears the loaded flag,
 * restores the refresh mode, resets the presenter's refresh flag and reloads the channel data.
 * Pulling up resolves the next request URL and loads with it, or ends the refresh when there is
 * none.
 */
package wd.android.app.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import wd.android.util.util.MyLog;

/**
 * PullToRefreshView刷新
 */
class CommonRootRefreshListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {

    final MyCommonRootFragment commonFragment;

    CommonRootRefreshListener(MyCommonRootFragment _v) {
        this.commonFragment = _v;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // The loaded flag is cleared before the request so that the new response can set it again.
        commonFragment.dataLoaded = false; //重置加载到数据标识

        if (commonFragment.pullToRefreshView != null) {
            // The mode is restored from freshMode, with a guard for a null view.
            commonFragment.pullToRefreshView.setMode(commonFragment.freshMode);
        }

        //重置重刷数据标识
        commonFragment.presenter.resetFreshFlag();

        // The flags are (true, false) for pull-down; pull-up passes them the other way round.
        commonFragment.presenter.loadHomeChannelData(commonFragment.tabChannels, true, false);//下拉刷新
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // While tabChannels is null, a pull-up triggers nothing here.
        if (commonFragment.tabChannels != null) {
            String requestURL = commonFragment.resolveRequestUrl();
            // A null or empty URL from resolveRequestUrl ends the pull-up without sending a
            // request.
            if (TextUtils.isEmpty(requestURL)) {
                commonFragment.pullToRefreshView.onRefreshComplete();
            }
            else {
                // The URL is written onto tabChannels, the object then passed to
                // loadHomeChannelData.
                commonFragment.tabChannels.setRequestURL(requestURL);
                MyLog.d("== dana 20160922 开始取下一页数据,requestURL=" + requestURL);

                // The same flag resets as pull-down, but done only when a URL exists.
                commonFragment.dataLoaded = false; //重置加载到数据标识

                //重置重刷数据标识
                commonFragment.presenter.resetFreshFlag();

                commonFragment.presenter.loadHomeChannelData(commonFragment.tabChannels, false, true);//上拉刷新
            }
        }

    }
}
