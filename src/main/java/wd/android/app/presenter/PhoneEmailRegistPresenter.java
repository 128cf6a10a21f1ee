/*
 * Runs phone and email registration for the register dialog. Image captcha, SMS code, mobile
 * registration and email registration go through RegistModel, and postData logs in through
 * LoginModel. Each call gets a callback holding this presenter, and the mobile and email callbacks
 * also carry the number or address, so the result handler has them.
 */
package wd.android.app.presenter;

import android.content.Context;

import wd.android.app.model.LoginModel;
import wd.android.app.model.RegistModel;
import wd.android.app.model.interfaces.ILoginModel;
import wd.android.app.model.interfaces.IRegistModel;
import wd.android.app.ui.interfaces.IPhoneEmailRegistDialogView;
import wd.android.framework.BasePresenter;

/**
 * 注册主要逻辑
 */
public class PhoneEmailRegistPresenter extends BasePresenter {
	private Context context;
	IPhoneEmailRegistDialogView view;
	private IRegistModel registModel;
	private ILoginModel loginModel;

	public PhoneEmailRegistPresenter(Context context,
			IPhoneEmailRegistDialogView view) {
		this.context = context;
		this.view = view;
		registModel = new RegistModel(context);
		// Both models are built in the constructor, so every request works right after
		// construction, while initData builds nothing.
		loginModel = new LoginModel(context);
	}

	@Override
	protected void initData() {
	}

	/**
	 * 账号登录
	 */
	public void postData(String name, String image) {
		// The two strings go to LoginModel.login as account and password. The callbacks are
		// registration-specific login and info callbacks, not the ones the login presenter passes.
		loginModel.login(name, image, new PhoneEmailRegistLoginCallback(this),
				new PhoneEmailRegistInfoCallback(this));
	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {

	}

	public void setParam(Context context, IPhoneEmailRegistDialogView view) {
		this.context = context;
		this.view = view;

	}

	/**
	 * 获取图片验证码
	 */
	public void getPicture() {
		registModel.loadPicture(new PhoneEmailRegistPictureCallback(this));
	}

	/**
	 * 获取短信验证码
	 * 
	 * @param mobile    手机号
	 * @param imageCode 图片验证码
	 */
	public void getMessage(String mobile, String imageCode) {
		registModel.getMessage(mobile, imageCode,
				new PhoneEmailRegistMessageCallback(this));
	}

	/**
	 * 手机注册
	 * 
	 * @param mobile      手机号
	 * @param message     短信验证码
	 * @param messageCode 用户输入的短信验证码
	 */
	public void mobileRegist(String mobile, String message, String messageCode) {
		// The mobile number and the SMS code the user typed are also handed to the callback, so
		// the result handler has them without asking the view again.
		registModel.mobileRegist(mobile, message, messageCode,
				new PhoneEmailRegistMobileCallback(this, mobile, messageCode));
	}

	/**
	 * 邮箱注册
	 * 
	 * @param email           邮箱地址
	 * @param passWord        密码
	 * @param confirmPassword 确认密码
	 */
	public void mailRegist(String email, String passWord, String confirmPassword) {
		registModel.emailRegist(email, passWord, confirmPassword,
				new PhoneEmailRegistEmailCallback(this, email));
	}

}
