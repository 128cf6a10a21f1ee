/*
 * Routes the outcome of a load in TuiJianSevenMorePresenter's model to its view, and every outcome
 * first hides the loading hint.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.JingXuanRightListInfo;
import wd.android.app.model.interfaces.ISevenMoreFragmentModel;

class SevenMoreDataCallback implements ISevenMoreFragmentModel.LoadMoreDataListern {
    final TuiJianSevenMorePresenter presenter;
    SevenMoreDataCallback(TuiJianSevenMorePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getSubTabData(List<JingXuanRightListInfo> list) {
        presenter.view.hideLoadingHint();
        presenter.view.dispChannelDataByRecyleView(list);
    }

    @Override
    public void onEmpty() {
        // Empty and failure differ only in the view hook called before the shared no-result
        // display.
        presenter.view.hideLoadingHint();
        presenter.view.onEmpty();
        presenter.view.dispNoResult();
    }

    @Override
    public void onFail() {
        presenter.view.hideLoadingHint();
        presenter.view.onFail();
        presenter.view.dispNoResult();
    }
}
