/*
 * Declares callbacks through which a view receives a PlayVodVideoRightDescribeBean, a list of
 * VodXuanJiVideoSetZeroInfo items, and calls to show or hide a loading hint.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.PlayVodVideoRightDescribeBean;
import wd.android.app.bean.VodXuanJiVideoSetZeroInfo;

public interface IPlayVodVideoRightCommonFragView {
    void onSuccessGetDescribe(PlayVodVideoRightDescribeBean describeBean);

    void onSuccessGetCainixihuan(List<VodXuanJiVideoSetZeroInfo> vodListZeroInfos);

    void dispLoadingHint();

    void hideLoadingHint();
}
