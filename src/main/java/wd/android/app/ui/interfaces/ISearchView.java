/*
 * Declares one callback that delivers a list of SearchNameBean entries to the view.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.SearchNameBean;

public interface ISearchView {
    void onSuccessMohuBack(List<SearchNameBean> searchWordInfos);
}
