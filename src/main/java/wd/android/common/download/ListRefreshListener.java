/*
 * Handles a refreshed download list for a CursorPollTask. It caches the displayable m3u8 list on
 * the owner's cursor manager and passes both lists to the progress listener if one is set. It then
 * clears the manager's dataChanged and dataPending flags. The log lines report milliseconds
 * elapsed since the manager's lastTimestamp.
 */
package wd.android.common.download;

import com.m3u8.M3U8FileDownloadListInfo;

import java.util.List;

import wd.android.util.util.MyLog;

class ListRefreshListener implements M3u8DownLoadTool.GetM3U8DowloadListListern {
    final CursorPollTask owner;

    ListRefreshListener(CursorPollTask owner) {
        this.owner = owner;
    }

    public void responseData(List<DownFileModel> downFileModels,
            List<M3U8FileDownloadListInfo> downloadInfoList) {
        MyLog.d("== devtest 20161105 取全部列表与过滤m3u8列表耗时,t="
                + (System.currentTimeMillis() - this.owner.cursorManager.lastTimestamp));
        // 把可以显示的m3u8下载列表信息存入缓存
        this.owner.cursorManager.downloadInfoList = downloadInfoList;
        MyLog.d("== devtest 20161105 开始处理取显示的m3u8列表数据!!!");
        if (this.owner.cursorManager.progressListener != null) {
            this.owner.cursorManager.progressListener
                    .onDownloading(downFileModels, downloadInfoList);
        }
        // The flags are cleared only after the progress listener has returned.
        this.owner.cursorManager.dataChanged = false;
        this.owner.cursorManager.dataPending = false;
        MyLog.d("== devtest 20161105 下载列表adapter数据刷新耗时,t="
                + (System.currentTimeMillis() - this.owner.cursorManager.lastTimestamp));
    }
}
