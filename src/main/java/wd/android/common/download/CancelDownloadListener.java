/*
 * Receives the current m3u8 download list and cancels the first entry whose remote URL equals the
 * URL given at construction. The first list argument is ignored. A null or empty list, or a list
 * with no matching entry, does nothing.
 */
package wd.android.common.download;

import android.text.TextUtils;

import com.m3u8.M3U8FileDownloadListInfo;

import java.util.List;

class CancelDownloadListener implements M3u8DownLoadTool.GetM3U8DowloadListListern {
    final M3u8DownLoadTool tool;
    final String url;

    CancelDownloadListener(M3u8DownLoadTool tool, String url) {
        this.tool = tool;
        this.url = url;
    }

    public void responseData(List<DownFileModel> list,
            List<M3U8FileDownloadListInfo> downloadInfoList) {
        if (downloadInfoList != null && downloadInfoList.size() > 0) {
            for (int i = 0; i < downloadInfoList.size(); i++) {
                M3U8FileDownloadListInfo isDownloadingModel = downloadInfoList
                        .get(i);
                if (isDownloadingModel != null
                        && !TextUtils.isEmpty(isDownloadingModel.getM3u8RemoteUrl())
                        && isDownloadingModel.getM3u8RemoteUrl().equals(this.url)) {
                    this.tool.cancelDownload(isDownloadingModel);
                    // Returns after the first match, so a later entry with the same URL is left
                    // running.
                    return;
                }
            }
        }
    }
}
