/*
 * Last step of the WX login chain: the login model's result reaches the dialog through the
 * listener's presenter, with the error text on failure and the PersionCentre object on success.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class PhoneEmailLoginWxInfoCallback implements ILoginModel.OnGetInfoListener {

	PhoneEmailLoginWxInfoCallback(PhoneEmailLoginWxListener wxListener){
		this.wxListener = wxListener;
	}
	
	final PhoneEmailLoginWxListener wxListener;
			
	@Override
	public void onInfoFailure(String error) {
		wxListener.presenter.dialog.dispLoginFail(error);
	}

	@Override
	public void onInfoSucess(PersionCentre res){ //登录成功后再回调
		wxListener.presenter.dialog.dispLoginSuccess(res);
	}
}
