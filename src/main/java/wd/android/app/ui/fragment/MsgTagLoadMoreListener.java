/*
 * Forwards the message-tag list's load-more request to the presenter, which fetches the next page.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.XRecyclerView;

class MsgTagLoadMoreListener implements XRecyclerView.OnLoadMoreListener {
        final VideoHuDongLiveRightMsgTagFragment fragment;

        MsgTagLoadMoreListener(VideoHuDongLiveRightMsgTagFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            fragment.presenter.loadMoreData();
        }
    }
