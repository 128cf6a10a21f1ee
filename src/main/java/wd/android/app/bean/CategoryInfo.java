/*
 * Carries one category as converted from server data. Its text fields hold the title, image URLs,
 * sign, order, list and nine-grid data, and the ad and cid ids, and two lists hold the column list
 * and the left-side big images. Every member is a plain field with a getter and setter, so no
 * value is checked or defaulted and any of them may be null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 *
 *  	    分类的数据   ---数据的转换与封装
 */
public class CategoryInfo implements Serializable {
    private String title;
    private String imgUrl;
    private String sign;//签号
    /**
     * Order is kept as text, and comparing two values as Strings puts "10" before "9", so numeric
     * sorting needs a parse first.
     */
    private String order;//序
    private String listUrl;//列表
    /**
     * Stored as one String rather than as parsed objects, so any structure inside it is left for
     * the caller to decode.
     */
    private String padRightList;//9宫格数据

    private String clickImgUrl;//点击图片
    private String bigImgUrl;//大图地址

    private String category;
    private List<ColumnListInfo> columnList;//栏目列表
    /**
     * The element type is BigImgInfo2, not the BigImgInfo used by CardViewInfo's gallery list, so
     * lists cannot be handed between the two classes directly.
     */
    private List<BigImgInfo2> bigImg;//左侧的大图
    //广告id
    private String adid;
    private String cid;

    public String getAdid() {
        return adid;
    }

    public String getCid() {
        return cid;
    }

    public List<BigImgInfo2> getBigImg() {
        return bigImg;
    }

    public void setBigImg(List<BigImgInfo2> bigImg) {
        this.bigImg = bigImg;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCategory() {
        return category;
    }

    public List<ColumnListInfo> getColumnList() {
        return columnList;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColumnList(List<ColumnListInfo> columnList) {
        this.columnList = columnList;
    }

    public String getClickImgUrl() {
        return clickImgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setClickImgUrl(String clickImgUrl) {
        this.clickImgUrl = clickImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSign() {
        return sign;
    }

    public String getOrder() {
        return order;
    }

    public String getListUrl() {
        return listUrl;
    }

    public String getPadRightList() {
        return padRightList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }

    public void setPadRightList(String padRightList) {
        this.padRightList = padRightList;
    }
}
