/*
 * Handles the TeJi data request. The loading hint is hidden on every outcome. On success, the
 * response's data object and its item list are passed together to dispXuanJiView, but only when
 * the item list is present.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LiyueaoyunBean;
import wd.android.app.model.interfaces.IVideoSetBottomComFragmentModel;

class TeJiDataListener implements IVideoSetBottomComFragmentModel.OnTeJiDataListener {
    final VideoSetBottomTeJiFragmentPresenter presenter;

    TeJiDataListener(VideoSetBottomTeJiFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LiyueaoyunBean liyueaoyunBean) {

        // The hint is hidden first, so it goes away even when there is no item list to show.
        this.presenter.view.hideLoadingHint();

        // A null item list skips the display entirely. The hint has already been hidden.
        if (liyueaoyunBean.getData().getItemList() != null) {
            this.presenter.view.dispXuanJiView(liyueaoyunBean.getData(), liyueaoyunBean.getData().getItemList());
        }
    }

    @Override
    public void onFail() {
        this.presenter.view.hideLoadingHint();
    }

    @Override
    public void onEmpty() {
        this.presenter.view.hideLoadingHint();
    }
}
