/*
 * Last link of the VOD ad chain: delivers the pause ad list to the presenter's listener, then
 * signals that all lists are loaded, reaching the presenter through both earlier links.
 */
package wd.android.app.player;

import java.util.List;

import wd.android.app.player.bean.AdInfo;

class AdPauseInfoListener implements ICBoxModel.GetAdInfoListListener {

    final AdAfterInfoListener previous;

    AdPauseInfoListener(AdAfterInfoListener previous) {
        this.previous = previous;
    }

    @Override
    public void onSuccess(List<AdInfo> adInfoList, int limitedTime) {
        //暂停广告，之后通知全部加载完成
        previous.previous.presenter.listener.onAdPauseInfoListSuccess(adInfoList, limitedTime);
        previous.previous.presenter.listener.onAdInfoListSuccess();
    }
}
