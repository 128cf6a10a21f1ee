package wd.android.app.player;

import android.text.TextUtils;

import wd.android.app.global.UrlData;
import wd.android.app.player.bean.LSCdnBitrateInfo;
import wd.android.app.player.bean.LSChannelInfo;
import wd.android.app.player.bean.LiveVdnInfo;
import wd.android.app.player.bean.PlayVideoInfo;
import wd.android.util.util.MyLog;

class LiveVdnCallback implements ICBoxModel.GetLiveVdnInfoListener
{
    final CBoxPresenter presenter;
    final PlayVideoInfo playInfo;
    final LSChannelInfo channelInfo;
    final LSCdnBitrateInfo cdnBitrateInfo;
    LiveVdnCallback(final CBoxPresenter presenter, final PlayVideoInfo playInfo, final LSChannelInfo channelInfo, final LSCdnBitrateInfo cdnBitrateInfo)
    {
        this.presenter = presenter;
        this.playInfo = playInfo;
        this.channelInfo = channelInfo;
        this.cdnBitrateInfo = cdnBitrateInfo;
    }

    @Override
    public void onFailure()
    {
        if(!presenter.isStale(playInfo))
        {
            LSChannelInfo lsChannelInfo = new LSChannelInfo();
            lsChannelInfo.setChannel(playInfo.getChannelName());
            lsChannelInfo.setVideo_type("1");
            lsChannelInfo.setBitrate("PD");
            lsChannelInfo.setPriority("PD");
            lsChannelInfo.setLb("0");
            lsChannelInfo.setAudio("0");

            // Failure ends playback only when the matched channel's bitrate string lacks "PD". For
            // example, "PD,HD" falls back to a default "PD" entry and goes on to ads, while "HD"
            // alone reports onFail.
            String mChannelInfoBitrate = channelInfo.getBitrate();
            if(TextUtils.isEmpty(mChannelInfoBitrate) || mChannelInfoBitrate.indexOf("PD") == -1)
            {
                presenter.listener.onFail(playInfo);
            } else
            {
                presenter.buildPlayModeList(playInfo, lsChannelInfo, cdnBitrateInfo);
                presenter.loadAdLiveCallInfo(playInfo, playInfo.getChannelName());
            }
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
                // This is stored before the ack check, so even a rejected response stays on
                // playInfo; LiveEncryptionCallback later rewrites its HLS URLs in place.
                playInfo.setLiveVdnInfo(liveVdnInfo);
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
                        presenter.infoList.add(playInfo);
                        presenter.listener.onAnalyzeTargetSuccess();
                    } else
                    {
                        if(TextUtils.equals(UrlData.encryption_file_state, "1") && playInfo.isEncryption())
                        {
                            // LiveVdnCallback.this is passed so the encryption callback can reuse
                            // presenter, playInfo, channelInfo and cdnBitrateInfo and finish the
                            // same way as the else branch.
                            CBoxModel.getEncryptionUrl(liveVdnInfo, new LiveEncryptionCallback(LiveVdnCallback.this));
                        } else
                        {
                            MyLog.e("没有开启防盗链");
                            presenter.buildPlayModeList(playInfo, channelInfo, cdnBitrateInfo);
                            if(presenter.adBanned)
                            {
                                presenter.listener.onAnalyzeTargetSuccess();
                            } else
                            {
                                presenter.loadAdLiveCallInfo(playInfo, playInfo.getChannelName());
                            }
                        }
                    }
                }
            }
        }
    }

}
