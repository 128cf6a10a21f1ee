/*
 * Wraps the recommendations used when a search finds nothing, held as one
 * SearchNoResultTuiJianData.
 */
package wd.android.app.bean;

public class SearchNoResultAllInfoBean {
    SearchNoResultTuiJianData data;

    public SearchNoResultTuiJianData getData() {
        return data;
    }

    public void setData(SearchNoResultTuiJianData data) {
        this.data = data;
    }
}
