/*
 * Holds one hot search word with its title, targetId and count, all strings.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class SearchWordInfo implements Serializable{
    /**
     * Each field starts as an empty string, so a getter returns "" rather than null unless its
     * setter was given null.
     */
    private String title = "";
    private String targetId = "";
    private String count = "";

    public String getCount() {
        return count;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
