/*
 * Bridges the QQ login step to the presenter. Only a completed login acts, handing its access
 * token to loginWithQQToken; the cancel and error callbacks are ignored and give no feedback.
 */
package wd.android.app.presenter;

import android.util.Log;

import wd.android.app.model.QQModel;

class PhoneEmailLoginQqListener implements QQModel.onDoLoginListener {

	PhoneEmailLoginQqListener(PhoneEmailLoginPresenter presenter) {
		this.presenter = presenter;
	}

	final PhoneEmailLoginPresenter presenter;

	@Override
	public void onCancel(String cancel) {
	}

	@Override
	public void onError(String error) {
	}

	@Override
	public void onComplete(String accessToken) { // 登录成功后再回调
		Log.e("loginlog", "=========loginByQQ access_token==========");
		presenter.loginWithQQToken(accessToken);
	}
}
