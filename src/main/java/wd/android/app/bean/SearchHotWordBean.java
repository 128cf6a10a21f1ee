/*
 * Wraps the list of hot search words, each a SearchWordInfo with a title, a targetId and a count.
 */
package wd.android.app.bean;

import java.util.ArrayList;

public class SearchHotWordBean {
    ArrayList<SearchWordInfo> data;

    public ArrayList<SearchWordInfo> getData() {
        return data;
    }

    public void setData(ArrayList<SearchWordInfo> data) {
        this.data = data;
    }
}
