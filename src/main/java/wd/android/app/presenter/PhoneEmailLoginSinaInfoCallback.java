/*
 * Final step of the Sina login chain: the result of getSinaLoginUrl reaches the dialog through the
 * listener that created this callback, using that listener's presenter field.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class PhoneEmailLoginSinaInfoCallback implements ILoginModel.OnGetInfoListener {

	PhoneEmailLoginSinaInfoCallback(PhoneEmailLoginSinaListener sinaListener) {
		this.sinaListener = sinaListener;
	}

	final PhoneEmailLoginSinaListener sinaListener;

	@Override
	public void onInfoFailure(String error) {
		sinaListener.presenter.dialog.dispLoginFail(error);
	}

	@Override
	public void onInfoSucess(PersionCentre res) {
		sinaListener.presenter.dialog.dispLoginSuccess(res);
	}
   
}
