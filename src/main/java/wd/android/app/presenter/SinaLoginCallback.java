/*
 * First step of the SinaModel login. A completed code goes to the login model together with a new
 * SinaInfoCallback, which finishes the login; exceptions, cancels and invalid sessions do nothing.
 */
package wd.android.app.presenter;

import wd.android.app.model.SinaModel;

class SinaLoginCallback implements SinaModel.onLoginListener
{
    final MineAccountPresenter    presenter;

    SinaLoginCallback(MineAccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onComplete(String code)
    {
        this.presenter.loginModel.getSinaLoginUrl(code, new SinaInfoCallback(this));
    }

    @Override
    public void onWeiboException(String error)
    {
    }

    @Override
    public void onCancel(String message)
    {

    }

    @Override
    public void onSessionNotValid(String message)
    {

    }
}
