/*
 * Holds status as text, so it is compared with equals; a status that was never set is null and
 * equals no expected value.
 */
package wd.android.app.bean;

/**
 * Answer to a favourite delete: status "success" or a failure, msg explains it.
 */
public class DeleteCloudReponseInfo {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
