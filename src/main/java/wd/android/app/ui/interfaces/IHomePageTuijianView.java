/*
 * Declares one method that shows TabChannels sub tabs, with an isNeedHide flag.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.TabChannels;

public interface IHomePageTuijianView   {
    public void dispSubTab(List<TabChannels> tabChannelsList, boolean isNeedHide);
}
