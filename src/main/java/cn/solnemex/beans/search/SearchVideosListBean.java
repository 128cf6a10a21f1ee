/*
 * Plain string holder for one video-set search result, with one getter and setter per upper-case
 * field and no validation, so every field is null until it is set.
 */
package cn.solnemex.beans.search;

public class SearchVideosListBean { //搜索视频集
    private String DRECONTENT;
    private String DRETITLE;
    private String PAGELINK;
    private String IMAGELINK;
    private String PLAYTIME;
    private String SOURCEDB_ID;
    private String PUBTIME;

    /**
     * Here every accessor name matches its field exactly. PLAYTIME and SOURCEDB_ID appear where
     * SearchVideoListBean has DURATION, WEBCHANNEL and DETAILSID.
     */
    public String getDRETITLE() {
        return DRETITLE;
    }

    public void setDRETITLE(String dRETITLE) {
        this.DRETITLE = dRETITLE;
    }

    public String getPAGELINK() {
        return PAGELINK;
    }

    public void setPAGELINK(String pAGELINK) {
        this.PAGELINK = pAGELINK;
    }

    public String getIMAGELINK() {
        return IMAGELINK;
    }

    public void setIMAGELINK(String iMAGELINK) {
        this.IMAGELINK = iMAGELINK;
    }

    public String getPLAYTIME() {
        return PLAYTIME;
    }

    public void setPLAYTIME(String pLAYTIME) {
        this.PLAYTIME = pLAYTIME;
    }

    public String getSOURCEDB_ID() {
        return SOURCEDB_ID;
    }

    public void setSOURCEDB_ID(String sOURCEDB_ID) {
        this.SOURCEDB_ID = sOURCEDB_ID;
    }

    public String getPUBTIME() {
        return PUBTIME;
    }

    public void setPUBTIME(String pUBTIME) {
        this.PUBTIME = pUBTIME;
    }

    public String getDRECONTENT() {
        return DRECONTENT;
    }

    public void setDRECONTENT(String dRECONTENT) {
        this.DRECONTENT = dRECONTENT;
    }



}
