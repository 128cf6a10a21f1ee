/*
 * Runs the account screen, which shows either a login form (account and password fields plus Sina,
 * QQ and WeiXin icons) or a profile panel with nickname and login source. It picks between them
 * from LoginHelper's PersionCentre, where code 0 is treated as logged in. initView must run first:
 * it looks up every view, wires the click, key and focus listeners, and then calls
 * setupLayoutSizes, which needs all of those fields. Button taps go to MineAccountPresenter. The
 * presenter reports back through the disp* callbacks, which switch panels through initNameAndHead
 * and initLogout. loginInProgress blocks a second password login until a success or failure
 * callback arrives.
 */
package wd.android.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import wd.android.app.bean.CommonPortalResponseInfo;
import wd.android.app.bean.LoginRes;
import wd.android.app.bean.PersionCentre;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.PassportHelper;
import wd.android.app.helper.QuickOpenPageHelper;
import wd.android.app.model.WXModel;
import wd.android.app.presenter.MineAccountPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.fragment.dialog.AlterNickNameDialog;
import wd.android.app.ui.fragment.dialog.NotifyDialog;
import wd.android.app.ui.fragment.dialog.PhoneEmailRegistDialog;
import wd.android.app.ui.fragment.dialog.PostCardDialog;
import wd.android.app.ui.interfaces.IMineAccountView;
import wd.android.custom.view.CircleImageView;
import wd.android.framework.BasePresenter;
import wd.android.util.util.UIUtils;

