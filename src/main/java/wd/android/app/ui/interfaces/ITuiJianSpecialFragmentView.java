/*
 * Declares callbacks that refresh with a TuiJianSpecialDetailInfo list or signal an empty or
 * failed result.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.TuiJianSpecialDetailInfo;

public interface ITuiJianSpecialFragmentView {
    void refreshAdapter(List<TuiJianSpecialDetailInfo> tuiJianSpecialDetailInfos);

    void onEmpty();

    void onFail();
}
