/*
 * Handles the login reply for the registration presenter: a failure shows its reason as a toast,
 * while a successful LoginRes is received and dropped without any view update.
 */
package wd.android.app.presenter;

import wd.android.app.bean.LoginRes;
import wd.android.app.model.interfaces.ILoginModel;

class PhoneEmailRegistLoginCallback implements ILoginModel.OnLoginListener {

	PhoneEmailRegistLoginCallback(PhoneEmailRegistPresenter presenter) {
		this.presenter = presenter;
	}

	final PhoneEmailRegistPresenter presenter;

	@Override
	public void onFailure(String failureWhy) {
		presenter.view.showToast(failureWhy);
	}

	@Override
	public void onSucess(LoginRes sucessInfo) {
	}

}
