/*
 * Serializable description of one playable m3u8 stream: its remote playlist URL, bitrate and
 * resolution as text, plus display data and an identifier. Objects are either built empty and
 * filled by setters, as the bitrate parser does, or filled at once by the seven-argument
 * constructor.
 */
package com.m3u8;

import java.io.Serializable;

/**
 * @（#）: M3U8FileInfo.java
 *
 * M3U8文件信息
 */
public class M3U8FileInfo implements Serializable {

    /**
     * Playlist URL; the bitrate parser builds it by appending a variant line to a URL prefix.
     */
    private String RemoteM3u8Url;
    /**
     * 码率
     */
    private String BandWidth;
    /**
     * 宽高度
     */
    private String Resolution;
    /**
     * 缩略图地址
     */
    private String videoImgUrl;
    /**
     * 标题
     */
    private String videoTitle;
    /**
     * 唯一标识
     */
    private String vodId;
    /**
     * 其他信息
     */
    private String otherParam;


    public M3U8FileInfo() {

    }


    /**
     * All seven arguments are Strings, so swapping two of them still compiles; keep the order url,
     * bandwidth, resolution, image, title, vodId, otherParam.
     */
    public M3U8FileInfo(String remoteM3u8Url, String bandWidth, String resolution, String videoImgUrl, String videoTitle, String vodId, String otherParam) {
        RemoteM3u8Url = remoteM3u8Url;
        BandWidth = bandWidth;
        Resolution = resolution;
        this.videoImgUrl = videoImgUrl;
        this.videoTitle = videoTitle;
        this.vodId = vodId;
        this.otherParam = otherParam;
    }


    /**
     * Bitrate text as copied from the playlist, e.g. "800000" from BANDWIDTH=800000; it is never
     * parsed to a number here.
     */
    public String getBandWidth() {

        return BandWidth;
    }

    public String getOtherParam() {
        return otherParam;
    }

    public String getRemoteM3u8Url() {
        return RemoteM3u8Url;
    }

    public String getResolution() {
        return Resolution;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVodId() {
        return vodId;
    }

    public void setBandWidth(String bandWidth) {
        BandWidth = bandWidth;
    }

    public void setOtherParam(String otherParam) {
        this.otherParam = otherParam;
    }

    public void setRemoteM3u8Url(String remoteM3u8Url) {
        RemoteM3u8Url = remoteM3u8Url;
    }

    public void setResolution(String resolution) {
        Resolution = resolution;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }
}
