/*
 * Holds code as a String, so success checks must use equals rather than ==, and a code that never
 * arrived stays null.
 */
package wd.android.app.bean;

/**
 * Answer to a comment post or like: code "0" is success, msg explains it.
 */
public class CommentResultInfo {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
