/*
 * Handles pull-to-refresh for the comment list. It empties the shown comments, resets the
 * presenter and then loads comments again for the same app and item id.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.XRecyclerView;

class TranslationCommentRefreshListener implements PullToRefreshBase.OnRefreshListener<XRecyclerView> {
    final TranslationHuatiCommentFragment fragment;

    TranslationCommentRefreshListener(TranslationHuatiCommentFragment translationHuatiCommentFragment) {
        this.fragment = translationHuatiCommentFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Clearing the list before the reset and reload keeps the old comments from being mixed
        // with the newly loaded ones.
        this.fragment.commentList.clear();
        this.fragment.presenter.reset();
        this.fragment.presenter.loadData(this.fragment.detailsData.getApp(), this.fragment.detailsData.getItemid());
    }
}
