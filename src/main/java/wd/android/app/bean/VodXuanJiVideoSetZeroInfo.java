/*
 * Holds twenty-two String fields describing one video set, each with a plain getter and setter
 * that store and return the value unchanged. Nothing is parsed, trimmed or validated, and a field
 * never set stays null. It serves as the "0" entry of VodXuanJiVideoSetInfo and as the list
 * element of VideoSetSearchData.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VodXuanJiVideoSetZeroInfo implements Serializable {
    /**
     * All fields are Strings, so whatever text arrives is stored as is; any numeric or date
     * meaning has to be parsed by callers.
     */
    private String name;
    /**
     * img, url and siteurl are three separate strings; none is derived from another, so setting
     * one leaves the others unchanged.
     */
    private String img;
    private String url;
    private String siteurl;
    /**
     * vsid and vid are independent; nothing here keeps them consistent with each other.
     */
    private String vsid;
    private String vid;
    private String jb;
    private String nf;
    private String fl;
    private String dy;
    private String js;
    private String zy;
    private String yz;
    private String zcr;
    /**
     * desc and playdesc are separate fields with no fallback between them, so a null desc is not
     * filled from playdesc.
     */
    private String desc;
    private String bj;
    private String cd;
    private String sbsj;
    private String playdesc;
    private String sbpd;
    private String fcl;
    /**
     * enname is independent of name; neither falls back to the other when it is null.
     */
    private String enname;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSiteurl() {
        return siteurl;
    }

    public void setSiteurl(String siteurl) {
        this.siteurl = siteurl;
    }

    public String getVsid() {
        return vsid;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getJb() {
        return jb;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public String getNf() {
        return nf;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getDy() {
        return dy;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getZy() {
        return zy;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    public String getYz() {
        return yz;
    }

    public void setYz(String yz) {
        this.yz = yz;
    }

    public String getZcr() {
        return zcr;
    }

    public void setZcr(String zcr) {
        this.zcr = zcr;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBj() {
        return bj;
    }

    public void setBj(String bj) {
        this.bj = bj;
    }

    public String getCd() {
        return cd;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public String getSbsj() {
        return sbsj;
    }

    public void setSbsj(String sbsj) {
        this.sbsj = sbsj;
    }

    public String getPlaydesc() {
        return playdesc;
    }

    public void setPlaydesc(String playdesc) {
        this.playdesc = playdesc;
    }

    public String getSbpd() {
        return sbpd;
    }

    public void setSbpd(String sbpd) {
        this.sbpd = sbpd;
    }

    public String getFcl() {
        return fcl;
    }

    public void setFcl(String fcl) {
        this.fcl = fcl;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }
}
