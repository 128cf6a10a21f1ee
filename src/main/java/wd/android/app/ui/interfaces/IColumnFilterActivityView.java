/*
 * Declares the display side of a filtered column screen. dispSubTab receives FilterTabListData sub
 * tabs, and three parallel calls show AllChannelsInfo lists for vset, column and sport results.
 * Each of those three calls also takes a TabChannels and an isNeedHide flag, and disAd takes an
 * AdCommonInfo.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.TabChannels;
import wd.android.app.player.bean.AdCommonInfo;

public interface IColumnFilterActivityView {
    public void dispSubTab(List<FilterTabListData> filterTabListDatas, boolean isNeedHide);
    public void dispSearchVsetList(List<AllChannelsInfo> vsetInfos, TabChannels tabChannels, boolean isNeedHide );
    public void dispSearchColumnList(List<AllChannelsInfo> columnInfos, TabChannels tabChannels, boolean isNeedHide );
    public void dispSearchSportList(List<AllChannelsInfo> sportInfos, TabChannels tabChannels, boolean isNeedHide);
    public void dispLoadingHint();
    public void hideLoadingHint();
    /**
     * The card loading hint pairs with hideCardLoadingHint and is separate from the general
     * dispLoadingHint and hideLoadingHint pair.
     */
    public void dispCardLoadingHint();
    public void hideCardLoadingHint();
    public void disAd(AdCommonInfo adCommonInfo);
}
