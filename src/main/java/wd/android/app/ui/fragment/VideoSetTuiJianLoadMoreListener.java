/*
 * Load-more callback for a VideoSetTuiJianFragment's list: when the XRecyclerView asks for more
 * items, it calls loadMoreData on the fragment's presenter.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.XRecyclerView;

class VideoSetTuiJianLoadMoreListener implements XRecyclerView.OnLoadMoreListener{
    final VideoSetTuiJianFragment videoSetTuiJianFragment;

    VideoSetTuiJianLoadMoreListener(VideoSetTuiJianFragment videoSetTuiJianFragment){
        this.videoSetTuiJianFragment=videoSetTuiJianFragment;
    }

    @Override
    public void onLoadMore() {
        videoSetTuiJianFragment.presenter.loadMoreData();
    }
}
