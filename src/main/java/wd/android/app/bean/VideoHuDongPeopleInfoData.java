/*
 * Wraps a response whose code is a String, unlike VideoChatData's int code, together with a
 * VideoHuDongPeopleInfo payload that stays null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class VideoHuDongPeopleInfoData implements Serializable {
    private String code;
    private VideoHuDongPeopleInfo data;

    public String getCode() {
        return code;
    }

    public VideoHuDongPeopleInfo getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(VideoHuDongPeopleInfo data) {
        this.data = data;
    }
}
