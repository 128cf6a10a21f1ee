/*
 * Wraps a list of ConfigUrlInfo entries in one data field. The list is stored and returned as the
 * same reference, not copied.
 */
package wd.android.app.bean;

import java.util.List;

public class ConfigUrlListInfo {
    private List<ConfigUrlInfo> data;

    public List<ConfigUrlInfo> getData() {
        return data;
    }

    public void setData(List<ConfigUrlInfo> data) {
        this.data = data;
    }
}
