/*
 * Describes one entry of a special-topic category as eleven private String properties with plain
 * getters and setters and a toString for logging. None of the accessors trims, parses or checks a
 * value, so whatever was set, null included, comes back unchanged.
 */
package wd.android.app.bean;

public class TuiJianSpecialDetailInfo {
    /**
     * All fields start null and can be reached only through the accessors below, because they are
     * private.
     */
    private String title;

    private String imgUrl;

    private String bigImgUrl;

    private String listUrl;

    private String cid;

    private String category;

    /**
     * Kept as raw text; any parsing into a colour happens at the caller, and a null or malformed
     * string passes through unchanged.
     */
    private String fontcolor;

    private String adid;

    private String sign;

    private String clickImgUrl;

    /**
     * A String rather than a number, so a direct comparison on it is by text: "2" ranks after "10"
     * unless the caller converts both first.
     */
    private String order;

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

    @Override
    public String toString() {
        // Fields print in declaration order, each in single quotes. If only title is set to "A",
        // the result starts title='A', imgUrl='null', bigImgUrl='null' and continues the same way
        // through order='null'.
        return "TuiJianSpecialDetailInfo{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", bigImgUrl='" + bigImgUrl + '\'' +
                ", listUrl='" + listUrl + '\'' +
                ", cid='" + cid + '\'' +
                ", category='" + category + '\'' +
                ", fontcolor='" + fontcolor + '\'' +
                ", adid='" + adid + '\'' +
                ", sign='" + sign + '\'' +
                ", clickImgUrl='" + clickImgUrl + '\'' +
                ", order='" + order + '\'' +
                '}';
    }
}
