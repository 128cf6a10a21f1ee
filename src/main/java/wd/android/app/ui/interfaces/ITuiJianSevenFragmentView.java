/*
 * Declares callbacks for a list screen that shows an ad, toggles loading and reports no result. It
 * fills a recycler view from a TabTuiJianDataInfo with two flags and updates single entries.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.bean.TabTuiJianDataInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.player.bean.AdCommonInfo;

public interface ITuiJianSevenFragmentView {
    void disAd(AdCommonInfo adCommonInfo);

    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult();

    void dispChannelDataByRecyleView(TabTuiJianDataInfo channelListInfoss, boolean isPullUpFresh, boolean currentcategoryMoreData);

    /**
     * Refreshes one entry identified by both searchId and groupNum, passing its LanmuItemInfo and
     * a SecondRequestStatus.
     */
    void notifyItemChanged(LanmuItemInfo tuiJianSevenLiveDataInfo, int searchId, int groupNum, SecondRequestStatus secondLoadSuccess);
}
