/*
 * Handles the mobile registration reply. The account and password from the request are held so the
 * presenter can post them on after the success is shown.
 */
package wd.android.app.presenter;

import wd.android.app.model.interfaces.IRegistModel;

class PhoneEmailRegistMobileCallback implements IRegistModel.regsitListener {

	PhoneEmailRegistMobileCallback(PhoneEmailRegistPresenter presenter,
			String account, String password) {
		this.presenter = presenter;
		this.account = account;
		this.password = password;
	}

	final PhoneEmailRegistPresenter presenter;
	final String account;
	final String password;

	@Override
	public void onFailure(String failureWhy) {
		presenter.view.showToast(failureWhy);
	}

	@Override
	public void onSucess(String sucessInfo) {
		presenter.view.dispMobileRegistSuccess(sucessInfo);
		// Runs after the view update and passes the held credentials unchanged to postData; on
		// failure they are never used.
		presenter.postData(account, password);
	}

}
