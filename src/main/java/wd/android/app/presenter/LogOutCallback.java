/*
 * Reports the logout result on the account view, passing either the error or the success message,
 * and in both cases closes the loading view afterwards.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.ILoginModel;

class LogOutCallback implements ILoginModel.onLogOutListener
{
    final MineAccountPresenter    presenter;

    LogOutCallback(MineAccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String error)
    {
        this.presenter.view.dispLogOutFailure(error);
        this.presenter.view.dispCloseLoadingView();
    }

    @Override
    public void onSucess(String message)
    {
        this.presenter.view.dispLogOutSucess(message);
        this.presenter.view.dispCloseLoadingView();
    }
}
