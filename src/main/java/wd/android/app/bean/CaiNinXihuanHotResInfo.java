/*
 * Holds three String fields with plain accessors; its shape matches the newly-published entry
 * class, but the two types are separate and neither can be assigned to the other.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One popular video of the guess-you-like answer.
 */
@SuppressWarnings("serial")
public class CaiNinXihuanHotResInfo implements Serializable {
    private String id;
    private String title;
    private String picUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
