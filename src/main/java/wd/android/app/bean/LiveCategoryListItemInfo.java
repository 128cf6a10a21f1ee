/*
 * Holds the same eight string fields as LiveCategoryListInfo, with the same getters and setters.
 * It has no toString, so printing it gives Object's default class-name-and-hash text.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * Nothing here links it to LiveCategoryListInfo, so copying between the two has to be done field
 * by field.
 */
public class LiveCategoryListItemInfo implements Serializable {
    private String title;
    private String imgUrl;
    private String bigImgUrl;
    private String channelListUrl;
    private String order;
    /**
     * isHD and isShow are kept as text, with no boolean conversion.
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
}
