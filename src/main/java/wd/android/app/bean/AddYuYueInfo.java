/*
 * Holds one long id plus the msg and status strings in a mutable holder with plain accessors and a
 * toString that reads all three.
 */
package wd.android.app.bean;

public class AddYuYueInfo {

    /**
     * A primitive long, so it reads 0 rather than null until set, and toString prints it without
     * quotes, for example epg_subscribe_id=0.
     */
    private long epg_subscribe_id;
    private String msg;
    private String status;

    public long getEpg_subscribe_id() {
        return epg_subscribe_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setEpg_subscribe_id(long epg_subscribe_id) {
        this.epg_subscribe_id = epg_subscribe_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AddYuYueInfo{" +
                "epg_subscribe_id=" + epg_subscribe_id +
                ", msg='" + msg + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

}
