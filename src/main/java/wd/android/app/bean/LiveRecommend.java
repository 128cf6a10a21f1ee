/*
 * Pairs a title with its list of items; both start null, and getContent returns the stored list
 * itself rather than a copy, so edits through it change this object.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The recommendations for one channel title.
 */
@SuppressWarnings("serial")
public class LiveRecommend implements Serializable {
    private String title;
    private List<ItemListInfo> content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ItemListInfo> getContent() {
        return content;
    }

    public void setContent(List<ItemListInfo> content) {
        this.content = content;
    }
}
