/*
 * Holds one playback-record entry that fastjson reads from or writes to JSON, and turns it into a
 * Record through getRecord. The entry can carry its details in two places: flat fields on the bean
 * itself, or a nested RecordSyncVidoeInfo in videoinfo. getRecord picks one of these sources
 * depending on whether videoinfo is null. The isSelected flag stays on this object and is never
 * passed to the Record.
 */
package wd.android.app.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.valtazo.greendao.dbean.Record;

public class RecordSyncBean {
    private boolean isSelected;//标志,没有数据库字段
    private String cid;
    private String title;
    private String videoimg;
    private String length;
    private String playtime;
    private String position;
    private String pageurl;
    private String uid;
    private String client;
    /**
     * Binds the JSON key clienttype to this field by name for fastjson, both when parsing and when
     * writing.
     */
    @JSONField(name = "clienttype")
    private String clienttype;
    private String ip;
    private String vid;
    private String vsetid;
    /**
     * When non-null, getRecord takes most Record values from this nested object instead of from
     * the flat fields above.
     */
    private RecordSyncVidoeInfo videoinfo;
    /**
     * Has a getter and a setter, but getRecord never copies it into the Record.
     */
    private String v_id;

    public String getCid() {
        return cid;
    }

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

    /**
     * Builds a new Record on each call. cid and vsetid always come from this bean in both
     * branches. The other eleven values (title through vid) come from videoinfo when it is set.
     * For example, with title "A" here and videoinfo's title "B", the Record gets "B"; with
     * videoinfo null it gets "A".
     */
    public Record getRecord() {
        Record record = new Record();
        //要判断videoInfo是为空，if不为空和if为空做两次处理
        if (videoinfo != null) {
            record.setCid(cid);
            record.setTitle(videoinfo.getTitle());
            record.setVideoimg(videoinfo.getVideoimg());
            record.setLength(videoinfo.getLength());
            record.setPlaytime(videoinfo.getPlaytime());
            record.setPosition(videoinfo.getPosition());
            record.setPageurl(videoinfo.getPageurl());
            record.setUid(videoinfo.getUid());
            record.setClient(videoinfo.getClient());
            record.setClienttype(videoinfo.getClienttype());
            record.setIp(videoinfo.getIp());
            record.setVid(videoinfo.getVid());
            record.setVsetid(vsetid);
        } else {
            record.setCid(cid);
            record.setTitle(title);
            record.setVideoimg(videoimg);
            record.setLength(length);
            record.setPlaytime(playtime);
            record.setPosition(position);
            record.setPageurl(pageurl);
            record.setUid(uid);
            record.setClient(client);
            record.setClienttype(clienttype);
            record.setIp(ip);
            record.setVid(vid);
            record.setVsetid(vsetid);
        }
        return record;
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

    public RecordSyncVidoeInfo getVideoinfo() {
        return videoinfo;
    }

    public String getVsetid() {
        return vsetid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public void setVideoinfo(RecordSyncVidoeInfo videoinfo) {
        this.videoinfo = videoinfo;
    }

    public void setVsetid(String vsetid) {
        this.vsetid = vsetid;
    }
}
