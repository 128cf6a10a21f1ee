package com.telbemex.downloader;

import android.util.Log;

import java.util.List;

/**
 * Applies a playlist parse result to the owning DownloadTask. Both outcomes are ignored unless the
 * task is still DOWNLOADING, so a task paused or stopped during parsing is left alone.
 */
public class ParseCallBack extends M3U8Parser.OnM3U8ParserListener {

    ParseTask parseTask;

    public ParseCallBack(ParseTask parseTask) {
        this.parseTask = parseTask;
    }


    @Override
    public void onFailure(int errorCode) {
        if (parseTask.downloadTask.status != AbstractDownloadableVideoItem.DownloadStatus.DOWNLOADING) {
            return;
        }
        Log.d("DownloadTs", "ParseCallBack failed: error code is " + errorCode);
        // The code indexes ERROR; for example, 1 gives "ERROR_CODE_WRONG_M3U8_FORMAT".
        parseTask.downloadTask.failReason = "parse M3U8 failed, reason = " + M3U8Parser.ERROR[errorCode];
        parseTask.downloadTask.updateStatus(AbstractDownloadableVideoItem.DownloadStatus.ERROR);
    }

    @Override
    public void onSuccess(List<Ts> urlListTs, int totalDuration) {
        Log.e("DownloadTrace", "onSuccess");
        if (parseTask.downloadTask.status != AbstractDownloadableVideoItem.DownloadStatus.DOWNLOADING) {
            return;
        }

        Log.e("DownloadTrace", "onSuccess(List urlListTs)");
        // The segment list is stored and marked parsed, and observers are notified, before segment
        // downloading starts.
        parseTask.downloadTask.setTsList(urlListTs, totalDuration);

        parseTask.downloadTask.setParseComplete(true);
        parseTask.downloadTask.update();
        parseTask.downloadTask.startDownloading();
    }
}
