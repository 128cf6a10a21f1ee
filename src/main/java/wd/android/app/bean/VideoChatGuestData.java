/*
 * Wraps the reply in one data object. Callers read the room through getData, which returns null
 * until data is set.
 */
package wd.android.app.bean;

/**
 * Answer of the chat-for-channel URL: the chat room of a channel.
 */
public class VideoChatGuestData {
    private VideoChatGuestDataInfo data;

    public VideoChatGuestDataInfo getData() {
        return data;
    }

    public void setData(VideoChatGuestDataInfo data) {
        this.data = data;
    }
}
