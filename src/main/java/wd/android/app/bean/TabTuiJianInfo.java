/*
 * Wraps one TabTuiJianDataInfo as data, and toString nests that object's own output. The data
 * field is package-private, so classes in the same package may assign it directly.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class TabTuiJianInfo implements Serializable {
    TabTuiJianDataInfo data;

    public TabTuiJianInfo() {

    }

    public TabTuiJianDataInfo getData() {
        return data;
    }

    public void setData(TabTuiJianDataInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TabTuiJianInfo{" +
                "data=" + data +
                '}';
    }
}
