/*
 * Describes one tab entry with thirteen String properties and a boolean isChange flag, all private
 * and reached only through getters and setters. The String values pass through untouched, so any
 * parsing of istop or order is left to callers. There is no toString override, so logging an
 * instance prints only the class name and hash code.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * Tab页对象
 */
public class TuiJianTabInfo implements Serializable {

    private String adid;

    private String bigImgUrl;

    private String category;

    private String cid;

    private String cornerColour;

    private String cornerStr;

    private String imgUrl;

    /**
     * istop is text, not a boolean. A caller testing it must compare strings, and null comes back
     * as null.
     */
    private String istop;

    private String listUrl;

    private String order;

    private String sign;

    private String title;

    /**
     * Kept separately from title; setting one never changes the other.
     */
    private String itemTitle;

    /**
     * A primitive boolean, so it is false on a new instance until setChange(true) is called, and
     * it can never be null.
     */
    private boolean isChange;

    /**
     * Because the property is boolean, the getter is named isChange rather than getChange; with
     * setChange as the setter, JavaBeans introspection reports the property as change.
     */
    public boolean isChange() {
        return isChange;
    }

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

    public String getCornerColour() {
        return cornerColour;
    }

    public String getCornerStr() {
        return cornerStr;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIstop() {
        return istop;
    }

    public String getItemTitle() {
        return itemTitle;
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

    /**
     * Assigns without this. because the parameter name change differs from the field name
     * isChange.
     */
    public void setChange(boolean change) {
        isChange = change;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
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
}
