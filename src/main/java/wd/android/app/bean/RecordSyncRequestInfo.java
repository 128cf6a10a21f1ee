/*
 * Wraps a record-sync response: an int status code, an error text, and the list of RecordSyncBean
 * entries. The caller can turn each entry into a Record with getRecord.
 */
package wd.android.app.bean;

import java.util.List;

public class RecordSyncRequestInfo {
    private int code;//状态码
    private String error;//err原因
    private List<RecordSyncBean> list;//播放记录列表

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<RecordSyncBean> getList() {
        return list;
    }

    /**
     * Prints the list through each RecordSyncBean's toString, which that class does not override,
     * so entries show as class name and hash code.
     */
    @Override
    public String toString() {
        return "RecordSyncRequestInfo{" +
                "code=" + code +
                ", error='" + error + '\'' +
                ", list=" + list +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setList(List<RecordSyncBean> list) {
        this.list = list;
    }
}
