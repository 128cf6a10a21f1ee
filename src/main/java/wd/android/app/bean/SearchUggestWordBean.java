/*
 * Wraps the list of suggested search words, each a SearchNameBean holding one name.
 */
package wd.android.app.bean;

import java.util.List;

public class SearchUggestWordBean {
    List<SearchNameBean> data;

    public List<SearchNameBean> getData() {
        return data;
    }

    public void setData(List<SearchNameBean> data) {
        this.data = data;
    }
}
