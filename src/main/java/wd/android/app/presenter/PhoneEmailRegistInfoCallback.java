/*
 * Relays a login info fetch for the registration presenter. A failure shows a toast and then the
 * login failure; a success shows res.error as a toast, shows the success and closes the dialog.
 */
package wd.android.app.presenter;

import wd.android.app.bean.PersionCentre;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.ILoginModel;

class PhoneEmailRegistInfoCallback implements ILoginModel.OnGetInfoListener {

	PhoneEmailRegistInfoCallback(PhoneEmailRegistPresenter presenter) {
		this.presenter = presenter;
	}

	final PhoneEmailRegistPresenter presenter;

	@Override
	public void onInfoFailure(String error) {
		presenter.view.showToast(error);
		presenter.view.dispLoginFail(error);
	}

	@Override
	public void onInfoSucess(PersionCentre res) {
		presenter.view.showToast(res.error);
		presenter.view.dispLoginSucess(res);
		presenter.view.closeDialog();
		// LoginHelper is told about the login only after the view has updated and closed.
		LoginHelper.getInstance().onLoginSuccess();
	}
}
