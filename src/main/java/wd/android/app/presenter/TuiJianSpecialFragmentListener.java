/*
 * Forwards each outcome of the special-topic request to the presenter's view: the detail list goes
 * to refreshAdapter, and failure and empty results go to the view's matching handlers, with
 * nothing done in between.
 */
package wd.android.app.presenter;

import java.util.List;

import wd.android.app.bean.TuiJianSpecialDetailInfo;
import wd.android.app.model.interfaces.ITuiJianChildFragmentModel;

class TuiJianSpecialFragmentListener implements ITuiJianChildFragmentModel.TuiJianSpecialListener {

    final TuiJianSpecialFragmentPresenter presenter;

     TuiJianSpecialFragmentListener(TuiJianSpecialFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<TuiJianSpecialDetailInfo> list) {
        this.presenter.view.refreshAdapter(list);
    }

    @Override
    public void onFail() {
        this.presenter.view.onFail();
    }

    @Override
    public void onEmpty() {
        this.presenter.view.onEmpty();
    }
}
