/*
 * Declares callbacks to toggle loading and report no result. Another shows a
 * TuiJianPaiHangListInfo list with two boolean flags, isPullUpFresh and currentcategoryMoreData.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.TuiJianPaiHangListInfo;

public interface ITuiJianPaiHangFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();



    void dispNoResult();

    void dispChannelDataByRecyleView(List<TuiJianPaiHangListInfo> channelListInfoss, boolean isPullUpFresh, boolean currentcategoryMoreData);
}
