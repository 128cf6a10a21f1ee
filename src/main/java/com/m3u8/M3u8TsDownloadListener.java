/*
 * Handles the HTTP response for a media playlist. On success it hands the playlist text, the
 * segment URL prefix and the listener to a new DownloadPutIntoStackAsyncTask of the tool. On
 * failure it reports error code 3 and clears the tool's busy flag.
 */
package com.m3u8;

import android.os.AsyncTask;

import com.android.wonderokhttp.http.listener.BaseHttpListener;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

import org.json.JSONObject;

import wd.android.common.download.M3u8DownLoadTool;

/**
 * ts视频文件获取监听
 */
@NBSInstrumented
class M3u8TsDownloadListener extends BaseHttpListener<String> {

    final M3u8TsDownloadTool tool;
    final M3u8DownLoadTool.PutTsIntoStackListern putTsListener;
    final M3U8FileInfo fileInfo;
    final String preTSUrl;

    M3u8TsDownloadListener(M3u8TsDownloadTool tool, M3u8DownLoadTool.PutTsIntoStackListern putTsListener,
            M3U8FileInfo fileInfo, String preTSUrl) {
        this.tool = tool;
        this.putTsListener = putTsListener;
        this.fileInfo = fileInfo;
        this.preTSUrl = preTSUrl;
    }

    @Override
    protected void onFailure(Throwable throwable, String s) {
        if (putTsListener != null) {
            putTsListener.putIntoStackFail(fileInfo, "下载失败", 3);
        }
        // Clearing the flag lets the tool start parsing another playlist; the success path leaves
        // the flag as it is.
        tool.parseM3U8FileToDownloadBusy = false;
    }

    @Override
    protected void onSuccess(int statusCode, Map<String, String> stringStringMap, String content, JSONObject jsonObject,
            boolean isCache) {
        // The task is an inner class of the tool, so it is created with tool.new and reads the
        // tool's context and download manager.
        M3u8TsDownloadTool.DownloadPutIntoStackAsyncTask downloadPutIntoStackAsyncTask = tool.new DownloadPutIntoStackAsyncTask(tool.mContext, tool.mApkDownloadManager,
                fileInfo, content, preTSUrl, putTsListener);
        Integer[] params = new Integer[0];
        // Either branch starts the task with the same empty Integer array; the instrumented call
        // is taken when the task is an AsyncTask.
        if (!(downloadPutIntoStackAsyncTask instanceof AsyncTask)) {
            downloadPutIntoStackAsyncTask.execute(params);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) downloadPutIntoStackAsyncTask, params);
        }
    }

    @Override
    public String parseResponse(byte[] response) throws Throwable {
        return new String(response, "UTF-8");
    }
}
