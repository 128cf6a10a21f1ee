/*
 * Wraps one LiveHomePageResponseInfo under data, and getData returns null until setData stores
 * one.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class LiveHomePageResponseInfoData implements Serializable {
    private LiveHomePageResponseInfo data;

    public LiveHomePageResponseInfo getData() {
        return data;
    }

    public void setData(LiveHomePageResponseInfo data) {
        this.data = data;
    }
}
