/*
 * Search screen model covering popular words, a paged and sorted text search, saved history words,
 * and channels by id. Each call answers through its own callback. The text search delivers three
 * result groups at once, each with its own total: general results, playlists and channels.
 */
package wd.android.app.model.interfaces;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.bean.SearchResultInfo;
import wd.android.app.bean.SearchResultPlayListBean;
import wd.android.app.bean.SearchWordInfo;

/**
 * 接口，搜索界面的回调
 */
public interface ISearchFragmentModel {

    void getPopularWord(PopularWordMessageCallback callback);

    /**
     * page and pagesize select the result page; sort and sitid are plain ints.
     */
    void searchByText(String keyWord, int page, int pagesize, int sort, int sitid, SearchByTextMessageCallback callback);

    void getSearchHistoryWord(GetSearchHistoryWordCallback callback);

    void getChannel(String channelId, onGetChannelsListener onGetChannelsListener);

    interface onGetChannelsListener {
        void onSuccess(List<SearchResultFragmentChannelBean> channels, int totle);

        void onFailure();
    }

    /**
     * History lookup has no failure callback and delivers an ArrayList of strings.
     */
    interface GetSearchHistoryWordCallback {
        void onSuccess(ArrayList<String> stringList);
    }

    interface SearchByTextMessageCallback {
        void onSuccess(List<SearchResultInfo> newSearchInfo, int totle, List<SearchResultPlayListBean> playListBeans, int playListTotle, List<SearchResultFragmentChannelBean> channelBeans, int channelTotle);

        void onFail();
    }

    interface PopularWordMessageCallback {
        void onSuccess(List<SearchWordInfo> SearchWordInfos);

        void onFail();
    }
}
