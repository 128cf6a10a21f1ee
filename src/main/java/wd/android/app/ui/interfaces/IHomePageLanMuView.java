/*
 * Declares calls that show FilterTabListData sub tabs and loading and no-result states. A separate
 * call delivers an ItemListInfo list together with an AdCommonInfo.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.FilterTabListData;
import wd.android.app.bean.ItemListInfo;
import wd.android.app.player.bean.AdCommonInfo;

public interface IHomePageLanMuView {
    public void dispSubTab(List<FilterTabListData> filterTabListDatas, boolean isNeedHide);
    public void dispLoadingHint();
    public void hideLoadingHint();
    public void dispNoResult();

    public void dispLanmuJingXianData(List<ItemListInfo> listInfoList, AdCommonInfo adCommonInfo);
}
