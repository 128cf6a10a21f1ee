/*
 * Receives the VDN lookup for one offline download and passes its hls_url, along with the cdn_vip
 * host from its CDN info, to the VOD model's M3U8 fetch. A missing answer or missing CDN info ends
 * the chain at onFailure.
 */
package com.telbemex.downloader;

import android.util.Log;

import com.valtazo.greendao.dbean.HlsOffline;

import wd.android.app.model.interfaces.IVodModel;
import wd.android.app.player.bean.VodVdnInfo;

/**
 * 离线-点播信息获取监听: with the VDN answer, fetches the master playlist from its hls_url; the
 * variant chosen there is fetched from the cdn_vip host.
 */
class VodVdnInfoCallback implements IVodModel.GetVodVdnInfoListener {
    final HlsOfflineHelper tool;
    final HlsOffline model;

    VodVdnInfoCallback(HlsOfflineHelper tool, HlsOffline model) {
        this.tool = tool;
        this.model = model;
    }

    @Override
    public void onSuccess(VodVdnInfo vodVdnInfo) {
        // Both checks are needed because the next step dereferences the CDN info. Failure is only
        // logged, and the HlsOffline record is not touched here.
        if (vodVdnInfo == null || vodVdnInfo.getHls_cdn_info() == null) {
            onFailure();
            return;
        }
        tool.vodModel.getVodModeM3U8(vodVdnInfo.getHls_url(), new M3u8FetchListener(this, vodVdnInfo.getHls_cdn_info().getCdn_vip()));
    }

    @Override
    public void onFailure() {
        Log.e("lkr", "离线-获取点播信息失败");
    }
}
