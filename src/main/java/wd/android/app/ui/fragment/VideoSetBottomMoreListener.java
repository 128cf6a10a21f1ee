/*
 * Handles the more button of a video set row by opening the fragment's more dialog with the row's
 * data, cid and set; the position argument is not used.
 */
package wd.android.app.ui.fragment;

import java.util.List;

import wd.android.app.bean.VideoSetCardComInfo;
import wd.android.app.ui.holder.VideoSetBaseViewHolder;

class VideoSetBottomMoreListener implements VideoSetBaseViewHolder.OnVideoSetBaseViewHolderMoreListener {
    final VideoSetBottomFragment fragment;

    VideoSetBottomMoreListener(VideoSetBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreClick(int position, List<VideoSetCardComInfo> datas, String cid, String set) {
        fragment.showMoreDialog(datas, cid, set);
    }
}
