/*
 * Bridges the CCTV live player's callbacks to the fragment. It picks the next program to replay
 * from the program list, tracks the play time from what is playing, switches the layout between
 * full and half screen, and passes the collect, share and DLNA actions to the fragment. The
 * fragment's currentTime is shared state here: getNextTargetPlayVideoInfo reads it to find the
 * current program and moves it to the next program's start, and onCurrentPlayVideoInfo sets it
 * from the info that is playing.
 */
package wd.android.app.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.player.SimpleOnCBoxVideoViewListeners;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.utils.TimeUtils;
import wd.android.util.util.MyLog;

/**
 * 视频播放快捷监听事件
 */
class ZhiboYangShiPlayerListener extends SimpleOnCBoxVideoViewListeners {

    final ZhiboYangShiFragment zhiboYangShiFragment;

    ZhiboYangShiPlayerListener(ZhiboYangShiFragment zhiboYangShiFragment) {
        this.zhiboYangShiFragment = zhiboYangShiFragment;
    }

    @Override
    public PlayVideoInfo getNextTargetPlayVideoInfo() {
        MyLog.e("mCurrentPlayTime = " + zhiboYangShiFragment.currentTime);
        MyLog.e("mLiveProgramListInfoList = " + (zhiboYangShiFragment.programList == null ? "null" : String.valueOf(zhiboYangShiFragment.programList.size())));
        // An empty or null program list gives null, so there is no next item.
        if (zhiboYangShiFragment.programList != null && zhiboYangShiFragment.programList.size() >= 1) {
            int position = -1;
            for (int i = 0; i < zhiboYangShiFragment.programList.size(); i++) {
                LiveProgramListInfo programListInfo = zhiboYangShiFragment.programList.get(i);
                // st and et are in seconds and are multiplied by 1000 to compare with currentTime
                // in milliseconds.
                long startTime = Utility.getLongFromString(programListInfo.getSt()) * 1000;
                long endTime = Utility.getLongFromString(programListInfo.getEt()) * 1000;
                // The range is start-inclusive and end-exclusive, and the first match wins.
                // Example: programs at 1000–2000 and 2000–3000 seconds with currentTime 2,000,000
                // ms pick index 1, not 0.
                boolean isCurrent = zhiboYangShiFragment.currentTime >= startTime && zhiboYangShiFragment.currentTime < endTime;
                if (isCurrent) {
                    position = i;
                    break;
                }
            }
            MyLog.e("position = " + position);
            // A next item exists only when a program matched and is not the last one; otherwise
            // null is returned.
            if (position > -1 && (position + 1) < zhiboYangShiFragment.programList.size()) {
                LiveProgramListInfo backprogramListInfo = zhiboYangShiFragment.programList.get(position + 1);
                PlayVideoInfo tempPlayVideoInfo = zhiboYangShiFragment.videoView.getCurrentPlayVideoInfo();

                // When the info has no back URL, its HLS stream's hls4 address is used, provided
                // the live VDN info and its HLS URL exist.
                if (TextUtils.isEmpty(tempPlayVideoInfo.getBackFlv()) && tempPlayVideoInfo.getLiveVdnInfo() != null && tempPlayVideoInfo.getLiveVdnInfo().getHls_url() != null) {
                    tempPlayVideoInfo.setBackFlv(tempPlayVideoInfo.getLiveVdnInfo().getHls_url().getHls4());
                }
                // Background play is turned off before the item is prepared for replay.
                zhiboYangShiFragment.videoView.setEnableBackgroundPlay(false);
                tempPlayVideoInfo.setBackSTime(backprogramListInfo.getSt());
                tempPlayVideoInfo.setBackETime(backprogramListInfo.getEt());
                // Flag 104 is the same value that onCurrentPlayVideoInfo reads to take the time
                // from the back start.
                tempPlayVideoInfo.setFlag(104);
                long startTime = Utility.getLongFromString(backprogramListInfo.getSt()) * 1000;
                // currentTime moves to the next program's start. Example: next st 2000 sets
                // 2,000,000 ms, so the next call finds that program and moves one further.
                zhiboYangShiFragment.setCurrentTime(startTime);
                return tempPlayVideoInfo;
            }
        }
        return null;
    }

