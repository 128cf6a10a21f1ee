/*
 * Downloads a URL into a given file on a background thread, streaming it in 50 KB chunks and
 * reporting through a downloadListener. The constructor stores the URL and target file, and each
 * downloadFile call starts a new thread running mdownFileRunnable. The runnable reads until end of
 * stream or until interceptFlag is set, reporting progress after every read and success at end of
 * stream. MalformedURLException and IOException become a failure callback with status 0 and a null
 * file. mSimpleListener defaults to a no-op listener, so the runnable can call it when no listener
 * was set.
 */
package com.android.wonderokhttp.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 功能：http文件下载
 */
public class DownloadFileManager {
    private static final String TAG = "DownloadFileManager";
    private static final int BUFFER_SIZE = 1024 * 50; // 50kb
    /**
     * savePath is static, so each constructor given a non-null file overwrites it for every
     * instance; savePath and saveFileName are only logged, while the data is written to mFile.
     */
    private static String savePath = "/sdcard/";
    private String saveFileName = savePath + "test.apk"; // 保存的文件名

    String fileUrl = "";

    /**
     * 构建一个文件下载器
     *
     */
    public DownloadFileManager(Context context, String _fileUrl, File appFile) {
        fileUrl = _fileUrl;
        mFile = appFile;

        if (this.mFile != null) {
            if (HttpUtil.isDebug())
                Log.d(TAG, "== DownloadFileManager fileName=" + appFile.getName() + " fileUrl=" + fileUrl);
            savePath = appFile.getPath();
            saveFileName = appFile.getAbsolutePath();
            if (HttpUtil.isDebug())
                Log.d(TAG, "== DownloadFileManager savePath=" + savePath + " saveFileName=" + saveFileName);
        }


    }

    /**
     * A null mFile makes the runnable return without any callback.
     */
    File mFile;
    private Thread downLoadThread;
    boolean interceptFlag = false;


    /*
     * 下载文件
     */
    private Runnable mdownFileRunnable = new Runnable() {
        @Override
        public void run() {

            // Returns silently, so the listener never hears about a missing URL or file.
            if (TextUtils.isEmpty(fileUrl) || mFile == null) {
                if (HttpUtil.isDebug())
                    Log.d(TAG, "== DownloadFileManager TextUtils.isEmpty(fileUrl) || mFile == null");
                return;
            }

            try {

                URL url = new URL(fileUrl);
                // 通过监测工具包装连接
                HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
                conn.connect();
                // 获取文件大小
                int length = conn.getContentLength();
                // 创建输入流
                InputStream is = conn.getInputStream();
                // Opening the stream this way truncates any existing file at that path.
                FileOutputStream fos = new FileOutputStream(mFile);
                int count = 0;
                // 缓存
                byte buf[] = new byte[BUFFER_SIZE];

                do {
                    // read blocks until data or end of stream and returns -1 at the end; progress
                    // is still reported for that final read.
                    int numread = is.read(buf);
                    count += numread;
                    if (mSimpleListener != null)
                        mSimpleListener.onHandleProgress(count, length);
                    if (numread <= 0) {
                        if (mSimpleListener != null) {
                            // Status 0 is passed on success as well, not the HTTP response code.
                            mSimpleListener.onHandleSuccess(0, mFile);
                            if (HttpUtil.isDebug())
                                Log.d(TAG, "== DownloadFileManager onHandleSuccess!");
                        }
                        break;
                    }

                    fos.write(buf, 0, numread);

                    // Checked after writing, so an intercepted download keeps every chunk already
                    // read and leaves a partial file.
                    if (interceptFlag)
                        break;
                } while (true); // 循环判断

                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                if (mSimpleListener != null) {
                    mSimpleListener.onHandleFailure(0, null);
                    if (HttpUtil.isDebug())
                        Log.d(TAG, "== DownloadFileManager onHandleFailure because MalformedURLException!");
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (mSimpleListener != null) {
                    mSimpleListener.onHandleFailure(0, null);
                    if (HttpUtil.isDebug())
                        Log.d(TAG, "== DownloadFileManager onHandleFailure because IOException!");
                }
            }
        }
    };

    /**
     * 下载文件
     *
     */
    public void downloadFile() {

        // Every call starts another thread on the same runnable and target file; only the latest
        // thread is referenced.
        downLoadThread = new Thread(mdownFileRunnable);
        downLoadThread.start();

        if (HttpUtil.isDebug())
            Log.d(TAG, "== DownloadFileManager downloadFile!");
    }

    /**
     * 根据下载返回的状态，做出相应的功能
     */
    public interface downloadListener {

        /**
         * handle message from download thread
         *
         */
        public void onHandleSuccess(int StatusCode, File file);

        public void onHandleFailure(int StatusCode, File file);

        public void onHandleProgress(int percentOfCompleted, int percentOfCompleted2);
    }

    public void setInterceptFlag(boolean interceptFlag) {
        // The runnable never resets this, so once it is true, later downloadFile calls stop after
        // writing their first chunk.
        this.interceptFlag = interceptFlag;
    }

    /**
     * Starts as a no-op listener so the download thread never needs a null check for a real
     * listener.
     */
    simpleDownloadListener mSimpleListener = new simpleDownloadListener();

    public void setSimpleDownloadListener(simpleDownloadListener listener) {
        // A null argument is ignored and the current listener is kept.
        if (listener != null) {
            mSimpleListener = listener;
        }
    }

    /**
     * All methods are empty, so callers override only the callbacks they need.
     */
    public static class simpleDownloadListener implements
            DownloadFileManager.downloadListener {

        @Override
        public void onHandleSuccess(int StatusCode, File file) {

        }

        @Override
        public void onHandleFailure(int StatusCode, File file) {

        }

        @Override
        public void onHandleProgress(int totalSize, int currentSize) {

        }
    }
}
