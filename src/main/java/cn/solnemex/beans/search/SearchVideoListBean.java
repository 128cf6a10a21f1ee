/*
 * Plain holder for one searched video's fields, all stored as strings under upper-case names, with
 * no parsing or validation. Every field is null until its setter is called.
 */
package cn.solnemex.beans.search;

public class SearchVideoListBean {
    private String DETAILSID;
    private String IMAGELINK;
    private String DRETITLE;
    private String WEBCHANNEL;
    private String PAGELINK;
    private String DURATION;
    /**
     * Accessor names do not all mirror the fields: getDretitle reads DRETITLE, getDETAILSIDl reads
     * DETAILSID and getDRECONTENTE reads DRECONTENT. Callers must use these names exactly as
     * declared.
     */
    public String getDretitle() {
        return DRETITLE;
    }
    public void setDretitle(String title) {
        this.DRETITLE = title;
    }

    public String getPAGELINK() {
        return PAGELINK;
    }

    public void setPAGELINK(String PAGELINK) {
        this.PAGELINK = PAGELINK;
    }

    public String getIMAGELINK() {
        return IMAGELINK;
    }

    public void setIMAGELINK(String url) {
        this.IMAGELINK = url;
    }

    public String getDETAILSIDl() {
        return DETAILSID;
    }

    public void setDETAILSID(String DETAILSID) {
        this.DETAILSID = DETAILSID;
    }

    public String getWEBCHANNEL() {
        return WEBCHANNEL;
    }

    public void setWEBCHANNEL(String type) {
        this.WEBCHANNEL = type;
    }

    public String getPUBTIME() {
        return PUBTIME;
    }

    public void setPUBTIME(String PUBTIME) {
        this.PUBTIME = PUBTIME;
    }

    public String getDURATION() {
        return DURATION;
    }

    public void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }

    public String getDRECONTENTE() {
        return DRECONTENT;
    }

    public void setDRECONTENT(String DRECONTENT) {
        this.DRECONTENT = DRECONTENT;
    }

    /**
     * PUBTIME and DRECONTENT are declared after the accessors; Java allows this, and they start
     * null like the other fields.
     */
    private String PUBTIME;
    private String DRECONTENT;


}