/**
 * ValidFragment is suppressed because the constructor with arguments sets the context, listener
 * and title container; a recreated fragment takes the activity as its context.
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class MineAccountFragment extends MyBaseFragment implements View.OnClickListener, IMineAccountView {
	/**
	 * Trimmed copies of the inputs, filled by initLoginData just before postNamePwd validates
	 * them.
	 */
	private String account = "";
	private String password = "";
	EditText userNameInput;
	EditText passwordInput;
	private TextView loginButton;
	private TextView registButton;
	private TextView forgetButton;

	private LinearLayout accountRoot;
	private RelativeLayout userInfoRoot;
	private LinearLayout loginRoot;
	private TextView logoutButton;

	private RelativeLayout titleContainer;

	private LinearLayout thirdLoginTitleRoot;
	private TextView thirdLoginTitle;
	private View thirdLoginLogo;
	private OnRecordSyncListener recordSyncListener;

	private LinearLayout weixinRoot;
	private ImageView weixinLoginIcon;
	private ImageView sinaLoginIcon;
	private ImageView qqLoginIcon;
	
	private TextView sinaLabel;
	private TextView qqLabel;
	private TextView weixinLabel;

	private FrameLayout accountContainer;
	private MineAccountPresenter presenter;
	private Context context;
	private WXModel wxModel;
	private PassportHelper passportHelper;

	/**
	 * Same check as initData: with code 0 it fills the profile panel; otherwise the login form
	 * stays up for the user to fill in.
	 */
	public void onMyShowToUser() {
		PersionCentre pc = LoginHelper.getInstance().getPersionCentre();
		if(0 == pc.code){
			initNameAndHead(pc);
		}//else由用户输入登陆
	}

	private OnRegistClickListener registClickListener;

	/**
	 * Used when the framework recreates the fragment; context, title container and register
	 * listener then stay null, and initView falls back to getActivity() for the context.
	 */
	public MineAccountFragment() {
	}

	public MineAccountFragment(Context context, OnRegistClickListener registClickListener, RelativeLayout titleContainer) {
		this.context = context;
		this.registClickListener = registClickListener;
		this.titleContainer = titleContainer;
	}

	private RelativeLayout titleBar;
	private TextView titleText;
	
	private TextView loginFromLabel;
	private View loginFromLogo;
	private View alterNameLogo;
	private TextView alterNameText;
	private View nameFaceFromLogo;
	private TextView nameFaceFrom;
	private RelativeLayout alterNameRoot;
	private CircleImageView userFace;
	private TextView userName;

	private void setupLayoutSizes() {
		// Splits the height left under the status bar and the 88-unit title bar, above the bottom
		// bar, into 1295 units; every toPx(x, mcHeight) below sizes against it, and the container
		// itself takes all 1295. The float divisor matters: for a 1920 screen with a 60 status
		// bar, 100 title bar and 165 bottom bar, 1595/1295 gives about 1.23, while integer
		// division would give 1.
		float mcHeight = (ScreenUtils.getSHeight() - ScreenUtils.getStatusBarHeight() - ScreenUtils.toPx(88) - ScreenUtils.getBottomBarHeight())/(float)1295;
		// Each cast assumes the parent type in the layout resource; moving a view into a different
		// parent layout throws ClassCastException here. The params are changed in place without
		// setLayoutParams.
		RelativeLayout.LayoutParams titleBarLP = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
		titleBarLP.height = ScreenUtils.toPx(88);
		titleBarLP.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(44));

		FrameLayout.LayoutParams accountContainerLP = (FrameLayout.LayoutParams) accountContainer.getLayoutParams();
		accountContainerLP.height = ScreenUtils.toPx(1295, mcHeight);
		accountContainer.setPadding(
				ScreenUtils.toPx(40, mcHeight), ScreenUtils.toPx(30, mcHeight), 
				ScreenUtils.toPx(40, mcHeight), ScreenUtils.toPx(50, mcHeight));

		LinearLayout.LayoutParams loginLogoLP = (LinearLayout.LayoutParams) loginFromLogo.getLayoutParams();
		loginLogoLP.width = ScreenUtils.toPx(12, mcHeight);
		loginLogoLP.height = ScreenUtils.toPx(42, mcHeight);
		loginLogoLP.rightMargin = ScreenUtils.toPx(15, mcHeight);

		loginFromLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40, mcHeight));
		
		LinearLayout.LayoutParams thirdLoginTitleRootLP = (LinearLayout.LayoutParams) thirdLoginTitleRoot.getLayoutParams();
		thirdLoginTitleRootLP.topMargin = ScreenUtils.toPx(30, mcHeight);

		LinearLayout.LayoutParams thirdLoginLogoLP = (LinearLayout.LayoutParams) thirdLoginLogo.getLayoutParams();
		thirdLoginLogoLP.width = ScreenUtils.toPx(12, mcHeight);
		thirdLoginLogoLP.height = ScreenUtils.toPx(42, mcHeight);
		thirdLoginLogoLP.rightMargin = ScreenUtils.toPx(15, mcHeight);
		
		thirdLoginTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40, mcHeight));
		
		LinearLayout.LayoutParams sinaIconLP = (LinearLayout.LayoutParams) sinaLoginIcon.getLayoutParams();
		sinaIconLP.height = ScreenUtils.toPx(190, mcHeight);
		sinaIconLP.width = ScreenUtils.toPx(190, mcHeight);
		sinaIconLP.topMargin = ScreenUtils.toPx(36, mcHeight);

		LinearLayout.LayoutParams qqIconLP = (LinearLayout.LayoutParams) qqLoginIcon.getLayoutParams();
		qqIconLP.height = ScreenUtils.toPx(190, mcHeight);
		qqIconLP.width = ScreenUtils.toPx(190, mcHeight);
		qqIconLP.topMargin = ScreenUtils.toPx(36, mcHeight);

		LinearLayout.LayoutParams weixinIconLP = (LinearLayout.LayoutParams) weixinLoginIcon.getLayoutParams();
		weixinIconLP.height = ScreenUtils.toPx(190, mcHeight);
		weixinIconLP.width = ScreenUtils.toPx(190, mcHeight);
		weixinIconLP.topMargin = ScreenUtils.toPx(36, mcHeight);

		LinearLayout.LayoutParams sinaLabelLP = (LinearLayout.LayoutParams) sinaLabel.getLayoutParams();
		sinaLabelLP.topMargin = ScreenUtils.toPx(30, mcHeight);
		sinaLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38, mcHeight));
		
		LinearLayout.LayoutParams qqLabelLP = (LinearLayout.LayoutParams) qqLabel.getLayoutParams();
		qqLabelLP.topMargin = ScreenUtils.toPx(30, mcHeight);
		qqLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38, mcHeight));
		
		LinearLayout.LayoutParams weixinLabelLP = (LinearLayout.LayoutParams) weixinLabel.getLayoutParams();
		weixinLabelLP.topMargin = ScreenUtils.toPx(30, mcHeight);
		weixinLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38, mcHeight));
		
		//用户名与密码框
		userNameInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36, mcHeight));
		LinearLayout.LayoutParams userNameInputLP = (LinearLayout.LayoutParams) userNameInput.getLayoutParams();
		userNameInputLP.topMargin = ScreenUtils.toPx(36, mcHeight);
		userNameInputLP.height = ScreenUtils.toPx(78, mcHeight);
		// Only the left padding is set, via plain toPx, so it does not follow mcHeight.
		userNameInput.setPadding(ScreenUtils.toPx(16), 0, 0, 0);
		
		usernameNotify.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30, mcHeight));
		LinearLayout.LayoutParams usernameNotifyLP = (LinearLayout.LayoutParams) usernameNotify.getLayoutParams();
		usernameNotifyLP.topMargin = ScreenUtils.toPx(20, mcHeight);
		
		passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36, mcHeight));
		LinearLayout.LayoutParams passwordInputLP = (LinearLayout.LayoutParams) passwordInput.getLayoutParams();
		passwordInputLP.height = ScreenUtils.toPx(78, mcHeight);
		passwordInputLP.topMargin = ScreenUtils.toPx(44, mcHeight);
		passwordInput.setPadding(ScreenUtils.toPx(16), 0, 0, 0);
		
		passwordNotify.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30, mcHeight));
		LinearLayout.LayoutParams passwordNotifyLP = (LinearLayout.LayoutParams) passwordNotify.getLayoutParams();
		passwordNotifyLP.topMargin = ScreenUtils.toPx(20, mcHeight);
		
		registButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(35, mcHeight));
		RelativeLayout.LayoutParams registButtonLP = (RelativeLayout.LayoutParams) registButton.getLayoutParams();
		registButtonLP.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		registButtonLP.topMargin = ScreenUtils.toPx(40, mcHeight);
		
		forgetButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(35, mcHeight));
		RelativeLayout.LayoutParams forgetButtonLP = (RelativeLayout.LayoutParams) forgetButton.getLayoutParams();
		forgetButtonLP.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
		forgetButtonLP.topMargin = ScreenUtils.toPx(40, mcHeight);
		
		loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40, mcHeight));
		LinearLayout.LayoutParams loginButtonLP = (LinearLayout.LayoutParams) loginButton.getLayoutParams();
		loginButtonLP.height = ScreenUtils.toPx(100, mcHeight);
		loginButtonLP.topMargin = ScreenUtils.toPx(70, mcHeight);
		loginButtonLP.bottomMargin = ScreenUtils.toPx(83, mcHeight);
		
		// Avatar and nickname sizes apply to the profile panel even while it is hidden, so it is
		// already laid out when a login shows it.
		RelativeLayout.LayoutParams userFaceLP = (RelativeLayout.LayoutParams) userFace.getLayoutParams();
		userFaceLP.height = ScreenUtils.toPx(315, mcHeight);
		userFaceLP.width = ScreenUtils.toPx(315, mcHeight);
		userFaceLP.topMargin = ScreenUtils.toPx(166, mcHeight);
		
		RelativeLayout.LayoutParams userNameLP = (RelativeLayout.LayoutParams) userName.getLayoutParams();
		userNameLP.topMargin = ScreenUtils.toPx(67, mcHeight);
		userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34, mcHeight));
		
		RelativeLayout.LayoutParams logoutButtonLP = (RelativeLayout.LayoutParams) logoutButton.getLayoutParams();
		logoutButtonLP.height = ScreenUtils.toPx(100, mcHeight);
		logoutButtonLP.bottomMargin = ScreenUtils.toPx(160, mcHeight);
		logoutButtonLP.leftMargin = ScreenUtils.toPx(80, mcHeight);
		logoutButtonLP.rightMargin = ScreenUtils.toPx(80, mcHeight);
		logoutButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(40, mcHeight));
		
		RelativeLayout.LayoutParams alterNameRootLP = (RelativeLayout.LayoutParams) alterNameRoot.getLayoutParams();
		alterNameRootLP.height = ScreenUtils.toPx(120, mcHeight);
		alterNameRootLP.bottomMargin = ScreenUtils.toPx(360, mcHeight);
		alterNameRootLP.leftMargin = ScreenUtils.toPx(80, mcHeight);
		alterNameRootLP.rightMargin = ScreenUtils.toPx(80, mcHeight);
		alterNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36, mcHeight));
		
		RelativeLayout.LayoutParams alterNameLogoLP = (RelativeLayout.LayoutParams) alterNameLogo.getLayoutParams();
		alterNameLogoLP.height = ScreenUtils.toPx(42, mcHeight);
		alterNameLogoLP.width = ScreenUtils.toPx(22, mcHeight);
	}

	/*
	 * 初始化用户名头像 和 三方登陆的类型
	 */
	public void initNameAndHead(PersionCentre pc) {
		// INVISIBLE rather than GONE keeps the hidden login form's space, so both panels share the
		// container's size. The password field is cleared so it is not still there after a later
		// logout.
		userInfoRoot.setVisibility(View.VISIBLE);
		loginRoot.setVisibility(View.INVISIBLE);
		passwordInput.setText("");
		
		// loginType "1" to "4" each pick a source label and log one analytics event; any other
		// value leaves the previous label in place and logs nothing. pc.content must be non-null.
		if ("1".equals(pc.content.loginType)) {
			nameFaceFrom.setText("通过央视网通行证登录");
			PairAttr attr1 = PairAttr.create().setPage("我的").setColumn("账号").setType("通行证登录");
			CBoxAppAgent.onEvent(mActivity, "登录", attr1);
		} else if ("3".equals(pc.content.loginType)) {
			nameFaceFrom.setText("通过QQ登录");
			PairAttr attr1 = PairAttr.create().setPage("我的").setColumn("账号").setType("QQ登录");
			CBoxAppAgent.onEvent(mActivity, "登录", attr1);
		} else if ("4".equals(pc.content.loginType)) {
			nameFaceFrom.setText("通过微信登录");
			PairAttr attr1 = PairAttr.create().setPage("我的").setColumn("账号").setType("微信登录");
			CBoxAppAgent.onEvent(mActivity, "登录", attr1);
		} else if ("2".equals(pc.content.loginType)) {
			nameFaceFrom.setText("通过新浪登录");
			PairAttr attr1 = PairAttr.create().setPage("我的").setColumn("账号").setType("新浪微博登录");
			CBoxAppAgent.onEvent(mActivity, "登录", attr1);
		}
		// The nickname is set for every login type, including unknown ones.
		userName.setText(pc.content.nickname);
	}

	TextView usernameNotify;
	TextView passwordNotify;

	/**
	 * Runs at setup with the same rule as onMyShowToUser, so a user already logged in sees the
	 * profile panel at once.
	 */
	public void initData(Bundle savedInstanceState) {
		PersionCentre pc = LoginHelper.getInstance().getPersionCentre();
		if(0 == pc.code){
			initNameAndHead(pc);
		}//else由用户输入登陆
	}

	/**
	 * The message is ignored; a successful logout simply resets the screen to the login form.
	 */
	public void dispLogOutSucess(String Str) {
		initLogout();
	}

	public void initLogout() {
		// Clearing the stored account means the next initView leaves the user name field empty
		// instead of prefilling the last account.
		LoginHelper.getInstance().putUserAccount("");
		loginButton.setText("登\t\t录");
		userInfoRoot.setVisibility(View.INVISIBLE);
		loginRoot.setVisibility(View.VISIBLE);
		userNameInput.setText("");
		userNameInput.setHint("请输入您的手机号码或者邮箱");
	}

	/**
	 * On failure both panels stay as they are, so the profile remains shown.
	 */
	public void dispLogOutFailure(String errorInfo) {

	}

	public void onDestroy() {
		super.onDestroy();
	}

	public void showThirdLoginResult(CommonPortalResponseInfo info) {
	}

	public void dispGetLoginResSucess(LoginRes loginRes) {
	}

	/**
	 * The first call builds a new presenter. Later calls reuse the one passed in, rebinding it to
	 * this fragment and the current activity; that one must be a MineAccountPresenter or the cast
	 * throws.
	 */
	public BasePresenter getPresenter(BasePresenter presenter) {
		if (presenter == null) {
			this.presenter = new MineAccountPresenter(this, getActivity());
		} else {
			this.presenter = (MineAccountPresenter) presenter;
			this.presenter.setParam(this, getActivity());
		}
		return this.presenter;
	}

	public void initView(View contentView, Bundle savedInstanceState) {
		if (context == null) {
			context = getActivity();
		}
		// The title is inflated even when titleContainer is null, because setupLayoutSizes still
		// reads titleBar and titleText from it.
		View vTitle = LayoutInflater.from(context).inflate(R.layout.layout_title4, null);
		if(titleContainer != null){
			// Removes whatever title another screen left in the shared container before adding
			// this one.
			titleContainer.removeAllViews();
			titleContainer.addView(vTitle);
		}
		wxModel = new WXModel(context);
		passportHelper = PassportHelper.getInstance();
		accountRoot = (LinearLayout) UIUtils.findView(contentView, R.id.account_root);
		loginRoot = (LinearLayout) UIUtils.findView(contentView, R.id.login_root);
		userInfoRoot = (RelativeLayout) UIUtils.findView(contentView, R.id.use_nameface_root);

		userFace = (CircleImageView) UIUtils.findView(contentView, R.id.user_face);
		userName = (TextView) UIUtils.findView(contentView, R.id.user_name);//初始化用户昵称
		logoutButton = (TextView) UIUtils.findView(contentView, R.id.login_logout);
		
		nameFaceFromLogo = UIUtils.findView(contentView, R.id.nameface_from_logo);
		nameFaceFrom = (TextView) UIUtils.findView(contentView, R.id.nameface_from);
		alterNameRoot = (RelativeLayout) UIUtils.findView(contentView, R.id.altername_rl);
		alterNameText = (TextView) UIUtils.findView(contentView, R.id.altername_tv);
		alterNameLogo = UIUtils.findView(contentView, R.id.altername_logo);
		titleBar = (RelativeLayout) UIUtils.findView(vTitle, R.id.layout_title4_rl);// titleBar
		accountContainer = (FrameLayout) UIUtils.findView(contentView, R.id.account_fragment_fl);
		
		titleText = (TextView)UIUtils.findView(vTitle, R.id.tv_title);
		titleText.setText("账号");
		
		loginFromLabel = (TextView) UIUtils.findView(contentView, R.id.login_from);
		loginFromLogo = UIUtils.findView(contentView, R.id.login_from_logo);
		userNameInput = (EditText) UIUtils.findView(contentView, R.id.login_user_name);// 用户名输入框
		passwordInput = (EditText) UIUtils.findView(contentView, R.id.login_pwd);// 密码输入框

		registButton = (TextView) UIUtils.findView(contentView, R.id.login_regist);// 注册按钮
		loginButton = (TextView) UIUtils.findView(contentView, R.id.login_login);// 登录按钮
		// Gives the first focus to the login button, away from the two text inputs.
		loginButton.requestFocus();
		alterNameRoot.setOnClickListener(this);
		// 添加下划线
		registButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		registButton.getPaint().setAntiAlias(true);//抗锯齿
		// 忘记密码按钮
		forgetButton = (TextView) UIUtils.findView(contentView, R.id.login_forget);
		forgetButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgetButton.getPaint().setAntiAlias(true);//抗锯齿
		//第三方登录title
		thirdLoginTitleRoot = (LinearLayout)UIUtils.findView(contentView, R.id.third_login_title_ll);
		thirdLoginTitle = (TextView)UIUtils.findView(contentView, R.id.third_login_title);
		thirdLoginLogo = UIUtils.findView(contentView, R.id.third_login_logo);
		
		sinaLoginIcon = (ImageView)UIUtils.findView(contentView, R.id.login_sina);
		qqLoginIcon = (ImageView)UIUtils.findView(contentView, R.id.login_qq);
		weixinRoot = (LinearLayout)UIUtils.findView(contentView, R.id.weixin_root);
		// Hides the WeiXin block when the client is not installed; onClick still checks again in
		// case the icon is reached anyway.
		if(!wxModel.isInstallWeiXin())
			weixinRoot.setVisibility(View.GONE);
		weixinLoginIcon = (ImageView)UIUtils.findView(contentView, R.id.login_weixin);
		
		sinaLabel = (TextView)UIUtils.findView(contentView, R.id.sina_tv);
		qqLabel = (TextView)UIUtils.findView(contentView, R.id.qq_tv);
		weixinLabel = (TextView)UIUtils.findView(contentView, R.id.weixin_tv);
		
		sinaLoginIcon.setOnClickListener(this);
		qqLoginIcon.setOnClickListener(this);
		weixinLoginIcon.setOnClickListener(this);

		// 初始化用户名显示
		String userAccount = LoginHelper.getInstance().getUserAccount();// 用户名显示
		// Prefills the account saved by initLoginData, or leaves the field empty after initLogout.
		userNameInput.setText(userAccount);
		registButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		forgetButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		// These two notify views must be found before setupLayoutSizes runs below, since it sizes
		// them.
		usernameNotify = (TextView) UIUtils.findView(contentView, R.id.account_fragment_username_notify);
		passwordNotify = (TextView) UIUtils.findView(contentView, R.id.account_fragment_password_notify);
		userNameInput.setOnKeyListener(new MineAccountKeyListener(this));
		userNameInput.setOnFocusChangeListener(
				new MineAccountFocusListener(this));
		passwordInput.setOnFocusChangeListener(
				new MineAccountPasswordFocusListener(this));
		// Email-style text input, with the keyboard action moving to the next field.
		userNameInput.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		userNameInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		userNameInput.setOnEditorActionListener(new MineAccountEditorActionListener(this));
		
		// Kept last: it reads every view field assigned above.
		setupLayoutSizes();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void initLoginData() {
		// The account is saved before it is validated, so even a rejected entry is prefilled next
		// time.
		account = userNameInput.getText().toString().trim();
		LoginHelper.getInstance().putUserAccount(account);
		password = passwordInput.getText().toString().trim();
	}

	/**
	 * Set just before presenter.login and cleared in both dispLoginSuccess and dispLoginFail.
	 * Until one of them arrives, further login taps do nothing.
	 */
	private boolean loginInProgress = false;


	
	@Override
	public void dispLoginSuccess(PersionCentre pc) {
		// Cleared first so the user can log in again after this result.
		loginInProgress = false;
		PostCardDialog pd = new PostCardDialog();
		pd.setContent("登陆成功");
		mFragmentHelper.showDialog(null,pd);
		// Restores the hint that initLogout also sets, then switches to the profile panel.
		userNameInput.setHint("请输入您的手机号码或者邮箱");
		initNameAndHead(pc);
	}
	
	@Override
	public void dispLoginFail(String message) {
		loginInProgress = false;
		NotifyDialog dialog = new NotifyDialog(context);
		dialog.setNotifyText(message);
		mFragmentHelper.showDialog(null, dialog);
	}

	/**
	 * Does nothing unless the trimmed account is a mobile number or an email. For example, "abc"
	 * is dropped silently. A valid account with password "  " trims to empty and shows the
	 * empty-field dialog. Only a valid account and a non-empty password reach presenter.login.
	 */
	public void postNamePwd() {
		initLoginData();
		if(!TextUtils.isEmpty(account) && (Utility.isMobile(account) || Utility.isEmail(account))){
			if (TextUtils.isEmpty(password)) {
				showToast("账号或密码不能为空");
			} else {
				if (Utility.isMobile(account) || Utility.isEmail(account)) {
					if(!loginInProgress){
						loginInProgress = true;
						presenter.login(account,password);
					}
				}
			}
		}
	}

	/**
	 * Lets the host react when the register dialog is opened.
	 */
	public interface OnRegistClickListener {
		public void onClick();
	}

	@Override
	public void onClick(View v) {
		// Every case ends with break, never return, so the onClickEventExit call at the bottom
		// always pairs with this one.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		// Opens the register dialog first, then notifies the host listener if one was passed to
		// the constructor.
		case R.id.login_regist: { //通行证统一注册
			PhoneEmailRegistDialog dialog = new PhoneEmailRegistDialog(context,mFragmentHelper);
			dialog.setOnLoginListener(new MineAccountLoginListener(this));
			mFragmentHelper.showDialog(null, dialog);
			
			if (null != this.registClickListener) {
				this.registClickListener.onClick();
			}
			break;
		}
		case R.id.login_forget:// 忘记密码页
			QuickOpenPageHelper.openHtml5Page(context, UrlData.findpwd_url);
			break;
		case R.id.login_sina:
			presenter.loginBySina();
			break;
		case R.id.login_qq:
			presenter.loginByQQ();
			break;
		case R.id.login_weixin:
			// Shows a prompt instead of starting WeiXin login when the client is missing; the
			// break still reaches onClickEventExit.
			if(!wxModel.isInstallWeiXin()){
				NotifyDialog dialog1 = new NotifyDialog(context);
				dialog1.setNotifyText("请下载微信客户端");
				mFragmentHelper.showDialog(null, dialog1);
				break;
			}
			presenter.loginByWeiXin();
			break;

		case R.id.altername_rl: {
				AlterNickNameDialog dialog1 = new AlterNickNameDialog(context);
				dialog1.setOnAlterNameListener(new MineAccountNickNameListener(this));
				mFragmentHelper.showDialog(null, dialog1);
			break;
		}
		case R.id.login_login: // 登录
			PersionCentre pc = LoginHelper.getInstance().getPersionCentre();
			Log.d("lsz", "persionCentre.code=" + pc.code);
			// Password login runs only while not logged in, so a tap on a stale button after login
			// is ignored.
			if (pc.code != 0) {// 未登录时
				postNamePwd();
			}
			break;
		case R.id.login_logout:
			PersionCentre pc1 = LoginHelper.getInstance().getPersionCentre();
			Log.d("lsz", "persionCentre.code=" + pc1.code);
			// Logout is sent only while logged in; dispLogOutSucess then switches back to the
			// form.
			if (pc1.code == 0) {
				presenter.logOut();
			}
			break;
		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void showToast(String text) {
		NotifyDialog dialog = new NotifyDialog(context);
		dialog.setNotifyText(text);
		mFragmentHelper.showDialog(null, dialog);
	}

	
	@Override
	public void dispShowLoadingView() {
		dispLoadingView();
	}

	@Override
	public void dispCloseLoadingView() {
		hideLoadingView();
		
	}

	@Override
	public int getRootViewId() {
		return R.layout.mine_account_fragment;
	}

	@Override
	public void onPause() {
		super.onPause();
		// context is non-null here because initView fills it in; hides the keyboard left open by
		// the account field.
		if (userNameInput != null){
			((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(userNameInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	@Override
	public void onResume() {
		// 检查已填账号的格式
		if(userNameInput != null && usernameNotify != null){
			String account = userNameInput.getText().toString().trim();
			// Uses Utility.checkPhone here, while postNamePwd uses isMobile. This only shows the
			// warning; nothing in this method hides it again.
			if(!TextUtils.isEmpty(account) && !Utility.checkPhone(account) && !Utility.isEmail(account)){
				usernameNotify.setText("账号格式不正确");
				usernameNotify.setVisibility(View.VISIBLE);
			}
		}
		// presenter must already exist from getPresenter by this point. The flag is reset on every
		// resume, before super.onResume().
		presenter.hasWXLogin = false;
		super.onResume();
	}

	/**
	 * Optional hook; dispSyncFinish forwards to it only when one is set.
	 */
	public void setOnRecordSyncListener(OnRecordSyncListener recordSyncListener) {
		this.recordSyncListener = recordSyncListener;
	}
	
	public interface OnRecordSyncListener{
		public void onSyncFinish();
	}

	@Override
	public void dispSyncFinish() {
		// Without a listener the sync result is dropped.
		if(recordSyncListener != null){
			recordSyncListener.onSyncFinish();
		}
	}
}
