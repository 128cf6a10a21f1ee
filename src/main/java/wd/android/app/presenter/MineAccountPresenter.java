/*
 * Handles account password login, logout and third-party login for WeChat, QQ and Sina. Password
 * login and logout only proceed when the network flag set by notifyNetworkAvailable is true. For
 * QQ it registers a broadcast receiver for LOGIN_ACTION, then opens a web login page; on a
 * COMPLETE result the receiver fetches nickname and head, then unregisters itself. For Sina, a
 * stored access token goes straight to the login-URL request, and only without one does the Sina
 * authorisation run.
 */
package wd.android.app.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import wd.android.app.global.UrlData;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.model.LoginModel;
import wd.android.app.model.QQModel;
import wd.android.app.model.SinaModel;
import wd.android.app.model.WXModel;
import wd.android.app.ui.interfaces.IMineAccountView;
import wd.android.framework.BasePresenter;
import wd.android.share.auth.SinaAuthAccessToken;

public class MineAccountPresenter extends BasePresenter {

	IMineAccountView view;
	LoginModel loginModel;
	/**
	 * 微信登录
	 */
	private WXModel wxModel;
	/**
	 * 新浪登录
	 */
	private SinaModel sinaModel;
	/**
	 * QQ登录
	 */
	private QQModel qqModel;
	private Context context;
	/**
	 * Starts false and changes only through notifyNetworkAvailable, so login and logOut refuse
	 * with a toast until a network-available notice has arrived.
	 */
	private boolean networkAvailable = false;
	private LoginReceiver receiver;
	/**
	 * The QQ receiver listens for this action and treats the FLAG extra equal to COMPLETE as
	 * success.
	 */
	public static String LOGIN_ACTION = "qq_login_action";
	public static String FLAG = "access_token";
	public static String COMPLETE = "Complete";
	public static String CANCEL = "Cancel";
	public static String ERROR = "Error";
	/**
	 * Set before the WeChat request so that repeated calls do nothing while it stays true; it is
	 * public, and this class never clears it.
	 */
	public boolean hasWXLogin = false;

	public MineAccountPresenter(IMineAccountView view, Context context) {
		this.context = context;
		this.view = view;
		this.loginModel = new LoginModel(context);
		this.wxModel = new WXModel(this.context);
		this.qqModel = new QQModel(this.context);
		this.sinaModel = new SinaModel(this.context);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void releaseData() {

	}

	public void setParam(IMineAccountView iMineAccountView, Context context) {
		this.context = context;
		this.view = iMineAccountView;
	}

	public void logOut() {
		if (!networkAvailable) {
			view.showToast("网络不可用");
		} else {
			view.dispShowLoadingView();
			loginModel.logOut(new LogOutCallback(this));
		}
	}

	public void login(String name, String pwd) {
		if (!networkAvailable) {
			view.showToast("网络不可用");
		} else {
			view.dispShowLoadingView();
			loginModel.login(name, pwd, new LoginCallback(this),
					new GetInfoCallback(this));
		}
	}

	public void loginByWeiXin() {
		if (wxModel != null && !hasWXLogin) {
			hasWXLogin = true;
			wxModel.wxLogin(new WXLoginCodeCallback(this));
		}
	}

	public void loginByQQ() {
		openQqLoginPage();
	}

	/**
	 * 使用QQ第三方登陆
	 */
	private void openQqLoginPage() {
		// The receiver is registered before the page opens so the result broadcast has a listener
		// when it arrives.
		regrestBroadCast(LOGIN_ACTION);
		String url = UrlData.qq_login_webview;
		QuickOpenPageHelper.openQQLoginHtml5Page(context, url);
	}

	public void loginBySina() {
		String accessToken = SinaAuthAccessToken.readAccessToken(context)
				.getToken();
		// A non-empty stored token skips the Sina authorisation step and asks LoginModel for the
		// login URL; otherwise SinaModel runs authorisation with a SinaLoginCallback.
		if (!TextUtils.isEmpty(accessToken)) {
			loginModel.getSinaLoginUrl(accessToken, new MineAccountInfoCallback(
					this));
		} else {
			sinaModel.sinaLogin(new SinaLoginCallback(this));
		}
	}

	@Override
	protected void notifyNetworkAvailable(boolean isAvailable, int networkType) {
		this.networkAvailable = isAvailable;
	}

	public void regrestBroadCast(String action) {
		// At most one receiver is registered: while one is held, further calls are ignored, even
		// with a different action.
		if (this.receiver == null) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(action);
			this.receiver = new LoginReceiver();
			this.context.registerReceiver(this.receiver, filter);
		}
	}

	public void unRegrestBroadCasr() {
		if (this.receiver != null) {
			this.context.unregisterReceiver(this.receiver);
			// Clearing the field lets the next regrestBroadCast register again.
			this.receiver = null;
		}
	}

	class LoginReceiver extends BroadcastReceiver {
		final MineAccountPresenter presenter = MineAccountPresenter.this;

		public LoginReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(LOGIN_ACTION)) {
				// COMPLETE.equals keeps a missing extra from throwing and counts it as failure.
				boolean isLoginSucces = COMPLETE.equals(intent
						.getStringExtra(FLAG));
				if (isLoginSucces) {
					loginModel.getNickAndHead(new MineAccountInnerInfoCallback(
							this), "3");
				}
				// The receiver unregisters after any matching broadcast, so cancel and error
				// results also end the wait.
				unRegrestBroadCasr();
			}
		}
	}

}
