/*
 * Describes one video in the recommendation lists of SearchNoResultTuiJianData: title, image URL,
 * share URL, pid and order, all strings. It implements Serializable, and its fields are
 * package-private, so code in this package can read them without the getters.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class SearchVideoBean implements Serializable{
    String imgUrl;
    /**
     * Text, not a number, so comparing two orders compares strings.
     */
    String order;
    String pid;
    String shareUrl;
    String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getOrder() {
        return order;
    }

    public String getPid() {
        return pid;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
