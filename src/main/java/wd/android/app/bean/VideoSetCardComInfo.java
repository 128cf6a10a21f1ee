/*
 * Describes one card in a video-set list with five strings: fenlei, image URL, share URL, title
 * and vodId. It holds only Strings, so the whole object serializes with no further requirements,
 * and all accessors store and return values unchanged. Lists of these cards are carried by
 * VideoSetMenuTabInfo.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoSetCardComInfo implements Serializable {

    private String fenlei;
    private String imgUrl;
    private String shareUrl;
    private String title;
    private String vodId;

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

}
