/*
 * Turns the email registration reply into view updates. The email is kept so the success message
 * can show it, and a transport failure only raises a toast.
 */
package wd.android.app.presenter;

import wd.android.app.bean.EmailRegistInfo;
import wd.android.app.model.interfaces.IRegistModel;

class PhoneEmailRegistEmailCallback implements IRegistModel.emailRegsitListener {

	PhoneEmailRegistEmailCallback(PhoneEmailRegistPresenter presenter,
			String email) {
		this.presenter = presenter;
		this.email = email;
	}

	final PhoneEmailRegistPresenter presenter;
	final String email;

	@Override
	public void onFailure(String failureWhy) {
		presenter.view.showToast(failureWhy);
	}

	@Override
	public void onSucess(EmailRegistInfo emailRegistInfo) {
		// Errtype "0" shows success, "101" marks the image code as wrong and shows a fixed
		// message, and any other value shows the reply's own text. A null errtype would throw
		// here.
		if (emailRegistInfo.getErrtype().equals("0")) {
			presenter.view.dispMaillRegistSuccess(email);
		} else if (emailRegistInfo.getErrtype().equals("101")) {
			presenter.view.dispMailImgCodeError();
			presenter.view.dispMailRegistFaile("图形验证码输入错误");
		} else {
			presenter.view.dispMailRegistFaile(emailRegistInfo.getMsg());
		}
	}

}
