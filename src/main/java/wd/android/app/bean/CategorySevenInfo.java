/*
 * Gathers the data for one category view: the title, vid, vtype and image text, a big-image list,
 * the nine-grid right-hand list of TabTuiJianRightInfo, an ad big-image URL and an item title. All
 * members are nullable fields reached through plain getters and setters.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class CategorySevenInfo implements Serializable {
    private String title;
    private String vid;
    private String vtype;
    private String imgUrl;//图片
    /**
     * Uses BigImgInfo2, the same element type as CategoryInfo's bigImg list.
     */
    private List<BigImgInfo2> bigImgInfos;//大图
    private List<TabTuiJianRightInfo> rightList;//9宫格信息
    private String adBigImgUrl;//广告大图
    /**
     * The field name starts with a capital letter. The setter assigns it without this. because its
     * parameter itemtitle differs in case and so does not shadow the field.
     */
    private String Itemtitle;
    public String getAdBigImgUrl() {
        return adBigImgUrl;
    }

    public List<BigImgInfo2> getBigImgInfos() {
        return bigImgInfos;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItemtitle() {
        return Itemtitle;
    }

    public List<TabTuiJianRightInfo> getRightList() {
        return rightList;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }

    public String getVtype() {
        return vtype;
    }

    public void setAdBigImgUrl(String adBigImgUrl) {
        this.adBigImgUrl = adBigImgUrl;
    }

    public void setBigImgInfos(List<BigImgInfo2> bigImgInfos) {
        this.bigImgInfos = bigImgInfos;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemtitle(String itemtitle) {
        Itemtitle = itemtitle;
    }

    public void setRightList(List<TabTuiJianRightInfo> rightList) {
        this.rightList = rightList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    /**
     * Itemtitle is the one field missing from this output.
     */
    @Override
    public String toString() {
        return "CategorySevenInfo{" +
                "bigImgInfos=" + bigImgInfos +
                ", rightList=" + rightList +
                ", adBigImgUrl='" + adBigImgUrl + '\'' +
                ", title='" + title + '\'' +
                ", vid='" + vid + '\'' +
                ", vtype='" + vtype + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
