/*
 * Shows either the fetched user info or the error on the account view. In both cases it then
 * closes the loading view, so the loading view does not stay open after a reply arrives.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class GetInfoCallback implements ILoginModel.OnGetInfoListener
{
    final MineAccountPresenter    presenter;

    GetInfoCallback(MineAccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onInfoFailure(String error)
    {
        this.presenter.view.dispLoginFail(error);
        this.presenter.view.dispCloseLoadingView();
    }

    @Override
    public void onInfoSucess(PersionCentre centre)
    {
        this.presenter.view.dispLoginSuccess(centre);
        this.presenter.view.dispCloseLoadingView();
    }
}
