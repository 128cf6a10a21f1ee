/*
 * Describes one video set in the recommendation lists of SearchNoResultTuiJianData: title, image
 * URL, share URL, vsetId and order, all strings. It is Serializable and keeps its fields
 * package-private.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class SearchVideoSetBean implements Serializable{

    String imgUrl;
    String order;
    String shareUrl;
    String title;
    /**
     * Read and set only through the plain accessor pair, with no check that it is non-empty.
     */
    String vsetId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrder() {
        return order;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVsetId() {
        return vsetId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVsetId(String vsetId) {
        this.vsetId = vsetId;
    }
}
