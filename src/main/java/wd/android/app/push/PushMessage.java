/*
 * Bean that a message's custom JSON is parsed into: id picks the screen opened when the
 * notification is tapped, and url carries the channel, item or page address for it.
 */
package wd.android.app.push;

public class PushMessage {
    private MessageAps aps;
    private String id; //推送消息类型ID
    private String url;

    public MessageAps getAps() {
        return aps;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setAps(MessageAps aps) {
        this.aps = aps;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
