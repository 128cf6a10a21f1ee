/*
 * Looks up one download in the current m3u8 download list by remote URL and hands it to the info
 * listener given at construction. When that listener is non-null it gets exactly one call: the
 * first matching entry, or null if the list is null, empty or has no match.
 */
package wd.android.common.download;

import android.text.TextUtils;

import com.m3u8.M3U8FileDownloadListInfo;

import java.util.List;

class InfoLookupListener implements M3u8DownLoadTool.GetM3U8DowloadListListern {
    final M3u8DownLoadTool.GetM3U8DowloadInfoListern infoListener;
    final M3u8DownLoadTool tool;
    final String url;

    InfoLookupListener(M3u8DownLoadTool tool, String url, M3u8DownLoadTool.GetM3U8DowloadInfoListern infoListener) {
        this.tool = tool;
        this.url = url;
        this.infoListener = infoListener;
    }

    public void responseData(List<DownFileModel> list,
            List<M3U8FileDownloadListInfo> downloadInfoList) {
        if (downloadInfoList != null && downloadInfoList.size() > 0) {
            for (int i = 0; i < downloadInfoList.size(); i++) {
                M3U8FileDownloadListInfo m3u8FileDownloadListInfo = downloadInfoList
                        .get(i);
                if (m3u8FileDownloadListInfo != null
                        && !TextUtils.isEmpty(m3u8FileDownloadListInfo.getM3u8RemoteUrl())
                        && m3u8FileDownloadListInfo.getM3u8RemoteUrl().equals(this.url)) {
                    // The info listener may be null, and then the lookup has no effect.
                    if (this.infoListener != null) {
                        this.infoListener.responseData(m3u8FileDownloadListInfo);
                    }
                    return;
                }
            }
            // Reached when the list held entries but none matched. For example, two entries that
            // both have other URLs give null.
            if (this.infoListener != null) {
                this.infoListener.responseData(null);
                return;
            }
            return;
        }
        if (this.infoListener != null) {
            this.infoListener.responseData(null);
        }
    }
}
