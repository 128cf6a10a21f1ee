/*
 * Answers whether the download with a given remote URL has finished by scanning the current m3u8
 * download list for the first entry with that URL. The finish listener gets true only when that
 * entry's status is DownloadManager.STATUS_SUCCESSFUL. Any other status, no match, or a null or
 * empty list gives false. Each response produces exactly one callback.
 */
package wd.android.common.download;

import android.text.TextUtils;

import com.m3u8.M3U8FileDownloadListInfo;
import com.mozillaonline.providers.DownloadManager;

import java.util.List;

class UrlFinishListener implements M3u8DownLoadTool.GetM3U8DowloadListListern {
    /**
     * Called without a null check on every path, so it must be non-null.
     */
    final M3u8DownLoadTool.GetDowloadFinishListern finishListener;
    final M3u8DownLoadTool tool;
    final String url;

    UrlFinishListener(M3u8DownLoadTool tool, String url, M3u8DownLoadTool.GetDowloadFinishListern finishListener) {
        this.tool = tool;
        this.url = url;
        this.finishListener = finishListener;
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
                    // Only the first entry with the URL decides the answer, even if a later
                    // duplicate succeeded.
                    if (m3u8FileDownloadListInfo.getDownStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                        this.finishListener.getResponse(true);
                        return;
                    } else {
                        this.finishListener.getResponse(false);
                        return;
                    }
                }
            }
        }
        // Reached for a null list, an empty list, or a list with no entry for the URL.
        this.finishListener.getResponse(false);
    }
}
