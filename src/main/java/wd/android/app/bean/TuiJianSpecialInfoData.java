/*
 * Holds one TuiJianSpecialInfo under data. getData returns null until setData is called, so
 * callers must check it before reading its title or list.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class TuiJianSpecialInfoData implements Serializable {

    private TuiJianSpecialInfo data;

    public TuiJianSpecialInfo getData() {
        return data;
    }

    public void setData(TuiJianSpecialInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TuiJianSpecialInfoData{" +
                "data=" + data +
                '}';
    }
}
