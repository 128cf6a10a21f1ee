/*
 * Declares callbacks to show a VodXuanJiVideoSetZeroInfo description, fully or not according to
 * isAllShow, and to show a toast.
 */
package wd.android.app.ui.interfaces;

import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;

public interface IVodVideoDescriptionView {
    void showDescription(VodXuanJiVideoSetZeroInfo vodVideoRightDataItem, boolean isAllShow);

    void showToast(String msg);
}
