/*
 * Holds one LanmuItemInfo record. It has twenty-one string fields, a list of LanmuItemDetailInfo
 * under vlist, and three more values (adid, cid, itemList) declared after toString. Values go in
 * and out only through plain setters and getters, with no validation, defaults or parsing, so each
 * field stays null until its setter runs. Because the class is Serializable, writing an instance
 * out also writes the vlist and itemList lists and their elements, so those element types must be
 * serializable too.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class LanmuItemInfo implements Serializable {
    private String vsid;
    private String name;
    private String img;
    private String enname;
    private String url;
    /**
     * The fields from cd through fcl keep their short names and hold raw text. Nothing here parses
     * or checks them, so a setter stores whatever string it gets, empty or null included.
     */
    private String cd;
    private String zy;
    private String bj;
    private String dy;
    private String js;
    private String nf;
    private String yz;
    private String fl;
    private String sbsj;
    private String sbpd;
    private String desc;
    private String playdesc;
    private String lasttime;
    private String zcr;
    private String fcl;
    /**
     * count is a String, not a number, so a caller that needs arithmetic must parse it and handle
     * null or non-numeric text itself.
     */
    private String count;
    private List<LanmuItemDetailInfo> vlist;

    public String getBj() {
        return bj;
    }

    public String getCd() {
        return cd;
    }

    public String getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getDy() {
        return dy;
    }

    public String getEnname() {
        return enname;
    }

    public String getFcl() {
        return fcl;
    }

    public String getFl() {
        return fl;
    }

    public String getImg() {
        return img;
    }

    public String getJs() {
        return js;
    }

    public String getLasttime() {
        return lasttime;
    }

    public String getName() {
        return name;
    }

    public String getNf() {
        return nf;
    }

    public String getPlaydesc() {
        return playdesc;
    }

    public String getSbpd() {
        return sbpd;
    }

    public String getSbsj() {
        return sbsj;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from it changes this
     * object, and it is null until setVlist runs.
     */
    public List<LanmuItemDetailInfo> getVlist() {
        return vlist;
    }

    public String getVsid() {
        return vsid;
    }

    public String getYz() {
        return yz;
    }

    public String getZcr() {
        return zcr;
    }

    public String getZy() {
        return zy;
    }

    public void setBj(String bj) {
        this.bj = bj;
    }

    public void setCd(String cd) {
        this.cd = cd;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public void setFcl(String fcl) {
        this.fcl = fcl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNf(String nf) {
        this.nf = nf;
    }

    public void setPlaydesc(String playdesc) {
        this.playdesc = playdesc;
    }

    public void setSbpd(String sbpd) {
        this.sbpd = sbpd;
    }

    public void setSbsj(String sbsj) {
        this.sbsj = sbsj;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes the caller makes to that
     * list show up through getVlist.
     */
    public void setVlist(List<LanmuItemDetailInfo> vlist) {
        this.vlist = vlist;
    }

    public void setVsid(String vsid) {
        this.vsid = vsid;
    }

    public void setYz(String yz) {
        this.yz = yz;
    }

    public void setZcr(String zcr) {
        this.zcr = zcr;
    }

    public void setZy(String zy) {
        this.zy = zy;
    }

    @Override
    public String toString() {
        // Joins the values by string concatenation, which prints an unset field as null inside the
        // quotes, e.g. vsid never set gives vsid='null'. vlist is printed through the list's own
        // toString.
        return "LanmuItemInfo{" +
                "vsid='" + vsid + '\'' +
                ", name='" + name + '\'' +
                ", img='" + img + '\'' +
                ", enname='" + enname + '\'' +
                ", url='" + url + '\'' +
                ", cd='" + cd + '\'' +
                ", zy='" + zy + '\'' +
                ", bj='" + bj + '\'' +
                ", dy='" + dy + '\'' +
                ", js='" + js + '\'' +
                ", nf='" + nf + '\'' +
                ", yz='" + yz + '\'' +
                ", fl='" + fl + '\'' +
                ", sbsj='" + sbsj + '\'' +
                ", sbpd='" + sbpd + '\'' +
                ", desc='" + desc + '\'' +
                ", playdesc='" + playdesc + '\'' +
                ", lasttime='" + lasttime + '\'' +
                ", zcr='" + zcr + '\'' +
                ", fcl='" + fcl + '\'' +
                ", count='" + count + '\'' +
                ", vlist=" + vlist +
                '}';
    }

    /**
     * adid, cid and itemList have setters only and are not part of the toString output above.
     */
    private String adid;
    private String cid;
    private List<ItemListInfo> itemList;

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setItemList(List<ItemListInfo> itemList) {
        this.itemList = itemList;
    }
}
