/*
 * Passes the category list from the model to the fragment, together with the isFirstPage and
 * isRefresh flags captured when the request was made, so the fragment can tell how to place the
 * result. Empty and failed responses both show the no-result view.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.CategoryListInfo;
import wd.android.app.model.ITuiJianZeroFragmentModel;

class TuiJianZeroListener implements ITuiJianZeroFragmentModel.ITuiJianZeroFragmentModelListener {

    final TuiJianZeroPresenter presenter;
    final boolean isFirstPage;
    final boolean isRefresh;

     TuiJianZeroListener(TuiJianZeroPresenter presenter, boolean isFirstPage, boolean isRefresh) {
        this.presenter = presenter;
        this.isFirstPage = isFirstPage;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccessData(List<CategoryListInfo> categoryInfos) {
        this.presenter.fragment.dispChannelDataByRecyleView(categoryInfos, this.isFirstPage, this.isRefresh);
    }

    @Override
    public void onEmpty() {
        this.presenter.fragment.dispNoResult();
    }

    @Override
    public void onFail() {
        this.presenter.fragment.dispNoResult();
    }

}
