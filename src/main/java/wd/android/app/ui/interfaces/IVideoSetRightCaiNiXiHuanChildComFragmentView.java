/*
 * Declares callbacks to toggle loading, show a no-result text and refresh with a list of
 * VodXuanJiVideoSetZeroInfo.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;

public interface IVideoSetRightCaiNiXiHuanChildComFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();

    void dispNoResult(String text);

    void refreshAdapter(List<VodXuanJiVideoSetZeroInfo> vodXuanJiVideoSetZeroInfos);
}
