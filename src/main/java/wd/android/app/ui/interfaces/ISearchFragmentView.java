/*
 * Declares callbacks for a search screen that show and hide a loading hint and report no network.
 * Other callbacks receive a list of SearchWordInfo words, a full search result or a list of
 * history words.
 */
package wd.android.app.ui.interfaces;

import java.util.ArrayList;
import java.util.List;

import wd.android.app.bean.SearchResultFragmentChannelBean;
import wd.android.app.bean.SearchResultInfo;
import wd.android.app.bean.SearchResultPlayListBean;
import wd.android.app.bean.SearchWordInfo;

public interface ISearchFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();

    void onSuccessBack(List<SearchWordInfo> searchWordInfos);
    /**
     * Delivers three result groups at once, in the order videos, play lists, channels, and follows
     * each list with its own int count.
     */
    void onSuccessSearchBack(List<SearchResultInfo> searchResultInfos, int videoNums, List<SearchResultPlayListBean> playListBeans, int playListNum, List<SearchResultFragmentChannelBean> channelBeans, int channelsNum);
    /**
     * Takes a concrete ArrayList, not a List, so callers must pass that type.
     */
    void onSuccessHistoryWordBack(ArrayList<String> historyWords);
    void dispNoNetWork();
}
