/*
 * Handles a click on a video set card. It records the clicked card as the adapter's current card,
 * then notifies onVideoSetAdapterListener with the item's vod id, title, share url and image url.
 */
package wd.android.app.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.ui.card.VideoSetBaseCard;

class VideoSetItemClickListener implements VideoSetBaseCard.OnItemClickListener {
    final TestVideoSetBottomComFragmentAdapter adapter;
    VideoSetItemClickListener(TestVideoSetBottomComFragmentAdapter adapter) {
        this.adapter=adapter;
    }
    @Override
    public void onItemClick(View view, int position, VideoSetCardComInfo info) {
        // The view must be a VideoSetBaseCard. It is stored on every click, even when the listener
        // is not notified.
        adapter.currentCard = (VideoSetBaseCard) view;
        // The listener is not notified when the clicked vod id equals adapter.vodId.
        // TextUtils.equals treats two nulls as equal, so two null ids also count as a match.
        if (adapter.onVideoSetAdapterListener != null && !TextUtils.equals(info.getVodId(), adapter.vodId)) {
            adapter.onVideoSetAdapterListener.onItemClick(view, info.getVodId(), info.getTitle(), info.getShareUrl(), info.getImgUrl());
        }
    }
}
