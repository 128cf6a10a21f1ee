/*
 * Callback for one m3u8 download status query; it writes the returned info's string form to the
 * debug log and writes nothing when the info is null.
 */
package wd.android.app.tool;

import com.m3u8.M3U8FileDownloadListInfo;

import wd.android.common.download.M3u8DownLoadTool;
import wd.android.util.util.MyLog;

final class LogM3U8DownloadInfoListener implements M3u8DownLoadTool.GetM3U8DowloadInfoListern{
    @Override
    public void responseData(M3U8FileDownloadListInfo m3U8FileDownloadListInfo) {
        if(m3U8FileDownloadListInfo != null){
            MyLog.d("== jdoe 20161111 call testGetOneM3u8DownloadInfo,info="+m3U8FileDownloadListInfo.toString());
        }
    }
}
