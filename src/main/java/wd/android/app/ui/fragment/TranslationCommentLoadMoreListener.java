/*
 * Fetches more comments when the list reaches its end, keyed by the app and item id of the
 * fragment's details data. No page number is passed from here.
 */
package wd.android.app.ui.fragment;

import com.handmark.pulltorefresh.library.XRecyclerView;

class TranslationCommentLoadMoreListener implements XRecyclerView.OnLoadMoreListener {
    final TranslationHuatiCommentFragment fragment;

    TranslationCommentLoadMoreListener(TranslationHuatiCommentFragment translationHuatiCommentFragment) {
        this.fragment = translationHuatiCommentFragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.presenter.loadMoreData(this.fragment.detailsData.getApp(), this.fragment.detailsData.getItemid());
    }
}
