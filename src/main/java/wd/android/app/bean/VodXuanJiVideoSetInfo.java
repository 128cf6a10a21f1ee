/*
 * Holds a count string and one VodXuanJiVideoSetZeroInfo entry.
 */
package wd.android.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VodXuanJiVideoSetInfo implements Serializable {
    /**
     * fastjson reads and writes this field under the JSON key "0", which cannot be a Java
     * identifier; Java callers use getZero and setZero.
     */
    @JSONField(name = "0")
    private VodXuanJiVideoSetZeroInfo zero;
    private String count;

    public VodXuanJiVideoSetZeroInfo getZero() {
        return zero;
    }

    public void setZero(VodXuanJiVideoSetZeroInfo zero) {
        this.zero = zero;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
