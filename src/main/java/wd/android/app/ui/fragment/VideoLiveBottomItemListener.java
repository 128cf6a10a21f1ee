/*
 * Handles the live bottom bar: replaying a program, returning to live, and filling in the channel
 * name once it is known. currentProgram is set on replay and cleared on live, and the collect
 * analytics read it.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.player.bean.PlayVideoHelper;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.util.util.MyLog;

class VideoLiveBottomItemListener implements VideoLiveBottomItemFragment.OnVideoLiveBottomItemFragmentListener {

    final VideoLiveFragment fragment;

    VideoLiveBottomItemListener(VideoLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick(LiveProgramListInfo program) {
        fragment.currentProgram = program;
        fragment.playBackProgram(program);
    }

    @Override
    public void onLiveClick() {
        fragment.currentProgram = null;
        fragment.playVideo(fragment.videoView.getCurrentPlayVideoInfo());
    }

    @Override
    public void refreshChannelName(String channelName) {
        // Runs only while the live detail has no title, so the first name fills it and later calls
        // do nothing. An empty name falls back to the fragment's title.
        if (TextUtils.isEmpty(fragment.liveDetail.getTitle())) {
            if (!TextUtils.isEmpty(channelName)) {
                fragment.liveDetail.setTitle(channelName);
            } else {
                fragment.liveDetail.setTitle(fragment.title);
            }
            MyLog.e("channelName = " + channelName);
            fragment.isLiveChecked = fragment.isCollected();

            String p2pUrl = fragment.liveDetail.getP2pUrl();
            // A missing p2p address is built from a fixed prefix plus the channel id and stored
            // back on the live detail, so later reads reuse it.
            if (TextUtils.isEmpty(p2pUrl)) {
                p2pUrl = "pa://cctv_p2p_hd" + fragment.liveDetail.getChannelId();
                fragment.liveDetail.setP2pUrl(p2pUrl);
            }

            // The title set above is used to build the live play info, and then playback starts
            // and the collect state is pushed to the player and the tab.
            PlayVideoInfo playVideoInfo = PlayVideoHelper.getLive(fragment.liveDetail.getTitle(), fragment.liveDetail.getChannelId(), p2pUrl);
            playVideoInfo.iBreadcrumb = fragment.liveDetail.getBreadcrumb();
            MyLog.e("直播面包屑：" + fragment.liveDetail.getBreadcrumb());
            fragment.videoView.playVideoInfo(playVideoInfo);
            fragment.videoView.setCollect(fragment.isLiveChecked);
            fragment.tabFragment.setCollectBtnState(fragment.isCollected());
        }
    }
}
