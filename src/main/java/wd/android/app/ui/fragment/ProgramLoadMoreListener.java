/*
 * Relays the XRecyclerView load-more event to LiveProgramFragment's presenter by calling
 * loadMoreProgram with the fragment's current channelId.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.XRecyclerView;

class ProgramLoadMoreListener implements XRecyclerView.OnLoadMoreListener {
    final LiveProgramFragment fragment;

    ProgramLoadMoreListener(LiveProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.presenter.loadMoreProgram(this.fragment.channelId);
    }
}
