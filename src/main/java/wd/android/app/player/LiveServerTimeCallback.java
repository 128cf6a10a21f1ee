/*
 * Supplies the timestamp for encrypting live URLs: the server time when that request succeeds, and
 * otherwise the local time captured when this callback was created. Either way
 * CBoxModel.encryptLiveUrls runs with the same vdnInfo and listener, so a failed time request
 * alone never stops the encryption step.
 */
package wd.android.app.player;

import wd.android.app.player.bean.LiveVdnInfo;
import wd.android.util.util.MyLog;

final class LiveServerTimeCallback implements ICBoxModel.GetLiveServerTimeListener
{
    final LiveVdnInfo vdnInfo;
    final ICBoxModel.GetLiveEncryptionListener listener;
    final long localTime;

    LiveServerTimeCallback(final LiveVdnInfo vdnInfo, final ICBoxModel.GetLiveEncryptionListener listener, long localTime)
    {
        this.vdnInfo = vdnInfo;
        this.listener = listener;
        this.localTime = localTime;
    }

    @Override
    public void onFailure()
    {
        MyLog.e("获取服务器时间失败");
        MyLog.e("获取服务器时间失败, 使用本地时间：locationTime = " + localTime);
        CBoxModel.encryptLiveUrls(vdnInfo, localTime, listener);
    }

    @Override
    public void onSuccess(long serverTime)
    {
        CBoxModel.encryptLiveUrls(vdnInfo, serverTime, listener);
    }
}
