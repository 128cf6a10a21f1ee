/*
 * First step of the WXModel login, where either outcome clears the presenter's hasWXLogin flag. A
 * failure shows a login-failed message, and a success sends the code to the login model with a
 * WXLoginInfoCallback that finishes the login.
 */
package wd.android.app.presenter;

import wd.android.app.model.WXModel;

class WXLoginCodeCallback implements WXModel.onGetCodeListener
{
    final MineAccountPresenter    presenter;

    WXLoginCodeCallback(MineAccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String error)
    {
        this.presenter.hasWXLogin = false;
        this.presenter.view.dispLoginFail("登陆失败");
    }

    @Override
    public void onSuccess(String code)
    {
        this.presenter.hasWXLogin = false;
        this.presenter.loginModel.getWXLoginUrl(code, new WXLoginInfoCallback(this));
    }
}
