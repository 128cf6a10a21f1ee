/*
 * Declares callbacks for a paged VodXuanJiVideoSetZeroInfo list, where the full refresh and each
 * further page carry an isLastPage flag. It also has a no-result text and a load-more failure, but
 * declares no loading-hint calls.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;

public interface IVideoSetRightTuiJianChildComFragmentView {


    void dispNoResult(String text);

    void refreshAdapter(List<VodXuanJiVideoSetZeroInfo> vodXuanJiVideoSetZeroInfos, boolean isLastPage);

    void onLoadMoreSuccess(List<VodXuanJiVideoSetZeroInfo> vodXuanJiVideoSetZeroInfos, boolean isLastPage);

    void onLoadMoreFail();
}
