/*
 * Keeps one picture URL as the string imgurl, stored as given and null until it is set.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One entry of a coloured part: its picture.
 */
@SuppressWarnings("serial")
public class content implements Serializable {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
