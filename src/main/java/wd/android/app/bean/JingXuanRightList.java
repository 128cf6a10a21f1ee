/*
 * Wraps one JingXuanRightListData; the field is package-private, so classes in this package can
 * read or replace it without the accessors.
 */
package wd.android.app.bean;

import java.io.Serializable;

/**
 * 精选右列表
 */
public class JingXuanRightList implements Serializable{

    JingXuanRightListData data;

    public JingXuanRightListData getData() {
        return data;
    }

    public void setData(JingXuanRightListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "JingXuanRightList{" +
                "data=" + data +
                '}';
    }
}
