/*
 * Holds two Strings, code and desc, with plain accessors; code must be compared with equals, and
 * it is null when never set.
 */
package wd.android.app.bean;

/**
 * Answer to a posted feedback: code "0" is success, desc explains it.
 */
public class FeeddBackPostBean {
    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
