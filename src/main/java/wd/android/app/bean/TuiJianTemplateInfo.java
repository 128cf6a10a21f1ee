/*
 * Holds one TuiJianTemplateDataInfo under data; getData returns null until setData is called.
 */
package wd.android.app.bean;

import java.io.Serializable;

public class TuiJianTemplateInfo implements Serializable {

    private TuiJianTemplateDataInfo data;

    public TuiJianTemplateDataInfo getData() {
        return data;
    }

    public void setData(TuiJianTemplateDataInfo data) {
        this.data = data;
    }
}
