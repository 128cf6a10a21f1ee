/*
 * Handles the time-shift bar of the VideoHuDongLiveFragment's player: returning to live, or
 * playing back from a chosen time up to the end of a programme.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.custom.view.TimeShiftView;

class VideoHuDongLiveTimeShiftClickListener implements TimeShiftView.OnTimeShiftViewClickListener {

    VideoHuDongLiveTimeShiftClickListener(VideoHuDongLiveFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveFragment fragment;

    @Override
    public void onClickLive() {
        // Same order as onBackLive: flag 101, reset, position zero, then the same info object
        // played again.
        fragment.cboxVideoView.getCurrentPlayVideoInfo().setFlag(101);
        fragment.cboxVideoView.reset();
        fragment.cboxVideoView.getCurrentPlayVideoInfo().setPlayPosition(0L);
        fragment.cboxVideoView.playVideoInfo(fragment.cboxVideoView.getCurrentPlayVideoInfo());
    }

    @Override
    public void onClickBack(long backTime ,LiveProgramListInfo info) {
        PlayVideoInfo playVideoInfo= fragment.cboxVideoView.getCurrentPlayVideoInfo();
        // The back address is filled from hls4 only while it is empty. getNextTargetPlayVideoInfo
        // uses flv4, so whichever runs first sets it.
        if (TextUtils.isEmpty(playVideoInfo.getBackFlv())&& playVideoInfo.getLiveVdnInfo()!=null
                && playVideoInfo.getLiveVdnInfo().getHls_url()!=null)  {
            playVideoInfo.setBackFlv(playVideoInfo.getLiveVdnInfo().getHls_url().getHls4());
        }
        fragment.cboxVideoView.setEnableBackgroundPlay(false);
        // backTime is stored in the same units as the programme st values; below, it is multiplied
        // by 1000 just as the schedule search scales st.
        playVideoInfo.setBackSTime(backTime + "");
        playVideoInfo.setBackETime(info.getEt());
        playVideoInfo.setFlag(104);

        fragment.cboxVideoView.playVideoInfo(playVideoInfo);
        // Keeping createdTime in step lets getNextTargetPlayVideoInfo find the programme that
        // holds backTime; a backTime of 1500 becomes 1500000.
        fragment.createdTime = backTime*1000L;
    }
}
