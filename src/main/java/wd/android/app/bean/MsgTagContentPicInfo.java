/*
 * Wraps a single url string, which is null until setUrl is called and is never checked for format.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * A picture of a live message.
 */
@SuppressWarnings("serial")
public class MsgTagContentPicInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
