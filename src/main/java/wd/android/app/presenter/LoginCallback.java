/*
 * Handles the account login reply. A success passes the login result to the view and closes the
 * loading view, while a failure shows the error without calling dispCloseLoadingView.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LoginRes;
import wd.android.app.model.interfaces.ILoginModel;

class LoginCallback implements ILoginModel.OnLoginListener
{
    final MineAccountPresenter    presenter;

    LoginCallback(MineAccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String error)
    {
        this.presenter.view.dispLoginFail(error);
    }

    @Override
    public void onSucess(LoginRes loginRes)
    {
        this.presenter.view.dispGetLoginResSucess(loginRes);
        this.presenter.view.dispCloseLoadingView();
    }
}
