/*
 * Declares a call that receives an AllChannelsInfo list together with a maxIndex int and an
 * isNeedHide flag, plus loading and release callbacks.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;

public interface ICommonTVListFragmentView {
    public void dispChannelDataByRecyleView(  int maxIndex,  List<AllChannelsInfo> listInfo, boolean isNeedHide);
    public void releaseViewData();
    public void dispLoadingHint();
    public void hideLoadingHint();
}
