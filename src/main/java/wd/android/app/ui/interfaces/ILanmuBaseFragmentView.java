/*
 * Declares the display side of column lists. ChannelListItemInfo lists arrive through
 * dispLanmuColumns and onLoadMoreSuccess, and both calls carry hasMoreData. onLoadMoreFail reports
 * a failed load-more without any detail, and dispLoadingMore shows its own progress state apart
 * from the loading hint.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.ChannelListItemInfo;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.bean.LanmuItemInfo;
import wd.android.app.global.SecondRequestStatus;
import wd.android.app.player.bean.AdCommonInfo;

public interface ILanmuBaseFragmentView {

    public void dispLanmuColumns(List<ChannelListItemInfo> channelListData, boolean hasMoreData);

    public void releaseViewData();

    /**
     * This variant takes ItemListInfo instead of ChannelListItemInfo, and adds an isNeedHide flag
     * and an AdCommonInfo.
     */
    public void dispJingXuanLanmuColumns(List<ItemListInfo> channelListData, boolean hasMoreData, boolean isNeedHide, AdCommonInfo adCommonInfo);

    public void dispLoadingMore();

    public void dispNoResult();

    public void dispLoadingHint();

    public void hideLoadingHint();

    void onLoadMoreFail();

    void onLoadMoreSuccess(List<ChannelListItemInfo> channelListData, boolean hasMoreData);

    /**
     * Reports a change to one LanmuItemInfo, given an int status tag and a SecondRequestStatus.
     */
    void notifyItemChanged(LanmuItemInfo lanmuItemInfo, int statusTag, SecondRequestStatus error);
}
