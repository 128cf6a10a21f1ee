/*
 * Declares calls that show TabChannels sub tabs and AllChannelsInfo lists, with loading, no-result
 * and release callbacks.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;
import wd.android.app.bean.TabChannels;

public interface ICommonRootFragmentView {
  public void dispSubTab(List<TabChannels> tabList);
  public void dispNoResult(String error);
  public void dispLoadingHint();
  public void hideLoadingHint();
  public void releaseViewData();

  /**
   * Takes two independent flags, one for hiding the card and one for hiding the body.
   */
  public void dispChannelDataByRecyleView(   List<AllChannelsInfo> listInfo, boolean isNeedHideCard, boolean isNeedHideBody);
}
