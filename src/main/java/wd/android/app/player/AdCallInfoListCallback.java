/*
 * Receives the ads fetched for a live channel and adds one ad entry per AdInfo to the front of the
 * presenter's shared infoList. It then asks for the channel's pause ad through
 * LivePauseInfoCallback, which ends the chain by calling onAnalyzeTargetSuccess. Both callbacks do
 * nothing when presenter.isStale(playInfo) returns true. A strategy failure skips the ads and
 * reports success at once.
 */
package wd.android.app.player;

import java.util.List;

import wd.android.app.player.bean.AdInfo;
import wd.android.app.player.bean.PlayVideoInfo;

class AdCallInfoListCallback implements ICBoxModel.GetAdCallAfterInfoListListener
{
    final CBoxPresenter presenter;
    final PlayVideoInfo playInfo;
    final String channelId;

    AdCallInfoListCallback(final CBoxPresenter presenter, final PlayVideoInfo playInfo, final String channelId)
    {
        this.presenter = presenter;
        this.playInfo = playInfo;
        this.channelId = channelId;
    }

    @Override
    public void onAdInfoListSuccess(List<AdInfo> adInfos, int adCallTime)
    {
        if(!presenter.isStale(playInfo))
        {
            if(adInfos != null && adInfos.size() > 0)
            {
                int len = adInfos.size();
                for(int i = 0; i < len; i++)
                {
                    PlayVideoInfo pvInfo = new PlayVideoInfo();
                    pvInfo.setFlag(99);
                    pvInfo.setAspectRatio(6);
                    pvInfo.setAdInfo(adInfos.get(i));
                    // Each entry is inserted at index 0, so the ads come before anything already
                    // in infoList and end up in reverse order: ads A, B give [B, A, ...].
                    presenter.infoList.add(0, pvInfo);
                }
            }

            // This runs even when adInfos is null or empty, so a non-stale ad-list result is
            // always followed by the pause-ad request.
            CBoxModel.getAdLivePauseInfoList(channelId, new LivePauseInfoCallback(AdCallInfoListCallback.this));
        }
    }

    @Override
    public void onAdStrategyFailure()
    {
        if(!presenter.isStale(playInfo))
        {
            presenter.listener.onAnalyzeTargetSuccess();
        }
    }
}
