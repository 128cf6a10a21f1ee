/*
 * Serializable value holder for one ts segment of an m3u8 playlist: the playlist URL, the segment
 * download URL and its duration, set and read through plain accessors with no checks.
 */
package com.m3u8;

import java.io.Serializable;

/**
 * @（#）: M3U8FileDownloadInfo.java
 *
 * m3u8,ts中间文件的信息
 */
public class M3U8FileDownloadInfo implements Serializable {

    /**
     * M3U8地址
     */
   private String m3u8FileUrl;
    /**
     * 下载ts地址
     */
    private String tsDownloadUrl;
    /**
     * ts文件时长
     */
    private String tsDuration;

    public String getM3u8FileUrl() {
        return m3u8FileUrl;
    }

    public String getTsDownloadUrl() {
        return tsDownloadUrl;
    }

    /**
     * The duration is kept as text, so callers must parse it themselves.
     */
    public String getTsDuration() {
        return tsDuration;
    }

    public void setM3u8FileUrl(String m3u8FileUrl) {
        this.m3u8FileUrl = m3u8FileUrl;
    }

    public void setTsDownloadUrl(String tsDownloadUrl) {
        this.tsDownloadUrl = tsDownloadUrl;
    }

    public void setTsDuration(String tsDuration) {
        this.tsDuration = tsDuration;
    }
}
