/*
 * Mutable bean holding one download's state: ids, titles, URLs, byte counts, status codes and
 * markers, and m3u8 playlist details. Each getter returns its field and each setter assigns it,
 * with no validation, conversion or derived values, so keeping the fields consistent with each
 * other is left to the code that fills them.
 */
package wd.android.common.download;

import android.net.Uri;

/**
 * 下载文件模型
 */
public class DownFileModel {

    private String bandWidth;
    /**
     * Bytes received so far, paired with totalBytes; both stay 0 until their setters run.
     */
    private long currentBytes;
    private long downDate;//下载时间
    /**
     * Download id as a long; 0 until setDownId is called, since Java initialises primitive fields
     * to zero.
     */
    private long downId;
    /**
     * Status code as an int, separate from the String fields downloadingStatus and myPauseStatus.
     */
    private int downStatus;
    private String downloadingStatus;
    private String imageUrl;
    private String linkUrl;
    private String listDispTitle;
    /**
     * Local and remote playlist locations are plain Strings, while localUri below holds a parsed
     * Uri instead.
     */
    private String m3u8LocalUrl;
    private String m3u8RemoteUrl;
    private String mimeType;
    private String myPauseStatus;
    private String otherParam;
    private int reason;//错误原因
    private String tittle;
    private long totalBytes;
    private String tsDuration;
    private String vodId;
    /**
     * Segment total kept as a String, not a number, and reached only through getmM3u8TsTotalNum
     * and setmM3u8TsTotalNum.
     */
    private String m3u8TsTotalNum;

    /**
     * Null until setLocalUri is called; the getter hands back the stored Uri reference itself, not
     * a copy.
     */
    private Uri localUri;


    public String getBandWidth() {
        return bandWidth;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public long getDownDate() {
        return downDate;
    }

    public long getDownId() {
        return downId;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public String getDownloadingStatus() {
        return downloadingStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getListDispTitle() {
        return listDispTitle;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getM3u8LocalUrl() {
        return m3u8LocalUrl;
    }

    public String getM3u8RemoteUrl() {
        return m3u8RemoteUrl;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getMyPauseStatus() {
        return myPauseStatus;
    }

    public String getOtherParam() {
        return otherParam;
    }

    /**
     * Reads the reason field; its matching setter is setReson.
     */
    public int getReson() {
        return reason;
    }

    public String getTittle() {
        return tittle;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getTsDuration() {
        return tsDuration;
    }

    public String getVodId() {
        return vodId;
    }

    public String getmM3u8TsTotalNum() {
        return m3u8TsTotalNum;
    }

    public void setBandWidth(String bandWidth) {
        this.bandWidth = bandWidth;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public void setDownDate(long downDate) {
        this.downDate = downDate;
    }

    public void setDownId(long downId) {
        this.downId = downId;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

    public void setDownloadingStatus(String downloadingStatus) {
        this.downloadingStatus = downloadingStatus;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setListDispTitle(String listDispTitle) {
        this.listDispTitle = listDispTitle;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public void setM3u8LocalUrl(String m3u8LocalUrl) {
        this.m3u8LocalUrl = m3u8LocalUrl;
    }

    public void setM3u8RemoteUrl(String m3u8RemoteUrl) {
        this.m3u8RemoteUrl = m3u8RemoteUrl;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setMyPauseStatus(String myPauseStatus) {
        this.myPauseStatus = myPauseStatus;
    }

    public void setOtherParam(String otherParam) {
        this.otherParam = otherParam;
    }

    /**
     * Assigns reason with no range check, so any int is accepted.
     */
    public void setReson(int reason) {
        this.reason = reason;
    }

    public void setTittle(String tittle) {
        this.tittle = tittle;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setTsDuration(String tsDuration) {
        this.tsDuration = tsDuration;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }


    /**
     * Like the other setters, stores the value exactly as given, null included.
     */
    public void setmM3u8TsTotalNum(String m3u8TsTotalNum) {
        this.m3u8TsTotalNum = m3u8TsTotalNum;
    }
}
