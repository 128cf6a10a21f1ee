/*
 * Declares callbacks to toggle loading, show a no-result message string, refresh with an
 * AllChannelsInfo list and release the view's data.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.AllChannelsInfo;

public interface ITuiJianPaiHangFragmentExView {
    void dispLoadingHint();

    void hideLoadingHint();


    void dispNoResult(String mag);

    void refreshAdapter(List<AllChannelsInfo> tuiJianPaiHangListInfo);

    void releaseViewData();
}
