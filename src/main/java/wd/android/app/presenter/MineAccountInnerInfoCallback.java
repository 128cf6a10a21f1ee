/*
 * Info listener built from the account presenter's LoginReceiver, and it reaches the view through
 * that receiver's presenter. A success shows the user info and closes the loading view, while a
 * failure closes it without showing the error.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class MineAccountInnerInfoCallback implements ILoginModel.OnGetInfoListener
{
    final MineAccountPresenter.LoginReceiver    accountCallback;

    MineAccountInnerInfoCallback(MineAccountPresenter.LoginReceiver accountCallback)
    {
        this.accountCallback = accountCallback;
    }

    @Override
    public void onInfoFailure(String error)
    {
        this.accountCallback.presenter.view.dispCloseLoadingView();
    }

    @Override
    public void onInfoSucess(PersionCentre centre)
    {
        this.accountCallback.presenter.view.dispLoginSuccess(centre);
        this.accountCallback.presenter.view.dispCloseLoadingView();
    }
}
