/*
 * Pairs a title string with a url string; nothing here checks either, and both stay null until
 * set.
 */
package wd.android.app.bean;

/**
 * One entry of the start-up config: a key (title) and its URL.
 */
public class ConfigUrlInfo {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
