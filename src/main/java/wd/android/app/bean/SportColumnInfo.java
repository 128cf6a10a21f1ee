/*
 * Wraps one SportColumnDefault and a list of ItemListInfo items, with plain accessors and no
 * logic.
 */
package wd.android.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class SportColumnInfo implements Serializable {
    /**
     * fastjson fills this field from the JSON key default, which cannot be a Java field name
     * because default is a reserved word.
     */
    @JSONField(name = "default")
    private SportColumnDefault default_;
    private List<ItemListInfo> items;

    public SportColumnInfo() {
    }

    public SportColumnDefault getDefault_() {
        return default_;
    }

    public List<ItemListInfo> getItems() {
        return items;
    }

    public void setDefault_(SportColumnDefault default_) {
        this.default_ = default_;
    }

    public void setItems(List<ItemListInfo> items) {
        this.items = items;
    }
}
