/*
 * Holds the data for one video-set brief card: an image URL, a brief text, five further text
 * lines, an orientation flag, ad info and a video-set id. Every member is a plain field with a
 * getter and setter, and nothing is validated or derived, so a field never set stays null, or 0
 * for the orientation.
 */
package wd.android.app.bean;

import java.io.Serializable;

import wd.android.app.player.bean.AdCommonInfo;

public class VideoSetBriefCardInfo implements Serializable {

    /**
     * Values for image_type; only 0 and 1 are named, but setImage_type accepts any int without
     * checking it.
     */
    public static final int Horizontal_Image = 0;// 横版卡片
    public static final int Vertical_Image = 1; // 竖版卡片

    private String imgUrl;
    private String brief; // 简介
    private String textStr1;
    private String textStr2;
    private String textStr3;
    private String textStr4;
    private String textStr5;
    /**
     * Starts at 0, which equals Horizontal_Image, so a card is horizontal unless it is set
     * otherwise.
     */
    private int image_type = 0;// 默认横版卡片

    /**
     * Java serialization of a card also writes this object, so when it is non-null its class must
     * itself be Serializable.
     */
    private AdCommonInfo adCommonInfo;
    private String vSetId;

    public AdCommonInfo getAdCommonInfo() {
        return adCommonInfo;
    }

    public void setAdCommonInfo(AdCommonInfo adCommonInfo) {
        this.adCommonInfo = adCommonInfo;
    }

    public String getvSetId() {
        return vSetId;
    }

    public void setvSetId(String vSetId) {
        this.vSetId = vSetId;
    }

    public int getImage_type() {
        return image_type;
    }

    public void setImage_type(int image_type) {
        this.image_type = image_type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getTextStr1() {
        return textStr1;
    }

    public void setTextStr1(String textStr1) {
        this.textStr1 = textStr1;
    }

    public String getTextStr2() {
        return textStr2;
    }

    public void setTextStr2(String textStr2) {
        this.textStr2 = textStr2;
    }

    public String getTextStr3() {
        return textStr3;
    }

    public void setTextStr3(String textStr3) {
        this.textStr3 = textStr3;
    }

    public String getTextStr4() {
        return textStr4;
    }

    public void setTextStr4(String textStr4) {
        this.textStr4 = textStr4;
    }

    public String getTextStr5() {
        return textStr5;
    }

    public void setTextStr5(String textStr5) {
        this.textStr5 = textStr5;
    }

}
