/*
 * Forwards the outcome of a login info fetch to the presenter's dialog: a failure passes its error
 * text to dispLoginFail, and a success passes the PersionCentre object unchanged.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.model.interfaces.ILoginModel;

class PhoneEmailLoginInfoCallback implements ILoginModel.OnGetInfoListener{
	
	PhoneEmailLoginInfoCallback(PhoneEmailLoginPresenter presenter){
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
