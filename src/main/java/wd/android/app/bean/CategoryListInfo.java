/*
 * Describes one entry of a category list with eleven String fields: title, image URLs, list URL,
 * ids, sign, order, the ad column image and a font colour. Each field has a plain getter and
 * setter with no checks, so values stay null until set. It mirrors most of CategoryInfo's text
 * fields, but it has no nested lists and adds fontcolor.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 *
 *  	    分类列表   ---数据的转换与封装
 */
public class CategoryListInfo implements Serializable {

    private String title;
    private String imgUrl;
    private String bigImgUrl;
    private String listUrl;
    private String cid;
    private String category;
    private String adid;
    private String sign;
    /**
     * Text like the other fields, so ordering entries by it needs a numeric parse to avoid "10"
     * sorting before "9".
     */
    private String order;
    private String clickImgUrl;//广告栏目
    /**
     * Stored as raw text in whatever format the source data supplies; nothing here turns it into a
     * colour value.
     */
    private String fontcolor;//字体颜色

    public String getAdid() {
        return adid;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getCategory() {
        return category;
    }

    public String getCid() {
        return cid;
    }

    public String getClickImgUrl() {
        return clickImgUrl;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getListUrl() {
        return listUrl;
    }

    public String getOrder() {
        return order;
    }

    public String getSign() {
        return sign;
    }

    public String getTitle() {
        return title;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setClickImgUrl(String clickImgUrl) {
        this.clickImgUrl = clickImgUrl;
    }

    public void setFontcolor(String fontcolor) {
        this.fontcolor = fontcolor;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Lists nine of the fields; clickImgUrl and fontcolor are left out, so they never appear when
     * an entry is logged.
     */
    @Override
    public String toString() {
        return "CategoryListInfo{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", bigImgUrl='" + bigImgUrl + '\'' +
                ", listUrl='" + listUrl + '\'' +
                ", cid='" + cid + '\'' +
                ", category='" + category + '\'' +
                ", adid='" + adid + '\'' +
                ", sign='" + sign + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
