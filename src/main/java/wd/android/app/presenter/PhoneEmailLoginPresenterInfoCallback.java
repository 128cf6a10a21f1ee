/*
 * Passes a login info result straight to the presenter's dialog, the error text to dispLoginFail
 * and the PersionCentre object to dispLoginSuccess, with no checks on either value.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class PhoneEmailLoginPresenterInfoCallback implements ILoginModel.OnGetInfoListener{
	
	PhoneEmailLoginPresenterInfoCallback(PhoneEmailLoginPresenter presenter){
		this.presenter = presenter;
	}
	
	final PhoneEmailLoginPresenter presenter;

	@Override
	public void onInfoFailure(String error) {
		presenter.dialog.dispLoginFail(error);
	}

	@Override
	public void onInfoSucess(PersionCentre res) {
		presenter.dialog.dispLoginSuccess(res);
	}
}
