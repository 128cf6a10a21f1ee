/*
 * Holds four string fields with plain getters and setters. type is text rather than a number, and
 * nothing is checked, so each field stays null until it is set.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * A video set's name, picture, id and type.
 */
@SuppressWarnings("serial")
public class VideoSetBasicInfo implements Serializable {
    private String name;
    private String imgUrl;
    private String vSetid;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The accessors keep the field's lower-case v, as getvSetid and setvSetid, so callers must use
     * that exact spelling.
     */
    public String getvSetid() {
        return vSetid;
    }

    public void setvSetid(String vSetid) {
        this.vSetid = vSetid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
