/*
 * Wraps a status string and a Version under data. getData returns null until set, so callers must
 * check it before calling isUpdateVersion or isForcedUpdate.
 */
package wd.android.app.bean;

/**
 * Json实体类： {"status" : ... , "data" : {} }
 **/

public class VersionInfo {
    private String status;

    private Version data;

    public Version getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(Version data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
