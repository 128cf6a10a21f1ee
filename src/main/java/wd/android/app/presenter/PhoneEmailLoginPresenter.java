/*
 * Runs the login dialog's flows: account and password, QQ through its SDK or a web page, Sina
 * Weibo and WeChat. Each entry point passes the request to LoginModel or to a third-party model,
 * along with a callback object that holds this presenter, and those callbacks carry the result
 * back. Only the QQ web flow uses a broadcast. A LoginReceiver is registered before the page
 * opens, and it unregisters itself on the first LOGIN_ACTION broadcast it gets.
 */
package wd.android.app.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import wd.android.app.global.AccessTokenKeeper;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.model.LoginModel;
import wd.android.app.model.QQModel;
import wd.android.app.model.SinaModel;
import wd.android.app.model.WXModel;
import wd.android.app.ui.fragment.dialog.LoginDialog;
import wd.android.framework.BasePresenter;

/**
 * 登陆的主要业务逻辑 PS:帐号登陆，新浪登陆，腾讯qq.微信登陆
 * 
 */
public class PhoneEmailLoginPresenter extends BasePresenter {
	private Context context;
	LoginDialog dialog;
	private LoginReceiver receiver;
	LoginModel loginModel;
	private SinaModel sinaModel;
	private QQModel qqModel;
	private WXModel wxModel;

	/**
	 * All four models are built here rather than in initData, so every login method works as soon
	 * as the presenter exists.
	 */
	public PhoneEmailLoginPresenter(Context context, LoginDialog dialog) {
		this.context = context;
		this.dialog = dialog;
		loginModel = new LoginModel(context);
		sinaModel = new SinaModel(context);
		qqModel = new QQModel(context);
		wxModel = new WXModel(context);
		// 采集type2 同步回调
		loginModel.setOnCollectType2SyncListener(new CollectType2SyncCallback(
				this, dialog));
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void notifyNetworkAvailable(boolean isConnected, int state) {

	}

	@Override
	protected void releaseData() {

	}

	/**
	 * 注册广播
	 * 
	 * @param action receive 要注册的的action
	 */
	public void regrestBroadCast(String action) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(action);
		// Any receiver still registered is unregistered before the field is replaced, so at most
		// one receiver is registered at a time.
		unRegrestBroadCasr();
		receiver = new LoginReceiver();
		if (receiver != null) {
			context.registerReceiver(receiver, filter);
		}
	}

	/**
	 * 删除注册的广播
	 */
	public void unRegrestBroadCasr() {
		// The field is cleared after unregistering, because Android throws if a receiver is
		// unregistered twice.
		if (receiver != null) {
			context.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	/**
	 * 账号登录
	 * 
	 * @param account  账号
	 * @param password 密码
	 */
	public void login(String account, String password) {
		loginModel.login(account, password, new PhoneLoginCallback(this),
				new PhoneInfoCallback(this));
	}

	/**
	 * 腾讯QQ使用sdk登陆
	 */
	public void loginByQQ() {
		qqModel.qqDoLogin(new PhoneEmailLoginQqListener(this));
	}

	/**
	 * 腾讯QQ使用webview登陆
	 */
	public void loginByQQWebView() {
		// The receiver is registered before the page is opened, so a LOGIN_ACTION broadcast cannot
		// arrive while nothing is listening.
		regrestBroadCast(MineAccountPresenter.LOGIN_ACTION);
		QuickOpenPageHelper
				.openQQLoginHtml5Page(
						context,
						"https://oauth.passport.example/OAuthQzoneClient/OAuthQZoneClientServlet.do?method=login&cntv_callback=http://my.example");
	}

	/**
	 * 新浪微博登陆
	 */
	public void loginBySina() {
		// A token already stored by AccessTokenKeeper skips the SDK. A non-empty token goes
		// straight to LoginModel.getSinaLoginUrl, while a null or empty one starts
		// sinaModel.sinaLogin.
		String accessToken = AccessTokenKeeper.readAccessToken(context)
				.getToken();
		if (!TextUtils.isEmpty(accessToken)) {
			loginModel.getSinaLoginUrl(accessToken,
					new PhoneEmailLoginInfoCallback(this));
		} else {
			sinaModel.sinaLogin(new PhoneEmailLoginSinaListener(this));
		}
	}

	/**
	 * 微信登陆
	 */
	public void loginByWeiXin() {
		if (wxModel != null) {
			wxModel.wxLogin(new PhoneEmailLoginWxListener(this));
		}
	}

	/**
	 * 携带access_token登陆
	 * 
	 * @param accesstoken 从第三方登陆中获取到access token
	 */
	final void loginWithQQToken(String accesstoken) {
		loginModel.qqLogin(accesstoken, new PhoneEmailLoginPresenterInfoCallback(this));
	}

	/**
	 * Swaps the context and dialog. Later receiver registration and the QQ web page use the new
	 * context, but the models built in the constructor are not rebuilt.
	 */
	public void setParam(Context context, LoginDialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	class LoginReceiver extends BroadcastReceiver {
		final PhoneEmailLoginPresenter presenter = PhoneEmailLoginPresenter.this;

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only LOGIN_ACTION is handled. The nick and head request runs only when the FLAG
			// extra equals COMPLETE. The receiver is unregistered after either outcome, so each
			// registration serves one broadcast.
			if (intent.getAction().equals(MineAccountPresenter.LOGIN_ACTION)) {
				if (MineAccountPresenter.COMPLETE.equals(intent
						.getStringExtra(MineAccountPresenter.FLAG))) {
					loginModel.getNickAndHead(
							new PhoneEmailLoginInnerInfoCallback(LoginReceiver.this), "3");
				}
				unRegrestBroadCasr();
			}

		}
	}
}
