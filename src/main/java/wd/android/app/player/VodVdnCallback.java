/*
 * Handles VDN info for a VOD item, unless presenter.isStale(playInfo) is true. A null response, or
 * an ack that is empty or "no", reports onFail. A response whose public_ is not "1" goes to
 * onCopyright. An accepted response is stored on playInfo, and then the presenter loads the M3U8
 * list.
 */
package wd.android.app.player;

import android.text.TextUtils;

import wd.android.app.model.interfaces.IVodModel;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.app.player.bean.VodVdnInfo;

class VodVdnCallback implements IVodModel.GetVodVdnInfoListener
{
    final CBoxPresenter presenter;
    final PlayVideoInfo playInfo;

    VodVdnCallback(final CBoxPresenter presenter, final PlayVideoInfo playInfo)
    {
        this.presenter = presenter;
        this.playInfo = playInfo;
    }

    @Override
    public void onFailure()
    {
        if(!presenter.isStale(playInfo))
        {
            presenter.listener.onFail(playInfo);
        }
    }

    @Override
    public void onSuccess(VodVdnInfo vodVdnInfo)
    {
        if(!presenter.isStale(playInfo))
        {
            if(vodVdnInfo == null)
            {
                onFailure();
            } else
            {
                String ack = vodVdnInfo.getAck();
                if(TextUtils.isEmpty(ack) || ack.equals("no"))
                {
                    onFailure();
                }
                else
                {
                    String pub = vodVdnInfo.getPublic_();
                    if(TextUtils.isEmpty(pub) || !pub.equals("1"))
                    {
                        presenter.listener.onCopyright(playInfo);
                    } else
                    {
                        // The VDN info is stored first, so loadVodM3u8List is called with it
                        // already on playInfo.
                        playInfo.setVodVdnInfo(vodVdnInfo);
                        presenter.loadVodM3u8List(playInfo);
                    }
                }
            }
        }
    }
}
