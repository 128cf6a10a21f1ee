/*
 * Handles pull-to-refresh on the topic-tag list. It stops the refresh indicator at once, scrolls
 * to the top when rows exist and reloads from the first page for liveId.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class TopicTagRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView> {
        final VideoHuDongLiveRightTopicTagFragment fragment;

        TopicTagRefreshListener(VideoHuDongLiveRightTopicTagFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
            fragment.stopRefresh();
            if (fragment.adapter.getItemCount() > 0) {
                // Guarded by the item count, because an empty list has no position 0 to scroll to.
                fragment.layoutManager.scrollToPositionWithOffset(0, 0);
            }
            fragment.presenter.loadData(fragment.liveId);
        }
    }
