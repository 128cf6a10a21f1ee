/*
 * Declares callbacks to toggle loading, report no result, empty or failure, and show a list of
 * JingXuanRightListInfo items.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.JingXuanRightListInfo;

public interface ITuiJianTwelveFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult();

    void onEmpty();

    void onFail();

    void dispChannelDataByRecyleView(List<JingXuanRightListInfo> channelListInfoss);

}
