/*
 * Declares callbacks to toggle loading, report no result for a given channelTypeId and refresh one
 * group by its index. Another shows a TuiJianEightInfo with pull-up and more-data flags.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.TuiJianEightInfo;

public interface ITuiJianEightFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult(String channelTypeId);

    void notifyItemChanged(int groupNum);

    void dispChannelDataByRecyleView(TuiJianEightInfo liveDataLists, boolean isPullUpFresh, boolean currentCategoryMoreData);

}
