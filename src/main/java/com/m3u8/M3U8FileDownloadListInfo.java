/*
 * Serializable record of one m3u8 download: what is being fetched, where it is stored locally, how
 * far it has got and which ts files make it up. Accessors read and write the fields directly with
 * no checks, and toString renders every field except isChecked for logging.
 */
package com.m3u8;

import java.io.Serializable;
import java.util.List;

import wd.android.common.download.DownFileModel;

/**
 * @（#）: M3U8FileDownloadListInfo.java
 *
 * m3u8文件信息
 */
public class M3U8FileDownloadListInfo implements Serializable{

    /**
     * 标题
     */
    private String title;
    /**
     * 缩略图地址
     */
    private String imgUrl;
    /**
     * 下载后本地存储地址
     */
    private String m3u8LocalUrl;
    /**
     * M3U8远程地址
     */
    private String m3u8RemoteUrl;
    /**
     * 本地已经下载TS文件个数
     */
    private int haveDownloadNum;

    /**
     * Download state as a plain int code; no values are defined or checked here, so its meaning
     * rests on the code that sets it.
     */
    private int downStatus;
    /**
     * 本地已经下载文件的大小
     */
    private long haveDownloadSize;
    /**
     * 下载m3u8文档总文件大小
     */
    private long fileTotalSize;
    /**
     * 下载对应码率
     */
    private String bandWidth;
    /**
     * 唯一标识
     */
    private String vodId;
    /**
     * 其他信息
     */
    private String otherParam;
    /**
     * 下载列表
     */
    private List<DownFileModel> tsDownloadList;
    /**
     * Selection flag kept apart from the download data; toString leaves it out.
     */
    private boolean isChecked;

    public String getBandWidth() {
        return bandWidth;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public long getFileTotalSize() {
        return fileTotalSize;
    }

    public int getHaveDownloadNum() {
        return haveDownloadNum;
    }

    public long getHaveDownloadSize() {
        return haveDownloadSize;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getM3u8LocalUrl() {
        return m3u8LocalUrl;
    }

    public String getM3u8RemoteUrl() {
        return m3u8RemoteUrl;
    }

    public String getOtherParam() {
        return otherParam;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public List<DownFileModel> getTsDownloadList() {
        return tsDownloadList;
    }

    public String getVodId() {
        return vodId;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBandWidth(String bandWidth) {
        this.bandWidth = bandWidth;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setFileTotalSize(long fileTotalSize) {
        this.fileTotalSize = fileTotalSize;
    }

    /**
     * No range checks: the count and haveDownloadSize are set independently, so nothing here keeps
     * them consistent with tsDownloadList or fileTotalSize.
     */
    public void setHaveDownloadNum(int haveDownloadNum) {
        this.haveDownloadNum = haveDownloadNum;
    }

    public void setHaveDownloadSize(long haveDownloadSize) {
        this.haveDownloadSize = haveDownloadSize;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setM3u8LocalUrl(String m3u8LocalUrl) {
        this.m3u8LocalUrl = m3u8LocalUrl;
    }

    public void setM3u8RemoteUrl(String m3u8RemoteUrl) {
        this.m3u8RemoteUrl = m3u8RemoteUrl;
    }

    public void setOtherParam(String otherParam) {
        this.otherParam = otherParam;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Keeps the caller's list reference. Java serialization of this object also writes this list,
     * so the list and its DownFileModel elements must be serializable or writing throws
     * NotSerializableException.
     */
    public void setTsDownloadList(List<DownFileModel> tsDownloadList) {
        this.tsDownloadList = tsDownloadList;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    @Override
    public String toString() {
        // tsDownloadList is appended through its own toString, which formats each DownFileModel in
        // turn; a null list prints as null.
        return "M3U8FileDownloadListInfo{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", m3u8LocalUrl='" + m3u8LocalUrl + '\'' +
                ", m3u8RemoteUrl='" + m3u8RemoteUrl + '\'' +
                ", haveDownloadNum=" + haveDownloadNum +
                ", downStatus=" + downStatus +
                ", haveDownloadSize=" + haveDownloadSize +
                ", fileTotalSize=" + fileTotalSize +
                ", bandWidth='" + bandWidth + '\'' +
                ", vodId='" + vodId + '\'' +
                ", otherParam='" + otherParam + '\'' +
                ", tsDownloadList=" + tsDownloadList +
                '}';
    }
}
