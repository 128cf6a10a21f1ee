/*
 * Declares one method that receives an AllChannelsInfo list, a TabChannels and an isNeedHide flag
 * in a single call.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;

public interface IAloneColumnActivityView {
    public void dispMoreItemList(List<AllChannelsInfo> columnList, TabChannels tabChannels, boolean isNeedHide);
}
