/*
 * Forwards the topic-tag list's load-more request to the presenter, which fetches the next page of
 * topic messages.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.XRecyclerView;

class TopicTagLoadMoreListener implements XRecyclerView.OnLoadMoreListener {
        final VideoHuDongLiveRightTopicTagFragment fragment;

        TopicTagLoadMoreListener(VideoHuDongLiveRightTopicTagFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            fragment.presenter.loadMoreData();
        }
    }
