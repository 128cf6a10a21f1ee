/*
 * Passes the phone or email login reply to the presenter's login dialog. A failure shows the
 * error, and a success logs user_seq_id under the dbg tag and hands the login result to the
 * dialog.
 */
package wd.android.app.presenter;

import android.util.Log;

import wd.android.app.bean.LoginRes;
import wd.android.app.model.interfaces.ILoginModel;

class PhoneLoginCallback implements ILoginModel.OnLoginListener
{
    final PhoneEmailLoginPresenter    presenter;

    PhoneLoginCallback(PhoneEmailLoginPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String error)
    {
        this.presenter.dialog.dispLoginFail(error);
    }

    @Override
    public void onSucess(LoginRes loginRes)
    {
        Log.d("dbg","获取用户信息成功"+loginRes.user_seq_id);
        this.presenter.dialog.dispGetLoginResSucess(loginRes);
    }
}
