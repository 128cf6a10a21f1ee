/*
 * Declares calls that show a bottom tab bar built from TabChannels and select one tab by its int
 * index.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.TabChannels;

public interface ICommonTVRootFragmentView {
    public void dispBottomTab(List<TabChannels> tabChannelsList, boolean isNeedHide);
    public void setTabSelect(int index);
}
