/*
 * Wraps a background file download in an abstract callback handler. The constructor resolves a
 * target file under an "apk" folder inside the app's "download/" directory. setFileUrl builds a
 * DownloadFileManager whose listener forwards success, failure and progress into the abstract
 * onSuccess, onFailure and onProgress. startDownload then launches it. Calls must go constructor,
 * setFileUrl, startDownload; setInterceptFlag only has an effect after setFileUrl, and the
 * callbacks run on the download thread rather than the caller's.
 */
package com.android.wonderokhttp.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import org.apache.http.Header;

import wd.android.util.util.EnvironmentInfo;

public abstract class ApkHttpResponseHandler {

    private Context context;
    // 是否能正常更新
    private boolean isCanUpdate;
    private File mFile;

    private DownloadFileManager mDownloadFileManager;

    private static final String TAG = "DownloadFileManager";

    /**
     * 初始化
     *
     * @param fileName 文件名称
     */
    public ApkHttpResponseHandler(Context context, String fileName) {
        this.context = context;
        // getAPKDirPath reads context, so context must be assigned before this call.
        final String apkPath = getAPKDirPath();

        // On this branch mFile stays null, so setFileUrl creates no manager and startDownload and
        // setInterceptFlag then do nothing.
        if (!EnvironmentInfo.isExternalStorageUsable() || TextUtils.isEmpty(apkPath)) {
            isCanUpdate = false;
            return;
        } else {
            final String APKFileName = apkPath + File.separator + fileName;
            // 生成目标文件
            mFile = new File(APKFileName);
            isCanUpdate = true;
        }

    }

    // 获取apk下载存放路径
    private String getAPKDirPath(){
        // The empty string returned for a null context makes the constructor set isCanUpdate to
        // false.
        String apkPath = "";
        if (context == null)
            return apkPath;
        final MyDirData appData = new MyDirData(context);

        apkPath = appData.getDir("download/").getAbsolutePath();

        // Yields a path like the "download/" directory plus "/apk"; it is returned whether or not
        // mkdirs succeeds.
        apkPath += File.separator + "apk";

        final File dir = new File(apkPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return apkPath;
    }

    // 删除已经下载的文件
    public boolean deleteTargetFile() {
        // Short-circuits so delete is only tried when a target file exists; returns false both
        // when there is none and when deletion fails.
        return getTargetFile() != null && getTargetFile().delete();
    }

    // 返回文件地址
    protected File getTargetFile() {
        return this.mFile;
    }

    // 是否能正常更新
    public boolean isCanUpdate() {
        return isCanUpdate;
    }

    /**
     * 设置文件下载链接
     *
     * @param fileUrl
     */
    public void setFileUrl(String fileUrl) {

        if (mFile != null) {

            // Each call replaces the previous manager, so later setInterceptFlag and startDownload
            // calls reach only the newest one.
            mDownloadFileManager = new DownloadFileManager(context, fileUrl, mFile);
            mDownloadFileManager
                    .setSimpleDownloadListener(new DownloadFileManager.simpleDownloadListener() {

                        @Override
                        public void onHandleSuccess(int StatusCode, File file) {
                            // Headers are always null here, and the manager always reports status
                            // 0 rather than an HTTP code.
                            onSuccess(StatusCode, null, file);
                            if (HttpUtil.isDebug())
                                Log.d(TAG, "== ApkHttpResponseHandler onHandleSuccess!");
                        }

                        @Override
                        public void onHandleFailure(int StatusCode, File file) {
                            // The manager passes status 0 and a null file on failure, so
                            // subclasses receive no exception and no file here.
                            onFailure(StatusCode, null, null, file);
                            if (HttpUtil.isDebug())
                                Log.d(TAG, "== ApkHttpResponseHandler onHandleFailure!");
                        }

                        @Override
                        public void onHandleProgress(int totalSize, int currentSize) {
                            // Values are passed through unchanged, in the order the manager
                            // supplies them.
                            onProgress(totalSize, currentSize);
                        }
                    });
        }

    }

    /**
     * 拦截下载线程
     *
     * @param flag 是否拦截标志
     */
    public void setInterceptFlag(boolean flag) {
        // The download loop checks this flag after writing each chunk; an interrupted download
        // gets neither a success nor a failure callback.
        if (mDownloadFileManager != null) {
            mDownloadFileManager.setInterceptFlag(flag);
        }
    }

    public void startDownload(){
        if (mDownloadFileManager != null) {
            // Returns at once; the transfer runs on a newly started thread.
            mDownloadFileManager.downloadFile();
        }
    }

    public abstract void onSuccess(int statusCode, Header[] headers, File file);

    public abstract void onFailure(int statusCode, Header[] headers, Throwable t, File file);

    public abstract void onProgress(int totalSize, int currentSize);
}
