/*
 * Four text fields with plain accessors, each null until set and stored without checks.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * Description of one video (title, set id, picture, brief), from the video info URL.
 */
@SuppressWarnings("serial")
public class PlayVodVideoRightDescribeBean implements Serializable {
    private String title;
    /**
     * This field is spelled vsetid in lower case, unlike vsetId on the other beans, so its
     * accessors are getVsetid and setVsetid.
     */
    private String vsetid;
    private String img;
    private String brief;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVsetid() {
        return vsetid;
    }

    public void setVsetid(String vsetid) {
        this.vsetid = vsetid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }
}
