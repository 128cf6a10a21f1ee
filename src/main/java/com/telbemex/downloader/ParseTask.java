/*
 * Runnable that parses the task's remote playlist, saves the rewritten copy to the task's local
 * path, and lets ParseCallBack apply the result to the task.
 */
package com.telbemex.downloader;

public class ParseTask implements Runnable{
    DownloadTask downloadTask;

    public ParseTask(DownloadTask downloadTask) {
        this.downloadTask = downloadTask;
    }

    @Override
    public void run() {
        ParseCallBack back = new ParseCallBack(this);
        M3U8Parser m3U8Parser = new M3U8Parser(downloadTask.getLocalAbsolutePath());
        m3U8Parser.parserM3u8Str(downloadTask.getUrl(), back);
    }
}
