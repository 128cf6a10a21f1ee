/*
 * Wraps a search result: a total count kept as a String, which callers must parse to use as a
 * number, and a list of VodXuanJiVideoSetZeroInfo entries stored and returned by reference.
 */
package wd.android.app.bean;

import java.io.Serializable;
import java.util.List;

public class VideoSetSearchData implements Serializable {
    private String total;

    public List<VodXuanJiVideoSetZeroInfo> getList() {
        return list;
    }

    public void setList(List<VodXuanJiVideoSetZeroInfo> list) {
        this.list = list;
    }

    private List<VodXuanJiVideoSetZeroInfo> list;


    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
