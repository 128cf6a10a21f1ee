/*
 * Handles a tap on a video set item. The tapped vod id is stored on the fragment and the adapter,
 * the list is redrawn, and then the tap is forwarded to the outer click listener.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.ui.holder.VideoSetBaseViewHolder;

class VideoSetBottomItemListener implements VideoSetBaseViewHolder.OnVideoSetBaseViewHolderClickListener {
    final VideoSetBottomFragment fragment;

    VideoSetBottomItemListener(VideoSetBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(VideoSetCardComInfo info, String cId) {
        fragment.vodId = info.getVodId();
        fragment.adapter.setVodId(info.getVodId());
        // Every row is rebound so that it reflects the new vod id before the tap is forwarded.
        fragment.adapter.notifyDataSetChanged();
        if (fragment.clickListener != null) {
            fragment.clickListener.onItemClick(info, cId);
        }
    }
}
