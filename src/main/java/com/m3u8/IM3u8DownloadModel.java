/*
 * Declares what a model offers over m3u8 download entries held as M3U8FileDownloadListInfo:
 * loading the download list, cancelling entries, and allStart and allPause over a list.
 */
package com.m3u8;

import java.util.List;

import wd.android.common.download.DownFileModel;
import wd.android.common.download.DownloadCursorManager;
import wd.android.common.download.M3u8DownLoadTool;

public interface IM3u8DownloadModel {
    /**
     * List results arrive through the GetM3U8DowloadListListern callback, not as a return value.
     */
    public void getM3U8DowloadList(int dataSource, M3u8DownLoadTool.GetM3U8DowloadListListern mGetM3U8DowloadListListern);

    public void cancelDownload(List<M3U8FileDownloadListInfo> infoList);

    public void getM3U8DowloadList(List<DownFileModel> fileModels, List<M3U8FileDownloadListInfo> m3u8List, int tag,
                                   DownloadCursorManager downloadCursorManager, M3u8DownLoadTool.GetM3U8DowloadListListern mGetM3U8DowloadListListern);

    public long[] allStart(List<M3U8FileDownloadListInfo> mM3U8DownLoadTool);

    public long[] allPause(List<M3U8FileDownloadListInfo> mM3U8DownLoadTool);
}
