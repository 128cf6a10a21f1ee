/*
 * Performs the same relay as the presenter-level info callbacks, but reaches the dialog through a
 * LoginReceiver's presenter field; the dialog gets the failure text or the PersionCentre result as
 * received.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class PhoneEmailLoginInnerInfoCallback implements ILoginModel.OnGetInfoListener{
	
	PhoneEmailLoginInnerInfoCallback(PhoneEmailLoginPresenter.LoginReceiver owner){
		this.owner = owner;
	}
	
	final PhoneEmailLoginPresenter.LoginReceiver owner;
	
	@Override
	public void onInfoFailure(String error) {
		owner.presenter.dialog.dispLoginFail(error);
	}

	@Override
	public void onInfoSucess(PersionCentre res){ //登录成功后再回调
		owner.presenter.dialog.dispLoginSuccess(res);
	}
}
