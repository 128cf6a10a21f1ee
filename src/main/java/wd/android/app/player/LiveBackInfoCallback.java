/*
 * Handles the VDN info fetched for a live-back play request. Unless presenter.isStale(playInfo) is
 * true, a null response, or an ack that is empty or "no", becomes onFail. Any other response adds
 * playInfo to infoList and fires onAnalyzeTargetSuccess.
 */
package wd.android.app.player;

import android.text.TextUtils;

import wd.android.app.player.bean.LiveVdnInfo;
import wd.android.app.player.bean.PlayVideoInfo;

class LiveBackInfoCallback implements ICBoxModel.GetLiveBackInfoListener
{
    final CBoxPresenter presenter;
    final PlayVideoInfo playInfo;

    LiveBackInfoCallback(final CBoxPresenter presenter, final PlayVideoInfo playInfo)
    {
        this.presenter = presenter;
        this.playInfo = playInfo;
    }

    @Override
    public void onFailure()
    {
        if(!presenter.isStale(playInfo))
        {
            this.presenter.listener.onFail(playInfo);
        }
    }

    @Override
    public void onSuccess(LiveVdnInfo liveVdnInfo)
    {
        if(!presenter.isStale(playInfo))
        {
            if(liveVdnInfo == null)
            {
                onFailure();
            } else
            {
                String ack = liveVdnInfo.getAck();
                if(TextUtils.isEmpty(ack) || ack.equals("no"))
                {
                    onFailure();
                } else
                {
                    String pub = liveVdnInfo.getPublic_();
                    if(TextUtils.isEmpty(pub) || !pub.equals("1"))
                    {
                        String copyrightUrl = liveVdnInfo.getCopyright_url();
                        playInfo.setVideoPlayPath(copyrightUrl);
                        playInfo.setFlag(107);
                    }

                    presenter.infoList.add(playInfo);
                    presenter.listener.onAnalyzeTargetSuccess();
                }
            }
        }
    }
}
