/*
 * Shows either the fetched user info or the error on the account view. Unlike GetInfoCallback, it
 * does not close the loading view in either case.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class MineAccountInfoCallback implements ILoginModel.OnGetInfoListener
{
    final MineAccountPresenter    presenter;

    MineAccountInfoCallback(MineAccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onInfoFailure(String error)
    {
        this.presenter.view.dispLoginFail(error);
    }

    @Override
    public void onInfoSucess(PersionCentre centre)
    {
        this.presenter.view.dispLoginSuccess(centre);
    }
}
