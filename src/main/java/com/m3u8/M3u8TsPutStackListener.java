/*
 * Relays per-playlist results to the tool's own listener when one is set, then calls
 * putNextM3u8ToStack, so the next playlist is taken after either success or failure.
 */
package com.m3u8;

import wd.android.common.download.M3u8DownLoadTool;

class M3u8TsPutStackListener implements M3u8DownLoadTool.PutTsIntoStackListern {

    final M3u8TsDownloadTool tool;

    M3u8TsPutStackListener(M3u8TsDownloadTool tool) {
        this.tool = tool;
    }

    @Override
    public void putIntoStackFail(final M3U8FileInfo tsFile, String errorMsg, int errorCode) {
        if (tool.mPutTsIntoStackListern != null) {
            tool.mPutTsIntoStackListern.putIntoStackFail(tsFile, errorMsg, errorCode);
        }
        tool.putNextM3u8ToStack();
    }

    /**
     * The all-done callback is not forwarded to the tool's listener.
     */
    @Override
    public void putAllM3u8IntoStackSuccess() {
        //成功不用返回
    }

    @Override
    public void putOneM3u8IntoStackSuccess(final M3U8FileInfo info) {
        if (tool.mPutTsIntoStackListern != null) {
            tool.mPutTsIntoStackListern.putOneM3u8IntoStackSuccess(info);
        }
        tool.putNextM3u8ToStack();


    }

}
