/*
 * Stores the display text, picture links, target ids and corner badges of one picture as thirty
 * Strings, each with a plain getter and setter that neither checks nor converts. Because every
 * value is text, flags and numbers such as order, isShow, select and video_length must be parsed
 * or compared as strings by callers. It is Serializable with no declared serialVersionUID, so the
 * JVM derives one from the fields and any field change makes older serialized instances fail to
 * read.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One big picture of a gallery or grid: what it shows and where it leads.
 */
@SuppressWarnings("serial")
public class BigImgInfo implements Serializable {
    private String title;
    /**
     * imgUrl and bigImgUrl are independent; nothing here falls back from one to the other when one
     * is null.
     */
    private String imgUrl;
    private String bigImgUrl;
    /**
     * vtype, type and vsetType are three separate fields with no link between them in this class.
     */
    private String vtype;
    private String vid;
    private String vsetId;
    private String vsetCid;
    private String vsetType;
    private String listUrl;
    /**
     * pcUrl, listUrl, shareUrl and link are all plain strings; none is checked to be a well-formed
     * URL.
     */
    private String pcUrl;
    private String categoryId;
    private String categoryAid;
    private String categoryCid;
    private String categoryUrl;
    private String channelId;
    private String interactid;
    /**
     * Kept as text, so a test needs equals against a literal such as "1".equals(isShow); a null
     * value matches no such test.
     */
    private String isShow;
    private String brief;
    /**
     * Text, not a number: sorting by it as a string puts "10" before "9", so numeric order needs
     * parsing first.
     */
    private String order;
    private String cornerStr;
    /**
     * cornerStr and cornerColour form one badge pair and cornername and cornerbgcolor another; the
     * class keeps both pairs side by side and never copies one into the other.
     */
    private String cornerColour;
    /**
     * Stored as received text with its underscore, which also gives the accessors the names
     * getVideo_length and setVideo_length.
     */
    private String video_length;
    private String shareUrl;
    private String select;
    private String appid;
    private String type;
    private String link;
    private String column;
    private String cornername;
    private String cornerbgcolor;

    /**
     * Every getter returns the stored reference itself, so a field that was never set comes back
     * as null.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVsetId() {
        return vsetId;
    }

    public void setVsetId(String vsetId) {
        this.vsetId = vsetId;
    }

    public String getVsetCid() {
        return vsetCid;
    }

    public void setVsetCid(String vsetCid) {
        this.vsetCid = vsetCid;
    }

    public String getVsetType() {
        return vsetType;
    }

    public void setVsetType(String vsetType) {
        this.vsetType = vsetType;
    }

    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryAid() {
        return categoryAid;
    }

    public void setCategoryAid(String categoryAid) {
        this.categoryAid = categoryAid;
    }

    public String getCategoryCid() {
        return categoryCid;
    }

    public void setCategoryCid(String categoryCid) {
        this.categoryCid = categoryCid;
    }

    public String getCategoryUrl() {
        return categoryUrl;
    }

    public void setCategoryUrl(String categoryUrl) {
        this.categoryUrl = categoryUrl;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getInteractid() {
        return interactid;
    }

    public void setInteractid(String interactid) {
        this.interactid = interactid;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getCornerStr() {
        return cornerStr;
    }

    public void setCornerStr(String cornerStr) {
        this.cornerStr = cornerStr;
    }

    public String getCornerColour() {
        return cornerColour;
    }

    public void setCornerColour(String cornerColour) {
        this.cornerColour = cornerColour;
    }

    public String getVideo_length() {
        return video_length;
    }

    public void setVideo_length(String video_length) {
        this.video_length = video_length;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getCornername() {
        return cornername;
    }

    public void setCornername(String cornername) {
        this.cornername = cornername;
    }

    public String getCornerbgcolor() {
        return cornerbgcolor;
    }

    public void setCornerbgcolor(String cornerbgcolor) {
        this.cornerbgcolor = cornerbgcolor;
    }
}
