package wd.android.app.player;

import android.view.View;

import wd.android.app.player.bean.PlayMode;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.player.bean.TimeShiftInfo;

/**
 * MediaController 回调接口
 *
 *
 */
public interface OnMediaControllerListeners {

    /**
     * 收藏
     *
     * @param v        点击View
     * @param isSelect 收藏状态
     * @return
     */
    boolean onCollectClick(View v, boolean isSelect);



    /**
     * 跳转监听电视
     *
     * @param playVideoInfo
     */
    void onListenerTv(PlayVideoInfo playVideoInfo);

    /**
     * 观看电视
     *
     * @param liveOrVod
     */
    void onWatchTv(PlayVideoInfo liveOrVod);

    /**
     * Fired by ReplayClickListener on a replay click. The controller's mediaListener is called
     * without a null check, so it has to be assigned before the replay view can be clicked.
     */
    void onReplayClick();

    /**
     * 广告链接
     *
     * @param v     v 广告链接对应View
     * @param adUrl
     */
    void onAdDetailClick(View v, String adUrl);

    /**
     * 下载
     */
    void onDownLoadClick(View v, PlayVideoInfo playVideoInfo);

    /**
     * 播放/暂停切换
     */
    void onPlayPauseChanged();

    /**
     * The position uses the same long form as ICBoxMediaPlayer.seekTo and getCurrentPosition.
     */
    void onSeekTo(long pos);


    /**
     * Carries both the current time and the chosen TimeShiftInfo entry for a time-shift switch.
     */
    void onChangeBack(long currentTime, TimeShiftInfo selectTimeInfo);

    /**
     * 直播回看
     */
    void onBackLive(PlayVideoInfo playVideoInfo);

    /**
     * 下面控制条全屏、退出全屏两种类型
     * 右边控制回调
     *
     * @param isFullScreen
     */
    void onFullScreenSwitch(boolean isFullScreen);

    void onShareClick(View v);

    /**
     * 选择播放模式
     *
     * @param newMode
     */
    void onSelectPlayMode(PlayMode newMode);

    /**
     * DLNA
     */
    void onDLNAClick(View v, PlayVideoInfo playVideoInfo);

    /**
     * 显示菜单
     */
    void onMenuClick(View v, boolean isMenuShow, PlayVideoInfo playVideoInfo);
    /**
     * SCREEN_ORIENTATION_PORTRAIT 时，隐藏底部控制条，点击回调
     * SCREEN_ORIENTATION_LANDSCAPE 时，隐藏所有控制条，点击回调
     */
    void onMediaControllerHide();

}
