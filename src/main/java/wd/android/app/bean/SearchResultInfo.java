/*
 * Holds one search hit: an album id and a details id, title and content text, a duration, image
 * and page links, play and publish times, and a source. It is Serializable, and every field except
 * the int DURATION is a string passed through the accessors unchanged.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class SearchResultInfo implements Serializable{
    /**
     * ALBUMID and DETAILSID are separate values; nothing here links them or checks that either one
     * is set.
     */
    private String ALBUMID;
    private String DETAILSID;// 详情id
    private String DRECONTENT;
    private String DRETITLE;// 节目标题
    /**
     * An int, unlike the time strings below, so it reads 0 until it is set, never null.
     */
    private int DURATION;
    private String IMAGELINK;
    private String PAGELINK;
    private String PLAYTIME;// 供app播放使用的时间
    private String PUBTIME;// 发布时间
    private String SOURCE;

    public String getALBUMID() {
        return ALBUMID;
    }

    public String getDETAILSID() {
        return DETAILSID;
    }

    public String getDRECONTENT() {
        return DRECONTENT;
    }

    public String getDRETITLE() {
        return DRETITLE;
    }

    public int getDURATION() {
        return DURATION;
    }

    public String getIMAGELINK() {
        return IMAGELINK;
    }

    public String getPAGELINK() {
        return PAGELINK;
    }

    public String getPLAYTIME() {
        return PLAYTIME;
    }

    public String getPUBTIME() {
        return PUBTIME;
    }

    public String getSOURCE() {
        return SOURCE;
    }

    public void setALBUMID(String ALBUMID) {
        this.ALBUMID = ALBUMID;
    }

    public void setDETAILSID(String DETAILSID) {
        this.DETAILSID = DETAILSID;
    }

    public void setDRECONTENT(String DRECONTENT) {
        this.DRECONTENT = DRECONTENT;
    }

    public void setDRETITLE(String DRETITLE) {
        this.DRETITLE = DRETITLE;
    }

    public void setDURATION(int DURATION) {
        this.DURATION = DURATION;
    }

    public void setIMAGELINK(String IMAGELINK) {
        this.IMAGELINK = IMAGELINK;
    }

    public void setPAGELINK(String PAGELINK) {
        this.PAGELINK = PAGELINK;
    }

    public void setPLAYTIME(String PLAYTIME) {
        this.PLAYTIME = PLAYTIME;
    }

    public void setPUBTIME(String PUBTIME) {
        this.PUBTIME = PUBTIME;
    }

    public void setSOURCE(String SOURCE) {
        this.SOURCE = SOURCE;
    }
}
