/*
 * Holds only the video's url, kept as given with no checks and null until it is set.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One video of a video list.
 */
@SuppressWarnings("serial")
public class VlistInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
