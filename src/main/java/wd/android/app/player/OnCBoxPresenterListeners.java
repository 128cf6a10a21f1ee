package wd.android.app.player;

import java.util.List;

import wd.android.app.player.bean.AdInfo;
import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.player.bean.TimeShiftInfo;

/**
 * CBoxPresenter回调接口
 *
 *
 */
public interface OnCBoxPresenterListeners {

    /**
     * 返回相关错误
     */
    void onError(int failureCode);

    /**
     * 加载成功，准备去解析目标url
     */
    void onAnalyzeTargetBegin();

    /**
     * 准备成功，解析成功
     */
    void onAnalyzeTargetSuccess();

    /**
     * 版权问题
     */
    void onCopyright(PlayVideoInfo playVideoInfo);

    /**
     * 播放失败
     */
    void onFail(PlayVideoInfo playVideoInfo);

    /**广告*/
    void onAdPauseInfoListSuccess(List<AdInfo> adInfoList);
    /**时移*/
    void dispTimeShiftDate(List<TimeShiftInfo> timeShiftInfoList);

    /**直播策略*/
    void onLiveStrategySuccess(LiveStrategy liveStrategy, LSChannelInfo lsChannelInfo);
}
