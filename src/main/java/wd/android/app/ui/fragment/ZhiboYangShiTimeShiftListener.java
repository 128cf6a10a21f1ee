/*
 * Passes time-shift view clicks to the CCTV live fragment: a back click replays a program at a
 * given time and a live click restarts from the start.
 */
package wd.android.app.ui.fragment;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.custom.view.TimeShiftView;

/**
 * 时移点击监听事件
 */
class ZhiboYangShiTimeShiftListener implements TimeShiftView.OnTimeShiftViewClickListener {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiTimeShiftListener(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public void onClickBack(long time, LiveProgramListInfo program) {
        // The clicked time and program are combined with the info the video view is playing now.
        zhiboYangShiFragment.playBackProgram(time, zhiboYangShiFragment.videoView.getCurrentPlayVideoInfo(), program);
    }

    @Override
    public void onClickLive() {
        // This is the same call the program list makes for a live item.
        zhiboYangShiFragment.playFromStart(zhiboYangShiFragment.videoView.getCurrentPlayVideoInfo());
    }
}
