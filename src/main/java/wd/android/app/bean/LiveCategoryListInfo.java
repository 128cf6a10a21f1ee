/*
 * Holds one live category entry as eight strings: title, image URLs, a channel list URL, order,
 * channelSign, isHD and isShow. A toString prints all eight, and each field is null until its
 * setter runs.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LiveCategoryListInfo implements Serializable {
    private String title;
    private String imgUrl;
    private String bigImgUrl;
    private String channelListUrl;
    /**
     * order is text, so sorting it as a String puts 10 before 9, and numeric order needs parsing
     * by the caller.
     */
    private String order;
    /**
     * isHD and isShow are Strings, not booleans, and nothing here maps their text to true or
     * false.
     */
    private String isHD;
    private String channelSign;
    private String isShow;

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getChannelListUrl() {
        return channelListUrl;
    }

    public String getChannelSign() {
        return channelSign;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsHD() {
        return isHD;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public void setChannelListUrl(String channelListUrl) {
        this.channelListUrl = channelListUrl;
    }

    public void setChannelSign(String channelSign) {
        this.channelSign = channelSign;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsHD(String isHD) {
        this.isHD = isHD;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with unset ones shown as 'null'.
        return "LiveCategoryListInfo{" +
                "title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", bigImgUrl='" + bigImgUrl + '\'' +
                ", channelListUrl='" + channelListUrl + '\'' +
                ", order='" + order + '\'' +
                ", isHD='" + isHD + '\'' +
                ", channelSign='" + channelSign + '\'' +
                ", isShow='" + isShow + '\'' +
                '}';
    }
}
