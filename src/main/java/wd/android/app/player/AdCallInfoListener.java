/*
 * Handles the mid-play ad list, then starts the post-roll chain with a fresh result list and a
 * zero countdown base, so post-roll countdowns count from 0 rather than continuing from the
 * mid-play ads.
 */
package wd.android.app.player;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.player.bean.AdInfo;
import wd.android.app.player.bean.AdPadStrategy;
import wd.android.app.player.bean.AdVodAfter;

/**
 * 点播播放中广告，随后加载播放后广告
 */
class AdCallInfoListener implements ICBoxModel.GetAdInfoListListener {

    /**
     * Shared with the later links, which reach it through their previous fields.
     */
    final AdStrategyCallback presenter;
    final AdPadStrategy strategy;
    AdCallInfoListener(AdStrategyCallback presenter, AdPadStrategy strategy) {
        this.presenter = presenter;
        this.strategy = strategy;
    }

    @Override
    public void onSuccess(List<AdInfo> adInfoList, int limitedTime) {
        //广告播放中
        presenter.listener.onAdCallInfoListSuccess(adInfoList, limitedTime);
        List<AdVodAfter> afterAdList = strategy.getVodAdAfter();
        CBoxModel.loadPostRollAds(presenter.cboxId, presenter.showId, presenter.channelId,presenter.vodId, afterAdList, new ArrayList<AdInfo>(), 0, new AdAfterInfoListener(this));
    }
}
