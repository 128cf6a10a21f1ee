/*
 * Declares callbacks to toggle loading, report no result and refresh an entry chosen by searchId.
 * Another shows CategoryListInfo data with pull-up and more-data flags.
 */
package wd.android.app.ui.interfaces;

import java.util.List;

import wd.android.app.bean.CategoryListInfo;

public interface ITuiJianZeroFragmentView {
    void dispLoadingHint();

    void hideLoadingHint();


    void dispNoResult();

    void dispChannelDataByRecyleView(List<CategoryListInfo> zeroDataLists, boolean isPullUpFresh, boolean currentCategoryMoreData);

    void notifyItemChanged(int searchId);
}
