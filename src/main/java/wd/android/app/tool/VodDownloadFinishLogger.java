/*
 * Download-finish callback that only writes the boolean result to the debug log and does nothing
 * else.
 */
package wd.android.app.tool;

import wd.android.common.download.M3u8DownLoadTool;
import wd.android.util.util.MyLog;

final class VodDownloadFinishLogger implements M3u8DownLoadTool.GetDowloadFinishListern {
    @Override
    public void getResponse(boolean result) {
        MyLog.d("== jdoe 20161111 ifVodIsDownloadFinished=" + result);
    }
}
