/*
 * Search result model. It loads more results for a keyword, using page index, page code, page size
 * and sort, and fetches matching channels along with a total count. Each request answers through
 * its own callback, with success or a bare failure.
 */
package wd.android.app.model.interfaces;

import java.util.List;

import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.bean.SearchResultInfo;

public interface ISearchResultFragmentModel {

    void onLoadingMore(String keyWord, int pageIndex, int pagecode, int pageSize, int sort, OnLoadingMoreMessageCallback callback);

    interface OnLoadingMoreMessageCallback {
        void onSuccess(List<SearchResultInfo> resultInfoList);

        void onFail();
    }

    void getChannel(String keyWord, GetChannelMessageCallback callback);

    interface GetChannelMessageCallback {
        void onSuccess(List<SearchResultFragmentChannelBean> channelBeanList, int totle);

        void onFail();
    }
}
