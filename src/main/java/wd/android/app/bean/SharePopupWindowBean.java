/*
 * Collects the values a share popup needs: a vod id, title, content text, image URL, share URL,
 * and page and position strings. Fields are private with plain accessors and start as null, so
 * reading a field that was never set gives null.
 */
package wd.android.app.bean;

public class SharePopupWindowBean {
    //进行分享所需要的信息
    private String vodId;
    private String title;
    private String content;
    private String imgUrl;
    private String page;
    /**
     * Held as a string rather than a number, so any parsing is left to the code that reads it.
     */
    private String position;
    private String shareUrl;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPage() {
        return page;
    }

    public String getPosition() {
        return position;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVodId() {
        return vodId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }
}
