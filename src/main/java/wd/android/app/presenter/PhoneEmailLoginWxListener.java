/*
 * First WX login step: a received code goes to getWXLoginUrl along with an info callback bound to
 * this listener, while a failure code is ignored.
 */
package wd.android.app.presenter;

import android.util.Log;

import wd.android.app.model.WXModel;

class PhoneEmailLoginWxListener implements WXModel.onGetCodeListener {

	PhoneEmailLoginWxListener(PhoneEmailLoginPresenter presenter){
		this.presenter = presenter;
	}
	
	final PhoneEmailLoginPresenter presenter;

	@Override
	public void onFail(String failCode) {
		
	}

	@Override
	public void onSuccess(String code) {//这里去获取数据
		Log.d("loginlog","presnter=");
		presenter.loginModel.getWXLoginUrl(code, new PhoneEmailLoginWxInfoCallback(this));
	}
}
