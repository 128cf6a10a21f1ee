/*
 * Declares callbacks for a paged search result list. They replace the list along with a moreData
 * flag, append loaded items, report a failed load and toggle a loading hint.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.SearchResultInfo;

public interface ISearchResultView {
    void onLoadMoreSuccess(List<SearchResultInfo> topicInfos);

    void onLoadMoreFail();

    void dispLoadingHint();

    void hideLoadingHint();

    void refreshAdapter(List<SearchResultInfo> searchResultInfos, boolean moreData);
}
