/*
 * Mutable data holder with sixteen constructor-set properties plus a selected flag, exposed
 * through getters and setters and rendered by toString. The full constructor assigns its arguments
 * in declaration order. The no-argument constructor leaves the strings null, the int fields 0 and
 * selected false.
 */
package com.valtazo.greendao.dbean;

public class Record {
    private String vid;
    private String title;
    private String videoimg;
    private String uid;
    private String vsetid;
    private String cid;
    private String pageurl;
    /**
     * length is stored as text, not a number, so no unit or range is enforced here.
     */
    private String length;

    /**
     * playtime and position are Strings as well; this class does no parsing of them.
     */
    private String playtime;
    private String client;
    private String ip;
    private String clienttype;
    private String position;

    /**
     * status and statuspos are plain ints and default to 0 when the no-argument constructor is
     * used.
     */
    private int status;
    private int statuspos;
    private String msg;

    /**
     * selected is not a constructor argument: every new Record starts unselected, and only
     * setSelected changes it.
     */
    private boolean selected;

    /**
     * Arguments are matched by position; thirteen of them are Strings, so swapping two still
     * compiles.
     */
    public Record(String vid, String title, String videoimg, String uid, String vsetid, String cid, String pageurl, String length, String playtime, String client, String ip, String clienttype, String position, int status, int statuspos, String msg) {
        this.vid = vid;
        this.title = title;
        this.videoimg = videoimg;
        this.uid = uid;
        this.vsetid = vsetid;
        this.cid = cid;
        this.pageurl = pageurl;
        this.length = length;
        this.playtime = playtime;
        this.client = client;
        this.ip = ip;
        this.clienttype = clienttype;
        this.position = position;
        this.status = status;
        this.statuspos = statuspos;
        this.msg = msg;
    }

    /**
     * Leaves every field at its Java default, for code that fills a Record through setters.
     */
    public Record() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public String getClient() {
        return this.client;
    }
    /**
     * Setters do no validation: null or empty values are stored as given.
     */
    public void setClient(String client) {
        this.client = client;
    }
    public String getClienttype() {
        return this.clienttype;
    }
    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }
    public String getIp() {
        return this.ip;
    }
    public void setIp(String ip) {
        this.ip = ip;
    }
    public String getLength() {
        return this.length;
    }
    public void setLength(String length) {
        this.length = length;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getVid() {
        return this.vid;
    }
    public void setVid(String vid) {
        this.vid = vid;
    }
    public String getVideoimg() {
        return this.videoimg;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public String getUid() {
        return this.uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVsetid() {
        return this.vsetid;
    }

    public void setVsetid(String vsetid) {
        this.vsetid = vsetid;
    }

    public String getCid() {
        return this.cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPageurl() {
        return this.pageurl;
    }

    public void setPageurl(String pageurl) {
        this.pageurl = pageurl;
    }

    public String getPlaytime() {
        return this.playtime;
    }

    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatuspos() {
        return this.statuspos;
    }

    public void setStatuspos(int statuspos) {
        this.statuspos = statuspos;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Prints every field, with string values in single quotes and ints bare; a null string
        // prints as 'null'. The selected flag is labelled isSelected. Example: a default Record
        // ends with status=0, statuspos=0, msg='null', isSelected=false}.
        return "Record{" +
                "vid='" + vid + '\'' +
                ", title='" + title + '\'' +
                ", videoimg='" + videoimg + '\'' +
                ", uid='" + uid + '\'' +
                ", vsetid='" + vsetid + '\'' +
                ", cid='" + cid + '\'' +
                ", pageurl='" + pageurl + '\'' +
                ", length='" + length + '\'' +
                ", playtime='" + playtime + '\'' +
                ", client='" + client + '\'' +
                ", ip='" + ip + '\'' +
                ", clienttype='" + clienttype + '\'' +
                ", position='" + position + '\'' +
                ", status=" + status +
                ", statuspos=" + statuspos +
                ", msg='" + msg + '\'' +
                ", isSelected=" + selected +
                '}';
    }
}
