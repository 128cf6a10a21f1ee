/*
 * Holds a list of VideoChatInfo entries and a total kept as a String. The list reference is stored
 * and returned as given, so changes made through either reference are shared.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VideoChatDataInfo implements Serializable {
    private List<VideoChatInfo> content;
    private String total;

    public List<VideoChatInfo> getContent() {
        return content;
    }

    public String getTotal() {
        return total;
    }

    public void setContent(List<VideoChatInfo> content) {
        this.content = content;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
