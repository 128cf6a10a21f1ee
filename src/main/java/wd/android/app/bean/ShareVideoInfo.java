/*
 * Four text fields and an int duration, all with plain accessors and no checks.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * What a share carries: title, description, picture, link and duration in seconds.
 */
@SuppressWarnings("serial")
public class ShareVideoInfo implements Serializable {
    private String title;
    private String description;
    private String pic;
    private String url;
    /**
     * duration is an int, so it reads 0 when never set and can't be null, and a share built
     * without it carries a zero length. A value in seconds such as 90 stands for one and a half
     * minutes.
     */
    private int duration;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
