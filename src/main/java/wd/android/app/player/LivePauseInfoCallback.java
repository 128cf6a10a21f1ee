/*
 * Ends the live ad chain and reaches the presenter through the AdCallInfoListCallback it holds. A
 * non-null pause ad is wrapped in a one-element list and passed to onAdPauseInfoListSuccess.
 * onAnalyzeTargetSuccess follows on every path, including failure and a null ad, so a missing
 * pause ad never holds up playback.
 */
package wd.android.app.player;

import java.util.List;

import wd.android.app.player.bean.AdInfo;
import wd.android.util.util.ObjectUtil;

class LivePauseInfoCallback implements ICBoxModel.GetLivePauseInfoListener
{
    final AdCallInfoListCallback adListCallback;

    LivePauseInfoCallback(final AdCallInfoListCallback adListCallback)
    {
        this.adListCallback = adListCallback;
    }

    @Override
    public void onFailure()
    {
        adListCallback.presenter.listener.onAnalyzeTargetSuccess();
    }

    @Override
    public void onSuccess(AdInfo adInfo)
    {
        if (adInfo != null)
        {
            List<AdInfo> infoList = ObjectUtil.newArrayList();
            infoList.add(adInfo);
            adListCallback.presenter.listener.onAdPauseInfoListSuccess(infoList);
        }
        adListCallback.presenter.listener.onAnalyzeTargetSuccess();
    }
}
