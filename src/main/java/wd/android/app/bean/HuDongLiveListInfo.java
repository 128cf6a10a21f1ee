/*
 * Describes one entry of a HuDongLiveInfo live list as eight String properties with plain getters
 * and setters; seven of them mirror same-named properties of HuDongLiveInfo, and livesort is the
 * one this class adds.
 */
package wd.android.app.bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class HuDongLiveListInfo implements Serializable {
    private String liveImage;
    private String liveUrl;
    /**
     * The sort key is text, so comparing these strings puts "10" before "2"; parse it to a number
     * first when numeric order is wanted.
     */
    private String livesort;
    private String liveType;
    private String liveTitle;
    private String liveRate;
    /**
     * Width and height are held as strings and must be parsed before use as dimensions.
     */
    private String width;
    private String height;

    public String getHeight() {
        return height;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLivesort() {
        return livesort;
    }

    public String getWidth() {
        return width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLiveImage(String liveImage) {
        this.liveImage = liveImage;
    }

    public void setLiveRate(String liveRate) {
        this.liveRate = liveRate;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLivesort(String livesort) {
        this.livesort = livesort;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
