package wd.android.app.player;

import android.view.View;

import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.app.player.bean.PlayVideoInfo;

/**
 * CBoxVideoView 回调接口
 *
 *
 */
public interface OnCBoxVideoViewListeners {

    /**
     * 更新播放记录接口
     */
    void onCurrentPlayVideoInfo(PlayVideoInfo playVideoInfo);

    /**
     * 版权问题
     */
    void onCopyright(PlayVideoInfo playVideoInfo);


    /**
     * 直播时，切换时移
     */
    void onChangeLiveBack(PlayVideoInfo playVideoInfo);


    /**
     * 直播时，直播回看切换
     */
    void onBackLive(PlayVideoInfo playVideoInfo);

    /**
     * 当监听的电视频道播放错误
     */
    void onListenTvError(String errStr);


    /**
     * 直播策略
     */
    void onLiveStrategySuccess(LiveStrategy liveStrategy, LSChannelInfo lsChannelInfo);

    /**
     * 播放失败
     */
    void onFail(PlayVideoInfo playVideoInfo);

    /**
     * 当前的视频切换成另一个视频
     */
    void onCurrentPlayVideoCompletion(PlayVideoInfo targetPlayVideoInfo);

    /**
     * 获取将要切换的视频信息
     *
     * @return
     */
    PlayVideoInfo getNextTargetPlayVideoInfo();

    /**
     * SCREEN_ORIENTATION_PORTRAIT 时，隐藏底部控制条，点击回调
     * SCREEN_ORIENTATION_LANDSCAPE 时，隐藏所有控制条，点击回调
     */
    void onMediaControllerHide();

    /**
     * 点击全屏切换
     */
    void onFullScreenSwitch(boolean isFullScreen);

    /**
     * Activity配置发生变化
     * @param isFullScreenConfig
     */
    void onWindowAttributesChanged(boolean isFullScreenConfig);

    /**
     * 根据全屏切换控制器状态发生变化
     * @param isFullScreen
     */
    void onFullScreenLayoutChanged(boolean isFullScreen);


    /**
     * Unlike the other callbacks, this one hands over the CBoxVideoView itself rather than a
     * PlayVideoInfo or a View. SimpleOnCBoxVideoViewListeners leaves every callback empty and
     * returns null from getNextTargetPlayVideoInfo. Code calling that method must therefore accept
     * null whenever the listener extends the simple adapter.
     */
    void onPlayCompletion(CBoxVideoView cBoxVideoView);

    /**
     * 跳转监听
     *
     * @param playVideoInfo
     */
    void onListenerClick(PlayVideoInfo playVideoInfo);

    /**
     * 观看电视
     *
     * @param liveOrVod
     */
    void onWatchTvClick(PlayVideoInfo liveOrVod);

    /**
     * 收藏
     *
     * @param v        点击View
     * @param isCollect 收藏状态
     */
    void onCollectClick(View v, boolean isCollect);

    /**
     * 广告链接
     *
     * @param v View
     */
    void onAdDetailClick(View v);

    /**
     * 下载
     */
    void onDownLoadClick(View v, PlayVideoInfo playVideoInfo);

    /**点击分享*/
    void onShareClick(View v);

    /**
     * DLNA
     */
    void onDLNAClick(View v, PlayVideoInfo playVideoInfo);

    /**
     * 菜单
     *
     * @param v
     * @param isShowHuaZhi
     * @param playVideoInfo
     */
    void onMenuClick(View v, boolean isShowHuaZhi, PlayVideoInfo playVideoInfo);

}
