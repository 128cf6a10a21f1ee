/*
 * Handles the live tab fragment's buttons. Collect updates storage and the player's collect state,
 * shows a card and records an analytics event. The listen button switches the player between
 * listening and watching, and share delegates to the fragment.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;

import cn.solnemex.R;

import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;

class VideoLiveTabListener implements VideoLiveTabFragment.OnVideoLiveTabFragmentListener {

    final VideoLiveFragment fragment;

    VideoLiveTabListener(VideoLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCollectClick(boolean isCollect) {
        // Mirrors the player's collect handler, except that it updates the player's collect state
        // rather than the tab's button.
        fragment.updateCollect(isCollect);
        fragment.videoView.setCollect(isCollect);

        if (isCollect)
            fragment.showPostCardDialog(fragment.mActivity.getString(R.string.text_collect_save));
        else
            fragment.showPostCardDialog(fragment.mActivity.getString(R.string.text_collect_delete));

        String contentId = "", title = "";
        if (fragment.videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(fragment.videoView.getCurrentPlayVideoInfo().getChannelP2P())) {
            contentId = fragment.videoView.getCurrentPlayVideoInfo().getChannelP2P();
        }
        if (fragment.videoView.getCurrentPlayVideoInfo() != null && !TextUtils.isEmpty(fragment.videoView.getCurrentPlayVideoInfo().getTitle())) {
            title = fragment.videoView.getCurrentPlayVideoInfo().getTitle();
        }
        String position = "";
        // Replay is detected through a non-null currentProgram, which sets the position label.
        if (fragment.currentProgram != null) {
            position = "回看";
        }
        PairAttr paiAttr = PairAttr.create().setPage("直播底层页").setColumn("").setPosition(position).setType("收藏").setContentID(contentId);
        CBoxAppAgent.onEvent(fragment.mActivity, title,paiAttr);
    }

    @Override
    public void onListenerTvClick(boolean isClick) {

        // True switches the player to listening, and false switches it back to watching.
        if (isClick)
            fragment.videoView.listenerTV();
        else
            fragment.videoView.watchTV();
    }

    @Override
    public void onShareClick() {
        fragment.share();
    }


}
