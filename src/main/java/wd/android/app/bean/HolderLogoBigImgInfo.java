/*
 * Holds two strings for the top of a channel list, a logo image and a large focus image, each
 * stored and returned unchanged and null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 频道列表顶部LOGO和焦点图实体
 */
@SuppressWarnings("serial")
public class HolderLogoBigImgInfo implements Serializable {

    private String logoBigImg;
    private String logoImg;

    public String getLogoBigImg() {
        return logoBigImg;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoBigImg(String logoBigImg) {
        this.logoBigImg = logoBigImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }
}
