/*
 * Holds the data for one on-demand video: title, image URL, vodId, vodUrl, ad id, start position,
 * video-set id and breadcrumb. These fields share names and types with a subset of
 * VideoSetDetailInfo, so values can be copied across one by one. All accessors store and return
 * values unchanged.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoVodDetailInfo implements Serializable {
    private String title;
    private String imgUrl;
    private String vodId;
    private String vodUrl;
    private String adId;
    /**
     * Starts at 0 and is stored as given; nothing here limits it to the video's length or to
     * non-negative values.
     */
    private long playPosition;
    private String vSetId;
    private String breadcrumb;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getvSetId() {
        return vSetId;
    }

    public void setvSetId(String vSetId) {
        this.vSetId = vSetId;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public void setBreadcrumb(String breadcrumb) {
        this.breadcrumb = breadcrumb;
    }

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

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    public String getVodUrl() {
        return vodUrl;
    }

    public void setVodUrl(String vodUrl) {
        this.vodUrl = vodUrl;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

}
