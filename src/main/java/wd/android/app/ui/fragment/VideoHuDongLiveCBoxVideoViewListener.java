/*
 * Handles the player events of a VideoHuDongLiveFragment. It chains to the next programme of a
 * time-shift schedule, saves playback positions, returns to live and lays the player out for full
 * screen. It also keeps the menu dialog and share popup in step with the controller. It reads and
 * writes fragment state directly, mainly programList and createdTime; the time-shift click
 * listener also changes createdTime.
 */
package wd.android.app.ui.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import wd.android.app.bean.LiveProgramListInfo;
import wd.android.app.helper.RecordHelper;
import wd.android.app.player.SimpleOnCBoxVideoViewListeners;
import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.util.util.MyLog;

class VideoHuDongLiveCBoxVideoViewListener extends SimpleOnCBoxVideoViewListeners {

    VideoHuDongLiveCBoxVideoViewListener(VideoHuDongLiveFragment fragment) {
        this.fragment = fragment;
    }

    final VideoHuDongLiveFragment fragment;

    @Override
    public PlayVideoInfo getNextTargetPlayVideoInfo() {
        // A missing or empty schedule leaves nothing to chain to.
        if (fragment.programList == null || fragment.programList.size() < 1) {
            return null;
        }

        MyLog.e("mCurrentPlayTime = " + fragment.createdTime);
        MyLog.e("mLiveProgramListInfoList = " + fragment.programList.size());
        int position = -1;

        // createdTime is the play time that the search looks up, compared against st and et after
        // both are multiplied by 1000.
        long now = fragment.createdTime;

        for (int i = 0; i < fragment.programList.size(); i++) {
            LiveProgramListInfo liveProgramListInfo = fragment.programList.get(i);
            // Schedule times arrive as strings and are scaled by 1000, so "1500" becomes 1500000,
            // to match createdTime.
            long startTime = Utility.getLongFromString(liveProgramListInfo.getSt()) * 1000;
            long endTime = Utility.getLongFromString(liveProgramListInfo.getEt()) * 1000;
            // Start is inclusive and end exclusive, so a time equal to one entry's end matches the
            // next entry; the first match ends the search.
            if (now >= startTime && now < endTime) {
                position = i;
                break;
            }
        }

        MyLog.e("position = " + position);
        if (position <= -1 || position + 1 >= fragment.programList.size()) {//找不到已播放到时间节点的时移实例 或者当前的时移实例为最后一个
            return null;
        }
        // The programme after the match is chosen: a time inside entry 2 of 5 chains to entry 3.
        LiveProgramListInfo current = fragment.programList.get(position + 1);
        //回看
        PlayVideoInfo playVideoInfo = fragment.cboxVideoView.getCurrentPlayVideoInfo();
        // The back address is filled from the live flv4 URL only while it is empty, so any earlier
        // value is kept. onClickBack fills it from hls4 instead.
        if (TextUtils.isEmpty(playVideoInfo.getBackFlv()) && playVideoInfo.getLiveVdnInfo() != null
                && playVideoInfo.getLiveVdnInfo().getFlv_url() != null) {
            playVideoInfo.setBackFlv(playVideoInfo.getLiveVdnInfo().getFlv_url().getFlv4());
        }

        // The current info object itself is changed and returned, with back start and end taken
        // from the next programme and the flag set to 104.
        fragment.cboxVideoView.setEnableBackgroundPlay(false);
        playVideoInfo.setBackSTime(current.getSt());
        playVideoInfo.setBackETime(current.getEt());
        playVideoInfo.setFlag(104);
        // Moving createdTime to the new programme's start makes the next call find the entry after
        // it, so entries 3, 4 and 5 play in turn.
        fragment.createdTime = Utility.getLongFromString(current.getSt()) * 1000;
        return playVideoInfo;
    }

    @Override
    public void onCurrentPlayVideoCompletion(PlayVideoInfo info) {
        if (info != null) {
            // Only infos flagged 102 have their position written; the position is divided by 1000
            // as in the bottom-list click.
            if (info.getFlag() == 102) {
                RecordHelper.getInstance().updateRecordDBAndSync(info.getVodSetId(), info.getVodId(),
                        Long.toString(info.getPlayPosition() / 1000));
            }
        }

    }

    @Override
    public void onBackLive(PlayVideoInfo oldPlayVideoInfo) {
        // Flag 101 is set before reset and the position is zeroed after it, then the same info
        // object is played again. onClickLive follows the same order.
        fragment.cboxVideoView.getCurrentPlayVideoInfo().setFlag(101);
        fragment.cboxVideoView.reset();
        fragment.cboxVideoView.getCurrentPlayVideoInfo().setPlayPosition(0L);
        fragment.cboxVideoView.playVideoInfo(fragment.cboxVideoView.getCurrentPlayVideoInfo());
    }

    @Override
    public void onCurrentPlayVideoInfo(PlayVideoInfo info) {
        if (info != null) {
            if (info.getFlag() == 102) {
                fragment.saveRecord(info);
            }
        }
    }

    @Override
    public void onFullScreenLayoutChanged(boolean isFullScreen) {
        RelativeLayout.LayoutParams videoRelativeLayoutParams = (RelativeLayout.LayoutParams) fragment.cboxVideoView.getLayoutParams();
        // On API 19 and above the windowed player sits below the status bar. In full screen, and
        // always on older versions, the top margin is zero.
        if (Build.VERSION.SDK_INT >= 19) {
            if (isFullScreen) {
                videoRelativeLayoutParams.setMargins(0, 0, 0, 0);
            } else {
                videoRelativeLayoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(), 0, 0);
            }
        } else {
            videoRelativeLayoutParams.setMargins(0, 0, 0, 0);
        }
        // requestLayout makes the changed margins take effect.
        fragment.cboxVideoView.requestLayout();
    }

    @Override
    public void onFullScreenSwitch(boolean isFullScreen) {
        // Leaving full screen closes the menu dialog and resets the menu button background.
        // Entering full screen changes neither.
        if (!isFullScreen) {
            if (fragment.bottomFragment != null) {
                fragment.bottomFragment.showMenuDialog(false);
            }
            fragment.cboxVideoView.setMenuBtnBg(false);
        }

    }

    @Override
    public void onMenuClick(View v, boolean show, PlayVideoInfo playVideoInfo) {

        if (fragment.bottomFragment != null) {
            fragment.bottomFragment.showMenuDialog(show);
        }
    }

    @Override
    public void onShareClick(View v) {

        fragment.showSharePopup(null);
    }

    @Override
    public void onLiveStrategySuccess(LiveStrategy mCurrentLiveStrategy, LSChannelInfo channelInfo) {

        // Programme data is loaded only when the channel's lb value is "1".
        if (TextUtils.equals("1", channelInfo.getLb())) {
            fragment.presenter.loadProgramData(fragment.p2pKey);
        }
    }

    @Override
    public void onMediaControllerHide() {
        if (fragment.bottomFragment != null) {
            fragment.bottomFragment.showMenuDialog(false);
        }

        fragment.cboxVideoView.setMenuBtnBg(false);
        //全屏时控制栏隐藏，分享弹窗也隐藏
        if (fragment.sharePopupWindow != null && fragment.sharePopupWindow.isShowing()) {
            // The share popup is closed only in full screen; in windowed mode it stays open when
            // the controller hides.
            if (fragment.cboxVideoView.isFullScreen()) {
                fragment.sharePopupWindow.dismiss();
            }
        }
    }
}
