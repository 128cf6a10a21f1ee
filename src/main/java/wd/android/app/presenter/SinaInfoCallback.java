/*
 * Last step of the SinaModel login chain started by SinaLoginCallback. It reaches the account view
 * through that callback's presenter and shows either the fetched user info or the error.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class SinaInfoCallback implements ILoginModel.OnGetInfoListener
{
    final SinaLoginCallback    sinaLoginCallback;

    SinaInfoCallback(SinaLoginCallback sinaLoginCallback)
    {
        this.sinaLoginCallback = sinaLoginCallback;
    }

    @Override
    public void onInfoFailure(String error)
    {
        this.sinaLoginCallback.presenter.view.dispLoginFail(error);
    }

    @Override
    public void onInfoSucess(PersionCentre centre)
    {
        this.sinaLoginCallback.presenter.view.dispLoginSuccess(centre);
    }
}
