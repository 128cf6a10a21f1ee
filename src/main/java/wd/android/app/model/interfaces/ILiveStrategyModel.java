package wd.android.app.model.interfaces;

import wd.android.app.player.bean.LiveStrategy;

/**
 * The interface Live strategy model.
 * 获取缓冲量和缓冲长度
 */
public interface ILiveStrategyModel {

    /**
     * Init live pad strategy.
     *
     * @param liveStrategy the live strategy
     */
//ipad版初始化网络和播放信息

    void initLivePadStrategy(LiveStrategy liveStrategy);


    /**
     * 获取缓冲量和缓冲长度的Listern
     */
    interface OnLiveStrategyListener {
        /**
         * Success hands back a LiveStrategy.
         */
        void onSuccess(LiveStrategy liveStrategy);

        /**
         * Failure also receives a LiveStrategy, so the caller gets a strategy object on both
         * outcomes.
         */
        void onFailure(LiveStrategy liveStrategy);
    }

    /**
     * Gets live strategy.
     *
     * @param onLiveStrategyListener the on live strategy listener
     */
    void getLiveStrategy(OnLiveStrategyListener onLiveStrategyListener);
}
