/*
 * Serializable holder of one vod pre-roll ad URL template; getUrl gives the stored value, null
 * until set.
 */
package wd.android.app.player.bean;

import java.io.Serializable;

/**
 * One pre-roll ad slot of the vod strategy: its URL template.
 */
@SuppressWarnings("serial")
public class AdVodCall implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
