/*
 * Carries the reply code as a string next to the video list. Both stay null until they are set, so
 * check vlist before iterating.
 */
package wd.android.app.bean;

import java.util.List;

/**
 * Answer of a video list URL.
 */
public class VlistInfoData {
    private String code;
    private List<VlistInfo> vlist;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<VlistInfo> getVlist() {
        return vlist;
    }

    public void setVlist(List<VlistInfo> vlist) {
        this.vlist = vlist;
    }
}
