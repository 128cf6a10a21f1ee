/*
 * Carries one int code, which reads 0 when never set because int fields default to zero.
 */
package wd.android.app.bean;

/**
 * Answer of the play-history server to a set or delete call: code 0 is success.
 */
public class RecordDelInfo {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
