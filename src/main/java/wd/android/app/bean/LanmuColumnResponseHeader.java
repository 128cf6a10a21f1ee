/*
 * Carries the header of a column response: a LanmuColumnResponseHeaderParam plus QTime and status
 * kept as Strings, so callers must parse any numeric value and check for null themselves.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LanmuColumnResponseHeader implements Serializable {

    private LanmuColumnResponseHeaderParam params;
    private String QTime;
    private String status;

    public LanmuColumnResponseHeaderParam getParams() {
        return params;
    }

    public String getQTime() {
        return QTime;
    }

    public String getStatus() {
        return status;
    }

    public void setParams(LanmuColumnResponseHeaderParam params) {
        this.params = params;
    }

    public void setQTime(String QTime) {
        this.QTime = QTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
