/*
 * Declares callbacks to toggle loading, show a no-result message, refresh with a list of
 * AllChannelsInfo and release the view's data.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;

public interface ITuiJianJingXuanFragmentExView {
    void dispLoadingHint();

    void hideLoadingHint();


    void dispNoResult(String msg);

    void refreshAdapter(List<AllChannelsInfo> tuiJianJingxuanListInfo);

    void releaseViewData();
}
