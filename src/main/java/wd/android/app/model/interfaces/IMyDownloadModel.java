/*
 * Download manager model. It opens a provider cursor by flag, toggles content and data-set
 * registration, reads status and plays video by list position, pauses, cancels or deletes by id,
 * and closes the provider.
 */
package wd.android.app.model.interfaces;

import android.database.Cursor;

import java.util.List;

import wd.android.app.bean.DownloadSelectedInfo;

/**
 * 接口，我的缓存中的回调
 */
public interface IMyDownloadModel {
    //初始化下载管理Provider
    Cursor initDownloadProvider(int flag);

    void handleUnRegisterContentAndDataSet();

    void handleRegisterContentAndDataSet();

    int getIdColumnId();

    //播放本地视频
    void playVideo(int position);

    //获取下载状态
    int getDownloadStatus(int position);

    //暂停下载
    void pauseDownload(int downloadId);

    //取消下载
    void cancelDownload(List<DownloadSelectedInfo> value);

    void cancelAllDownload();

    //下载管理页关闭后，关闭数据库
    void deinitDownloadProvider();

    /**
     * Takes a download id like pauseDownload, whereas playVideo and getDownloadStatus take list
     * positions.
     */
    void deleteOne(int downloadId);
}
