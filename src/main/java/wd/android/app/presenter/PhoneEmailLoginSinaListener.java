/*
 * First Sina login step: on completion, the access token goes to the presenter's login model
 * together with an info callback that later reports to the dialog. Cancel, exception and
 * invalid-session events are ignored.
 */
package wd.android.app.presenter;

import android.util.Log;

import wd.android.app.model.SinaModel;

class PhoneEmailLoginSinaListener implements SinaModel.onLoginListener {

	PhoneEmailLoginSinaListener(PhoneEmailLoginPresenter presenter){
		this.presenter = presenter;
	}
	
	final PhoneEmailLoginPresenter presenter;

	@Override
	public void onCancel(String cancel) {
	}

	@Override
	public void onWeiboException(String error) {
	}

	@Override
	public void onSessionNotValid(String session) {
	}

	@Override
	public void onComplete(String access_token) {
		Log.d("loginlog","loginBySina");
		presenter.loginModel.getSinaLoginUrl(access_token,new PhoneEmailLoginSinaInfoCallback(this));
		
	}
	

}
