/*
 * Holds three strings, status, msg and collect_id, in a mutable holder with one getter and one
 * setter for each. All three are null until set and are never checked or converted. toString
 * quotes each one, so an unset collect_id prints as collect_id='null'.
 */
package wd.android.app.bean;

public class AddCollectInfo {

    private String status;
    private String msg;
    private String collect_id;

    public String getCollect_id() {
        return collect_id;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "AddCollectInfo{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", collect_id='" + collect_id + '\'' +
                '}';
    }

}
