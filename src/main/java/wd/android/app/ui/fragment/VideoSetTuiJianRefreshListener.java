/*
 * Pull-to-refresh callback for a VideoSetTuiJianFragment: a pull gesture reloads the list by
 * passing the fragment's rightInfo to presenter.loadData.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class VideoSetTuiJianRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView> {
    final VideoSetTuiJianFragment videoSetTuiJianFragment;

    VideoSetTuiJianRefreshListener(VideoSetTuiJianFragment videoSetTuiJianFragment){
        this.videoSetTuiJianFragment=videoSetTuiJianFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // rightInfo is read when the refresh fires, so each refresh uses whatever value the
        // fragment holds at that moment.
        videoSetTuiJianFragment.presenter.loadData(videoSetTuiJianFragment.rightInfo);
    }
}
