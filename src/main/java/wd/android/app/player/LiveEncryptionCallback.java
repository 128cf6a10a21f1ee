/*
 * Finishes the live VDN step after the URL-encryption request. On success the three encrypted HLS
 * URLs replace hls1, hls4 and hls6 in playInfo's LiveVdnInfo; on failure the unencrypted URLs
 * stay. Both paths then build the play-mode list from the state held by the LiveVdnCallback. They
 * then report success at once when presenter.adBanned is set, or otherwise load live ad-call info.
 */
package wd.android.app.player;

import wd.android.util.util.MyLog;

class LiveEncryptionCallback implements ICBoxModel.GetLiveEncryptionListener
{
    final LiveVdnCallback vdnCallback;

    LiveEncryptionCallback(final LiveVdnCallback vdnCallback)
    {
        this.vdnCallback = vdnCallback;
    }

    @Override
    public void onFailure()
    {
        MyLog.e("开启防盗链失败");
        // Failure still goes ahead with playback, using whatever URLs LiveVdnCallback already
        // stored on playInfo.
        vdnCallback.presenter.buildPlayModeList(vdnCallback.playInfo, vdnCallback.channelInfo, vdnCallback.cdnBitrateInfo);
        if(vdnCallback.presenter.adBanned)
        {
            vdnCallback.presenter.listener.onAnalyzeTargetSuccess();
        } else
        {
            vdnCallback.presenter.loadAdLiveCallInfo(vdnCallback.playInfo, vdnCallback.playInfo.getChannelName());
        }
    }

    @Override
    public void onSuccess(String targetHls1, String targetHls4, String targetHls6)
    {
        MyLog.e("开启防盗链成功");
        // The URLs are written before buildPlayModeList is called, so that call finds the
        // encrypted addresses already in playInfo's LiveVdnInfo.
        vdnCallback.playInfo.getLiveVdnInfo().getHls_url().setHls1(targetHls1);
        vdnCallback.playInfo.getLiveVdnInfo().getHls_url().setHls4(targetHls4);
        vdnCallback.playInfo.getLiveVdnInfo().getHls_url().setHls6(targetHls6);

        vdnCallback.presenter.buildPlayModeList(vdnCallback.playInfo, vdnCallback.channelInfo, vdnCallback.cdnBitrateInfo);
        if(vdnCallback.presenter.adBanned)
        {
            vdnCallback.presenter.listener.onAnalyzeTargetSuccess();
        } else
        {
            vdnCallback.presenter.loadAdLiveCallInfo(vdnCallback.playInfo, vdnCallback.playInfo.getChannelName());
        }
    }
}
