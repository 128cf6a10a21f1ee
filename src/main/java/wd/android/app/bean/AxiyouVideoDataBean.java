/*
 * Stores one video's identifiers, texts, links and times as Strings plus a boolean selection mark,
 * with no validation or conversion in any accessor. It is Serializable without a declared
 * serialVersionUID, so the JVM computes one from the class shape, and adding or removing a field
 * makes earlier serialized copies unreadable.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * One video of an aixiyou album; check marks the one playing.
 */
@SuppressWarnings("serial")
public class AxiyouVideoDataBean implements Serializable {
    private String playid;
    private String title;
    private String thumbpath;
    private String description;
    /**
     * Both times stay as received text; nothing here parses or compares them.
     */
    private String lastupdatedtime;
    private String uploadtime;
    private String playlink;
    private String playswf;
    private String uuid;
    /**
     * Defaults to false and, not being transient, is serialized along with the data fields, so a
     * copy keeps its mark.
     */
    private boolean check;

    public String getPlayid() {
        return playid;
    }

    public void setPlayid(String playid) {
        this.playid = playid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbpath() {
        return thumbpath;
    }

    public void setThumbpath(String thumbpath) {
        this.thumbpath = thumbpath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLastupdatedtime() {
        return lastupdatedtime;
    }

    public void setLastupdatedtime(String lastupdatedtime) {
        this.lastupdatedtime = lastupdatedtime;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(String uploadtime) {
        this.uploadtime = uploadtime;
    }

    public String getPlaylink() {
        return playlink;
    }

    public void setPlaylink(String playlink) {
        this.playlink = playlink;
    }

    public String getPlayswf() {
        return playswf;
    }

    public void setPlayswf(String playswf) {
        this.playswf = playswf;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
