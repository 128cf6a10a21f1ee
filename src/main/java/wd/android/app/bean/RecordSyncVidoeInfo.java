/*
 * Holds the nested video details of a playback record. RecordSyncBean.getRecord copies eleven of
 * these fields into a Record whenever this object is present, but takes cid and vsetid from the
 * outer bean. All fields are plain strings passed through getters and setters, with no checks or
 * conversion.
 */
package wd.android.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RecordSyncVidoeInfo {
    private String title;
    private String videoimg;
    private String length;
    private String playtime;
    private String position;
    private String pageurl;
    private String uid;
    private String client;
    /**
     * Binds the JSON key clienttype to this field explicitly when fastjson reads or writes it.
     */
    @JSONField(name = "clienttype")
    private String clienttype;
    private String ip;
    /**
     * getRecord copies this value into the Record in place of the outer bean's vid when this
     * object is present.
     */
    private String vid;
    /**
     * RecordSyncBean.getRecord never reads this, so a value set here does not reach the Record.
     */
    private String v_id;

    public String getClient() {
        return client;
    }

    public String getClienttype() {
        return clienttype;
    }

    public String getIp() {
        return ip;
    }

    public String getLength() {
        return length;
    }

    public String getPageurl() {
        return pageurl;
    }

    public String getPlaytime() {
        return playtime;
    }

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getV_id() {
        return v_id;
    }

    public String getVid() {
        return vid;
    }

    public String getVideoimg() {
        return videoimg;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public void setPageurl(String pageurl) {
        this.pageurl = pageurl;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }
}
