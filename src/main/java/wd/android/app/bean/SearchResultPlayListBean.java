/*
 * Holds one playlist entry from search results: title, content, page and image links, play and
 * publish times, a SOURCEDB_ID, a first URL and first details id, and an int MOBAN. It is
 * Serializable, keeps its fields package-private so code in this package can read them directly,
 * and has a toString that lists every field.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class SearchResultPlayListBean implements Serializable{
    String DRETITLE;
    String PAGELINK;
    String IMAGELINK;
    String PLAYTIME;
    String PUBTIME;
    String SOURCEDB_ID;
    /**
     * FIRST_URL and FIRST_DETAILSID are set separately, and nothing here requires both to be
     * present.
     */
    String FIRST_URL;
    String FIRST_DETAILSID;
    String DRECONTENT;
    /**
     * The only field that is not a string; it stays 0 until it is set.
     */
    int MOBAN;

    public String getDRECONTENT() {
        return DRECONTENT;
    }

    public String getDRETITLE() {
        return DRETITLE;
    }

    public String getFIRST_DETAILSID() {
        return FIRST_DETAILSID;
    }

    public String getFIRST_URL() {
        return FIRST_URL;
    }

    public String getIMAGELINK() {
        return IMAGELINK;
    }

    public int getMOBAN() {
        return MOBAN;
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

    public String getSOURCEDB_ID() {
        return SOURCEDB_ID;
    }

    public void setDRECONTENT(String DRECONTENT) {
        this.DRECONTENT = DRECONTENT;
    }

    public void setDRETITLE(String DRETITLE) {
        this.DRETITLE = DRETITLE;
    }

    public void setFIRST_DETAILSID(String FIRST_DETAILSID) {
        this.FIRST_DETAILSID = FIRST_DETAILSID;
    }

    public void setFIRST_URL(String FIRST_URL) {
        this.FIRST_URL = FIRST_URL;
    }

    public void setIMAGELINK(String IMAGELINK) {
        this.IMAGELINK = IMAGELINK;
    }

    public void setMOBAN(int MOBAN) {
        this.MOBAN = MOBAN;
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

    public void setSOURCEDB_ID(String SOURCEDB_ID) {
        this.SOURCEDB_ID = SOURCEDB_ID;
    }

    /**
     * String fields are quoted in the output and MOBAN is not. An unset string prints as 'null'
     * inside quotes, while an unset MOBAN prints as 0.
     */
    @Override
    public String toString() {
        return "SearchResultPlayListBean{" +
                "DRETITLE='" + DRETITLE + '\'' +
                ", PAGELINK='" + PAGELINK + '\'' +
                ", IMAGELINK='" + IMAGELINK + '\'' +
                ", PLAYTIME='" + PLAYTIME + '\'' +
                ", PUBTIME='" + PUBTIME + '\'' +
                ", SOURCEDB_ID='" + SOURCEDB_ID + '\'' +
                ", FIRST_URL='" + FIRST_URL + '\'' +
                ", FIRST_DETAILSID='" + FIRST_DETAILSID + '\'' +
                ", DRECONTENT='" + DRECONTENT + '\'' +
                ", MOBAN=" + MOBAN +
                '}';
    }
}
