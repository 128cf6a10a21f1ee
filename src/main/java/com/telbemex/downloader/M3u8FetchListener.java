/*
 * Receives the bitrate playlist for an offline download and picks a variant, through parseM3u8Max
 * when the download setting is 1 and parseM3u8Min otherwise. It stores the built URL and bitrate
 * in the owner's model, saves that model to the offline database and then starts or resumes the
 * download for that URL.
 */
package com.telbemex.downloader;

import android.util.Log;

import wd.android.app.bean.VodM3u8;
import wd.android.app.helper.SettingHelper;
import wd.android.app.model.interfaces.IVodModel;

/**
 * m3u8地址获取监听
 */
class M3u8FetchListener implements IVodModel.GetVodModeM3U8Listener{

    final VodVdnInfoCallback owner;
    final String host;

    M3u8FetchListener(VodVdnInfoCallback owner, String host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void onFailure() {
        // Failure is only logged; nothing is retried or reported to the owner.
        Log.e("lkr", "离线-获取 m3u8 失败");
    }

    @Override
    public void onSuccess(String m3u8File) {
        VodM3u8 vodM3u8 = null;
        if (SettingHelper.getInstance().getDownloadRelating() == 1) {
            vodM3u8 = owner.tool.vodModel.parseM3u8Max(m3u8File);
        } else {
            vodM3u8 = owner.tool.vodModel.parseM3u8Min(m3u8File);
        }
        if(vodM3u8 == null){
            Log.e("lkr", "离线-获取 m3u8==null");
        }else{
            int bandWith = vodM3u8.getBandWith();
            String bitrateUrl = vodM3u8.getBitrateUrl();
            // The host is joined to bitrateUrl with no separator, so bitrateUrl must begin with a
            // slash.
            String fileM3u8Url = "http://" + host + bitrateUrl;

            Log.e("xsr", "m3u8Url = " + fileM3u8Url);
            Log.e("xsr", "bandWith = " + bandWith);

            owner.model.setUrl(fileM3u8Url);
            owner.model.setBandWith(bandWith);
            // Float division, e.g. 1024 gives 8.0.
            owner.model.setBandW(bandWith / 128.0f);
            // The database is updated before the download starts, so the stored record already
            // holds the new URL.
            owner.tool.offlineModel.updateHlsOfflineDB(owner.model);

            Log.e("lkr", "离线-新的");
            owner.tool.downloadManager.startOrResumeDownloader(owner.model.getUrl());
        }

    }

}
