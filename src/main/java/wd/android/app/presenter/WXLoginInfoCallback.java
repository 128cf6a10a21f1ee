/*
 * Last step of the WXModel login chain. It reaches the account view through the
 * WXLoginCodeCallback that created it and shows either the fetched user info or the error.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class WXLoginInfoCallback implements ILoginModel.OnGetInfoListener
{
    final WXLoginCodeCallback    loginCodeCallback;

    WXLoginInfoCallback(WXLoginCodeCallback loginCodeCallback)
    {
        this.loginCodeCallback = loginCodeCallback;
    }

    @Override
    public void onInfoFailure(String error)
    {
        this.loginCodeCallback.presenter.view.dispLoginFail(error);
    }

    @Override
    public void onInfoSucess(PersionCentre centre)
    {
        this.loginCodeCallback.presenter.view.dispLoginSuccess(centre);
    }
}
