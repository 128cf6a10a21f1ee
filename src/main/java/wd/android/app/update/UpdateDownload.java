/*
 * Queues an update package download with the system DownloadManager and keeps its id in private
 * shared preferences under one key. startDownloader enqueues, then stores the id;
 * getUpdateDownloadId reads it back, giving -1 if none was stored.
 */
package wd.android.app.update;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

public class UpdateDownload {

    private DownloadManager downloadManager;
    private Context context;

    public UpdateDownload(Context context) {
        this.context = context;
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static long getUpdateDownloadId(Context context){
        return context.getSharedPreferences("update_share", Context.MODE_PRIVATE).getLong("update_download_apk_id",-1);
    }
    public static void setUpdateDownloadId(Context context,long id){
        // commit() writes synchronously, so the id is persisted before startDownloader returns.
        context.getSharedPreferences("update_share", Context.MODE_PRIVATE).edit().putLong("update_download_apk_id", id).commit();
    }

    public void startDownloader(String apkUrl) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("示例播放器HD");
        request.setDescription("正在下载新版安装包...");
        // enqueue returns at once; the transfer itself runs in the system download service.
        long id = downloadManager.enqueue(request);
        Log.e("update","update_download_apk_id="+id);
        setUpdateDownloadId(context,id);
    }
}
