/*
 * Load-more callback for a VideoSetRightTuiJianChildComFragment's list: when the XRecyclerView
 * asks for more items, it calls loadMoreData on the fragment's presenter.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.XRecyclerView;

class VideoSetRightLoadMoreListener implements XRecyclerView.OnLoadMoreListener{
    final VideoSetRightTuiJianChildComFragment videoSetRightFragment;

    VideoSetRightLoadMoreListener(VideoSetRightTuiJianChildComFragment videoSetRightFragment){
        this.videoSetRightFragment=videoSetRightFragment;
    }

    @Override
    public void onLoadMore() {
        videoSetRightFragment.presenter.loadMoreData();
    }
}
