/*
 * Wraps one LanmuHomePageResponseInfo under data, which stays null until setData is called.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LanmuHomePageResponseInfoData implements Serializable {

    private LanmuHomePageResponseInfo data;

    public LanmuHomePageResponseInfo getData() {
        return data;
    }

    public void setData(LanmuHomePageResponseInfo data) {
        this.data = data;
    }
}
