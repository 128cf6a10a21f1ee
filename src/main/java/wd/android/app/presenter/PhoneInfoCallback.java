/*
 * Final step of phone or email login: reports the fetched user info, or the error, to the
 * presenter's login dialog rather than to a view. The success path first logs the info's toString
 * under the dbg tag.
 */
package wd.android.app.presenter;

import android.util.Log;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class PhoneInfoCallback implements ILoginModel.OnGetInfoListener
{
    final PhoneEmailLoginPresenter    presenter;

    PhoneInfoCallback(PhoneEmailLoginPresenter presenter)
    {
        this.presenter = presenter;
    }


    @Override
    public void onInfoFailure(String error)
    {
        this.presenter.dialog.dispLoginFail(error);
    }

    @Override
    public void onInfoSucess(PersionCentre persionCentre)
    {
        Log.d("dbg","PersionCentre"+persionCentre.toString());
        this.presenter.dialog.dispLoginSuccess(persionCentre);
    }
}
