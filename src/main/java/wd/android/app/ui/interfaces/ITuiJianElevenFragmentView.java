/*
 * Declares callbacks for a grouped list that show an ad, toggle loading, report no result, refresh
 * from a TuiJianElevenInfo and update a single child entry.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.LiveGridListInfo;
import wd.android.app.bean.TuiJianElevenInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.player.bean.AdCommonInfo;

public interface ITuiJianElevenFragmentView {
    void disAd(AdCommonInfo adCommonInfo);

    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult();

    void refreshAdapter(TuiJianElevenInfo tuiJianElevenInfo);

    /**
     * Addresses one child by group position and child position, and passes its LiveGridListInfo
     * together with a SecondRequestStatus value.
     */
    void updateProgress(int groupPosition, int childPosition, LiveGridListInfo tuiJianElevenChildInfo, SecondRequestStatus secondLoadSuccess);
}
