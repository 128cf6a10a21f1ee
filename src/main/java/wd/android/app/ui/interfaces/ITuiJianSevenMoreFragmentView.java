/*
 * Declares callbacks to toggle loading, signal no result, empty or failure, show a
 * JingXuanRightListInfo list and refresh one item.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.global.SecondRequestStatus;

public interface ITuiJianSevenMoreFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult();


    void onEmpty();

    void onFail();

    void dispChannelDataByRecyleView(List<JingXuanRightListInfo> channelListInfoss);

    /**
     * The item is addressed by a single flat position rather than by group, together with its
     * LanmuItemInfo and a SecondRequestStatus.
     */
    void notifyItemChanged(LanmuItemInfo tuiJianSevenLiveDataInfo, int position, SecondRequestStatus secondLoadSuccess);
}
