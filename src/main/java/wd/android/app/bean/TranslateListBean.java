/*
 * Holds nine text fields for one event with plain accessors; values are stored and returned
 * unchanged and are null until set.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One interactive event: title, link, type, chat id, times (epoch seconds), picture, type label and colour.
 */
@SuppressWarnings("serial")
public class TranslateListBean implements Serializable {
    private String title;
    private String url;
    private String type;
    /**
     * These names keep their underscores, so the accessors are getChat_id, getStart_time,
     * getType_title and the like.
     */
    private String chat_id;
    /**
     * start_time and end_time are Strings, so ordering them or comparing them with a clock needs
     * parsing first. Nothing here checks that start comes before end.
     */
    private String start_time;
    private String end_time;
    private String imgurl;
    private String type_title;
    /**
     * type_color is held as raw text. Turning it into a colour value, and handling a malformed
     * one, is left to the caller.
     */
    private String type_color;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getType_title() {
        return type_title;
    }

    public void setType_title(String type_title) {
        this.type_title = type_title;
    }

    public String getType_color() {
        return type_color;
    }

    public void setType_color(String type_color) {
        this.type_color = type_color;
    }
}
