/*
 * Listener for TuiJianMoreFragmentPresenter whose success and failure methods both have empty
 * bodies, so a result from the model changes nothing.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.ITuiJianMoreFragmentModel;

class TuiJianMoreCallback implements ITuiJianMoreFragmentModel.OnITuiJianMoreFragmentModelListener {
    final TuiJianMoreFragmentPresenter presenter;
    TuiJianMoreCallback(TuiJianMoreFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail() {

    }
}
