/*
 * Declares callbacks to toggle loading, report no result and show or hide a red point. Another
 * builds sub tabs from a TuiJianTabInfo list plus a TuiJianJingXuanInfo.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.TuiJianJingXuanInfo;
import wd.android.app.bean.TuiJianTabInfo;

public interface ITuiJianRootFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();


    void dispNoResult();

    void dispSubTab(List<TuiJianTabInfo> tuiJianTabList, TuiJianJingXuanInfo tuiJianJingXuanInfo);

    void showRedPoint(boolean isShow);
}
