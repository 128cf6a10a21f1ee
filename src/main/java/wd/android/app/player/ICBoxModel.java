/*
 * Groups the callback interfaces through which the model layer's asynchronous requests report
 * back. They cover live playback, time shift, ad strategy and ad lists, VOD play strings, server
 * time, encryption data and pause ads. Most pair an onSuccess that carries the result with a bare
 * onFailure, so a failure brings no error detail.
 */
package wd.android.app.player;

import java.util.List;

import wd.android.app.player.bean.AdInfo;
import wd.android.app.player.bean.AdStrategy;
import wd.android.app.player.bean.LiveStrategy;
import wd.android.app.player.bean.LiveVdnInfo;
import wd.android.app.player.bean.TimeShiftInfo;
import wd.android.app.player.bean.VodVdnInfo;

/**
 * 模型层操作接口
 */
public interface ICBoxModel {


	/**************************************直播****************************************/
    /**
     * 获取直播时移接口
     */
    interface GetTimeShiftInfoListener {
        /**
         * NullSafeTimeShiftInfoListener forwards this list unchanged, including null.
         */
        void onSuccess(List<TimeShiftInfo> timeShiftInfos);
        void onFailure();
    }

    /**
     * 获取直播播放串成功接口
     */
    interface GetLiveVdnInfoListener {
        void onSuccess(LiveVdnInfo liveVdnInfo);
        void onFailure();
    }

    /**
     * 获取回看串成功接口
     */
    interface GetLiveBackInfoListener {
        /**
         * Same signature as GetLiveVdnInfoListener; a separate type lets live and look-back
         * requests take different handlers.
         */
        void onSuccess(LiveVdnInfo liveVdnInfo);
        void onFailure();
    }

    /**
     * 获取广告策略接口
     */
    interface GetAdStrategyListener {
        void onSuccess(AdStrategy adStrategy);
        void onFailure();
    }

    /**
     * 获取广告列表接口
     */
    interface GetAdInfoListListener {
        /**
         * There is no failure method, so a failure must arrive as onSuccess;
         * EmptyAdInfoHttpListener sends a null list and 0.
         */
        void onSuccess(List<AdInfo> adInfoList, int limitedTime);
    }

    /**
     * 点播播放串接口
     */
    interface GetVodVdnInfoListener {
        void onSuccess(VodVdnInfo vodVdnInfo);
        void onFailure();
    }

    /**
     * 点播M3U8接口
     */
    interface GetVodModeM3U8Listener {
        void onSuccess(String url);
        void onFailure();
    }

    /**
     * 点播广告位列表接口
     */
    interface GetVodAdInfoListListener {
        /**播放中*/
        void onAdCallInfoListSuccess(List<AdInfo> adInfoList, int limitedTime);
        /**播放后*/
        void onAdAfterInfoListSuccess(List<AdInfo> adInfoList, int limitedTime);
        /**暂停中*/
        void onAdPauseInfoListSuccess(List<AdInfo> adInfoList, int limitedTime);
        /**全部广告列表加载完成*/
        void onAdInfoListSuccess();
        /**
         * In the VOD ad chain the success calls come mid-play, then post-play, then pause, then
         * onAdInfoListSuccess, each only after the previous list has arrived.
         */
        void onAdStrategyFailure();
    }

    /**
     * 获取直播频道播放策略接口
     */
    interface GetLiveStrategyListener {
        /**当频道失效，切换新的频道*/
        void onFailure(LiveStrategy liveStrategy);
        /**当频道完好，播放此频道*/
        void onSuccess(LiveStrategy liveStrategy);
    }

    /**
     * 获取直播频道回看广告接口
     */
    interface GetAdCallAfterInfoListListener {
        /**频道广告位*/
        void onAdInfoListSuccess(List<AdInfo> adInfoList, int limitedTime);
        void onAdStrategyFailure();
    }

    /**
     * 该接口用于获取CBox时间戳
     */
    interface GetLiveServerTimeListener {
        void onSuccess(long time);
        void onFailure();
    }

    /**
     * 获取加密信息
     */
    interface GetLiveEncryptionListener {
        void onSuccess(String canUrl, String appKey, String token);
        void onFailure();
    }

    /**获取暂停广告列表*/
    interface GetLivePauseInfoListener {
        void onSuccess(AdInfo adInfo);
        void onFailure();
    }
}
