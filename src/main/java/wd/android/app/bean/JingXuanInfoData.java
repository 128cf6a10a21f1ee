/*
 * Wraps a single JingXuanInfo under data; getData returns null until setData is called.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class JingXuanInfoData implements Serializable{
    private JingXuanInfo data;

    public JingXuanInfo getData() {
        return data;
    }

    public void setData(JingXuanInfo data) {
        this.data = data;
    }
}
