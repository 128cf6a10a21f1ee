/*
 * Handles pull-to-refresh for the recommendation list of VideoSetRightTuiJianChildComFragment:
 * each pull drives the fragment's presenter directly, reading the fragment's package fields.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class VideoSetRightTuiJianRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView>{
    final VideoSetRightTuiJianChildComFragment videoSetRightFragment;

    VideoSetRightTuiJianRefreshListener(VideoSetRightTuiJianChildComFragment videoSetRightFragment){
        this.videoSetRightFragment=videoSetRightFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // The presenter is reset before reloading. The reload uses the fragment's current detail
        // info and item id, so both must be set before a refresh.
        videoSetRightFragment.presenter.reset();
        videoSetRightFragment.presenter.loadData(videoSetRightFragment.videoSetDetailInfo,videoSetRightFragment.itemId);
    }
}
