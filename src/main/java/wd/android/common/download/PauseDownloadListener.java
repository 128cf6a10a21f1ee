/*
 * Receives the current m3u8 download list and pauses the first entry whose remote URL equals the
 * URL given at construction. The first list argument is ignored. A null or empty list, or a list
 * with no matching entry, does nothing.
 */
package wd.android.common.download;

import android.text.TextUtils;

import com.m3u8.M3U8FileDownloadListInfo;

import java.util.List;

class PauseDownloadListener implements M3u8DownLoadTool.GetM3U8DowloadListListern {
    final M3u8DownLoadTool tool;
    final String url;

    PauseDownloadListener(M3u8DownLoadTool tool, String url) {
        this.tool = tool;
        this.url = url;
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
                    this.tool.pauseDownload(m3u8FileDownloadListInfo);
                    // Returns after the first match, so a later entry with the same URL is not
                    // paused.
                    return;
                }
            }
        }
    }
}