    @Override
    public void onBackLive(PlayVideoInfo mPlayVideoInfo) {
        zhiboYangShiFragment.videoView.playVideoInfo(mPlayVideoInfo);
    }

    @Override
    public void onChangeLiveBack(PlayVideoInfo mPlayVideoInfo) {
        // Background play is turned off before the switch, as in getNextTargetPlayVideoInfo.
        zhiboYangShiFragment.videoView.setEnableBackgroundPlay(false);
        zhiboYangShiFragment.videoView.playVideoInfo(mPlayVideoInfo);
    }

    @Override
    public void onCollectClick(View collectView, boolean isCollect) {
        zhiboYangShiFragment.toggleCollect();
    }

    @Override
    public void onCurrentPlayVideoInfo(PlayVideoInfo mPlayVideoInfo) {
        // Flags other than 101, 104 and 105 leave the time at 0.
        long currentTime = 0;
        if(mPlayVideoInfo != null){
            if((mPlayVideoInfo.getFlag() == 105 || mPlayVideoInfo.getFlag() == 104)){
                // For flags 104 and 105 the time is the back start in seconds × 1000; for 101 it
                // is the clock time.
                currentTime =  Utility.getLongFromString(mPlayVideoInfo.getBackSTime()) * 1000;
            }else if(mPlayVideoInfo.getFlag() == 101){
                currentTime = TimeUtils.currentTimeMillis();
            }
            // The view is locked only while windowed; onFullScreenSwitch unlocks it in full
            // screen.
            if(!zhiboYangShiFragment.videoView.isFullScreen()){
                zhiboYangShiFragment.videoView.setLocking(true);
            }
            zhiboYangShiFragment.setCurrentTime(currentTime);
        }
    }

    @Override
    public void onDLNAClick(View dlnaView, PlayVideoInfo mPlayVideoInfo) {
       zhiboYangShiFragment.showDlnaDialog(mPlayVideoInfo);
    }

    @Override
    public void onFullScreenSwitch(boolean fullscreen) {
        // Entering full screen removes the padding, hides the bottom list, shows the back view and
        // lets the video take events without the lock.
        if (fullscreen) {
            if (zhiboYangShiFragment.fragmentListener != null) {
                zhiboYangShiFragment.fragmentListener.onClickFullScreen();
            }
            zhiboYangShiFragment.backView.setVisibility(View.VISIBLE);
            zhiboYangShiFragment.rootLayout.setPadding(0, 0, 0, 0);
            zhiboYangShiFragment.bottomRecyclerView.setVisibility(View.GONE);
            zhiboYangShiFragment.refreshScrollView.setPadding(0, 0, 0, 0);

            zhiboYangShiFragment.videoView.setObtainEvent(true);
            zhiboYangShiFragment.videoView.setLocking(false);
        } else {
            if (zhiboYangShiFragment.fragmentListener != null) {
                zhiboYangShiFragment.fragmentListener.onClickHalfScreen();
            }
            zhiboYangShiFragment.backView.setVisibility(View.GONE);
            zhiboYangShiFragment.bottomRecyclerView.setVisibility(View.VISIBLE);
            // The half-screen padding of 36, converted to pixels, is put back on the root layout's
            // top and on the scroll view's sides.
            zhiboYangShiFragment.rootLayout.setPadding(0, ScreenUtils.toPx(36), 0, 0);
            zhiboYangShiFragment.refreshScrollView.setPadding(ScreenUtils.toPx(36), 0, ScreenUtils.toPx(36), 0);

            zhiboYangShiFragment.videoView.setObtainEvent(false);
            zhiboYangShiFragment.videoView.setLocking(true);
        }
    }

    @Override
    public void onMenuClick(View menuView, boolean isMenu, PlayVideoInfo mPlayVideoInfo) {

    }

    @Override
    public void onMediaControllerHide() {
        super.onMediaControllerHide();
        // The share popup is closed with the controller only in full screen; when windowed it
        // stays open.
        if (zhiboYangShiFragment.videoView.isFullScreen()) {
            if (zhiboYangShiFragment.sharePopupWindow != null
                    && zhiboYangShiFragment.sharePopupWindow.isShowing()) {
                zhiboYangShiFragment.sharePopupWindow.dismiss();
            }
        }
    }

    @Override
    public void onShareClick(View shareView) {
        zhiboYangShiFragment.shareLive();
    }
}
