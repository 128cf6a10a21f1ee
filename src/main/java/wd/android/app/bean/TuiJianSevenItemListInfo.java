/*
 * Holds one entry of a recommendation list as 25 String properties, each read and written through
 * a plain getter and setter pair with no validation or conversion. The fields are package-private,
 * so other classes in wd.android.app.bean can read and write them directly without going through
 * the accessors. Serializable is implemented without a serialVersionUID, so the runtime computes
 * one from the class shape, and adding or removing a member changes it. toString renders every
 * field for logging.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class TuiJianSevenItemListInfo implements Serializable {

    /**
     * Every field is null on a new instance until a setter or a direct assignment fills it, and
     * the getters then return null rather than an empty string.
     */
    String bigImgUrl;
    String brief;
    String categoryAid;
    String categoryId;
    String categoryUrl;
    String channelId;
    String columnSo;
    String cornerColour;
    String cornerStr;
    String imgUrl;
    String interactid;
    /**
     * Kept as text rather than a boolean, so callers must compare the string themselves; null or
     * any unexpected value is passed through unchanged.
     */
    String isShow;
    String listUrl;
    /**
     * Stored as a String, so any ordering done on it directly is by text: "10" sorts before "9"
     * unless a caller parses it to a number first.
     */
    String order;
    String pcUrl;
    String shareUrl;
    String title;
    String vca;
    String vid;
    String vsetCid;
    String vsetEm;
    String vsetId;
    String vsetPageid;
    String vsetType;
    String vtype;

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getBrief() {
        return brief;
    }

    public String getCategoryAid() {
        return categoryAid;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getColumnSo() {
        return columnSo;
    }

    public String getCornerColour() {
        return cornerColour;
    }

    public String getCornerStr() {
        return cornerStr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInteractid() {
        return interactid;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getListUrl() {
        return listUrl;
    }

    public String getOrder() {
        return order;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVca() {
        return vca;
    }

    public String getVid() {
        return vid;
    }

    public String getVsetCid() {
        return vsetCid;
    }

    public String getVsetEm() {
        return vsetEm;
    }

    public String getVsetId() {
        return vsetId;
    }

    public String getVsetPageid() {
        return vsetPageid;
    }

    public String getVsetType() {
        return vsetType;
    }

    public String getVtype() {
        return vtype;
    }

    /**
     * Setters store the given reference as is, including null, and return void, so calls cannot be
     * chained.
     */
    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCategoryAid(String categoryAid) {
        this.categoryAid = categoryAid;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryUrl(String categoryUrl) {
        this.categoryUrl = categoryUrl;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setColumnSo(String columnSo) {
        this.columnSo = columnSo;
    }

    public void setCornerColour(String cornerColour) {
        this.cornerColour = cornerColour;
    }

    public void setCornerStr(String cornerStr) {
        this.cornerStr = cornerStr;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInteractid(String interactid) {
        this.interactid = interactid;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVca(String vca) {
        this.vca = vca;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVsetCid(String vsetCid) {
        this.vsetCid = vsetCid;
    }

    public void setVsetEm(String vsetEm) {
        this.vsetEm = vsetEm;
    }

    public void setVsetId(String vsetId) {
        this.vsetId = vsetId;
    }

    public void setVsetPageid(String vsetPageid) {
        this.vsetPageid = vsetPageid;
    }

    public void setVsetType(String vsetType) {
        this.vsetType = vsetType;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, each String wrapped in single quotes. Unset values
        // show as 'null': with only title set to "News", the output contains bigImgUrl='null' …
        // title='News' … vtype='null'. The whole string is rebuilt by concatenation on every call.
        return "TuiJianSevenItemListInfo{" +
                "bigImgUrl='" + bigImgUrl + '\'' +
                ", brief='" + brief + '\'' +
                ", categoryAid='" + categoryAid + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryUrl='" + categoryUrl + '\'' +
                ", channelId='" + channelId + '\'' +
                ", columnSo='" + columnSo + '\'' +
                ", cornerColour='" + cornerColour + '\'' +
                ", cornerStr='" + cornerStr + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", interactid='" + interactid + '\'' +
                ", isShow='" + isShow + '\'' +
                ", listUrl='" + listUrl + '\'' +
                ", order='" + order + '\'' +
                ", pcUrl='" + pcUrl + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", title='" + title + '\'' +
                ", vca='" + vca + '\'' +
                ", vid='" + vid + '\'' +
                ", vsetCid='" + vsetCid + '\'' +
                ", vsetEm='" + vsetEm + '\'' +
                ", vsetId='" + vsetId + '\'' +
                ", vsetPageid='" + vsetPageid + '\'' +
                ", vsetType='" + vsetType + '\'' +
                ", vtype='" + vtype + '\'' +
                '}';
    }
}
