/*
 * Shows a login dialog that the code reports as not cancelable and that is sized as a fixed
 * fraction of the screen, with account and password fields plus Sina, QQ and WeChat login icons.
 * setupView finds the views, registers this dialog as key and click listener and computes
 * scaleRatio from the screen height; onMeasureView then scales margins, heights and text sizes by
 * that ratio. onClick routes each tap: the login button runs postNamePwd, which checks the input
 * before calling the presenter, and the third-party icons go straight to the presenter. The
 * presenter reports back through dispLoginSuccess, dispLoginFail and dispCollectType2SyncFinish,
 * which forward to optional listeners set by the caller.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import wd.android.app.presenter.PhoneEmailLoginPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.ui.interfaces.IPhoneEmailLoginDialogView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

@SuppressLint("ValidFragment")
@NBSInstrumented
public class LoginDialog extends MyBaseDialog implements OnKeyListener, OnClickListener, IPhoneEmailLoginDialogView{
	private PhoneEmailLoginPresenter presenter;
	private EditText userNameEdit;
	EditText passwordEdit;
	private TextView registButton;
	private TextView cancelButton;
	private TextView loginButton;
	private TextView forgetButton;
	private ImageView sinaIcon;
	private ImageView qqIcon;
	private ImageView weixinIcon;
	private PassportHelper passportHelper;
	private LinearLayout rootLayout;
	private LinearLayout wxLoginLayout;

	/**
	 * Each of these three listeners is optional and checked for null before use.
	 */
	private OnLoginListener loginListener;
	private OnCollectType2SyncFinishListener collectSyncFinishListener;
	private OnDismissListener dismissListener;
	/**
	 * Screen height divided by 1536, set in setupView; every toPx(n, scaleRatio) call below
	 * depends on it being set first.
	 */
	private float scaleRatio;
	/**
	 * Trimmed copies of the input fields, refreshed by initLoginData at the start of each login
	 * attempt.
	 */
	private String userName = "";
	private String password = "";
	/**
	 * The context passed in at construction; the presenter, keyboard service, WeChat check and
	 * toast dialogs all use it.
	 */
	private Context context;
	private FragmentHelper fragmentHelper;
	/**
	 * Both dialog listeners are optional; setupData attaches each one only when it is non-null.
	 */
	private DialogInterface.OnShowListener showListener;
	private DialogInterface.OnDismissListener dialogDismissListener;
	public LoginDialog(Context context, FragmentHelper fragmentHelper){
		this.context = context;
		this.fragmentHelper = fragmentHelper;
	}

	public LoginDialog(Context context, FragmentHelper fragmentHelper,
					   DialogInterface.OnShowListener showListener,
					   DialogInterface.OnDismissListener dialogDismissListener){
		this.context = context;
		this.fragmentHelper = fragmentHelper;
		this.showListener = showListener;
		this.dialogDismissListener = dialogDismissListener;
	}
	/**
	 * Replaces the root's params with new LinearLayout params of the given size, which drops any
	 * margins set in the layout file.
	 */
	private void setRootLayoutParams(View v,int width ,int height){
		LinearLayout root = (LinearLayout) v.findViewById(R.id.login_root);
		root.setLayoutParams(new LinearLayout.LayoutParams(width,height));
	}
	/**
	 * Icons are 120 units in the 1536-high design; for example, at ratio 0.5 this asks toPx(120,
	 * 0.5).
	 */
	private void setIconSize(ImageView iv){
		ViewGroup.LayoutParams layoutParams = iv.getLayoutParams();
		layoutParams.width = ScreenUtils.toPx(120,scaleRatio);
		layoutParams.height = ScreenUtils.toPx(120,scaleRatio);
	}
	@Override
	public boolean cancelable() {

		Log.d("LoginDialog", "========cancelable========");
		// Reports the dialog as not cancelable; it closes through the cancel button, the Back key
		// handler or a successful login.
		return false;
	}

	@Override
	public void closeDialog() {
		dismiss();
	}

	@Override
	public void dispCollectType2SyncFinish() {
		// Logs and forwards only when a sync listener was set; otherwise the event is dropped.
		if (collectSyncFinishListener!=null){
			Log.e("LoginSync", "dispSyncFinish");
			collectSyncFinishListener.onFinish();
		}
	}

	@Override
	public void dispGetLoginResSucess(LoginRes loginRes) {

	}

	@Override
	public void dispLoginFail(String msg) {
		// The message is shown before the listener hears of the failure, and the dialog stays open
		// for another try.
		showToast(msg);

		if (loginListener!=null){
			loginListener.onFailure();
		}

	}

	@Override
	public void dispLoginSuccess(PersionCentre persionCentre) {
		// The dialog is dismissed first, then the listener is told of the success.
		dismiss();

		if (loginListener!=null){
			loginListener.onSuccess();
		}

	}

	@Override
	public void showThirdLoginResult(CommonPortalResponseInfo result) {

	}

	@Override
	public int displayWindowLocation() {
		Log.d("LoginDialog", "========displayWindowLocation========");
		return Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
	}

	@Override
	public int getConvertViewId() {
		// 获取dialog的布局
		return R.layout.fragment_login;
	}

	/**
	 * Reuses a presenter it is handed by rebinding it to the stored context and this view;
	 * otherwise it creates a new one.
	 */
	@Override
	public BasePresenter getPresenter(BasePresenter basePresenter) {
		if (null == basePresenter) {
			presenter = new PhoneEmailLoginPresenter(context,this);
		} else {
			presenter = (PhoneEmailLoginPresenter) basePresenter;
			presenter.setParam(context,this);
		}
		return presenter;
	}

	@Override
	public int getTheme() {
		// dialog的风格
		return MyBaseDialog.MYTHEME3;
	}

	/**
	 * Must run after setupView, since it reads the EditTexts found there; the trim means
	 * whitespace-only input counts as empty.
	 */
	public void initLoginData(){
		userName = userNameEdit.getText().toString().trim();
		password = passwordEdit.getText().toString().trim();
	}
	@Override
	public void onClick(View v) {
		// The trace engine enter and exit calls wrap the switch; no case returns early, so the
		// exit call is always reached.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch(v.getId()){
			case R.id.dialog_login_cancel:
				// Hides the soft keyboard through the user-name field's window token before
				// dismissing.
				InputMethodManager imm = (InputMethodManager)context.
						getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(userNameEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				LoginDialog.this.dismiss();
				break;
			case R.id.dialog_login_regist:
				// Opens the registration dialog through fragmentHelper; this login dialog stays
				// open behind it.
				fragmentHelper.showDialog(null, new PhoneEmailRegistDialog(
						mActivity.getBaseContext(),fragmentHelper));
				break;
			case R.id.dialog_login_sina:
				presenter.loginBySina();
				break;
			case R.id.dialog_login_qq:
				presenter.loginByQQWebView();
				break;
			case R.id.dialog_login_weixin:
				presenter.loginByWeiXin();
				break;
			case R.id.dialog_login_forget:
				// Opens the password-recovery page in a web page instead of handling it inside the
				// dialog.
				QuickOpenPageHelper.openHtml5Page(context,UrlData.findpwd_url);
				break;
			case R.id.dialog_login:
				// Logs the current login code before validating and submitting the input.
				Log.d("LoginDialog", "persionCentre.code="+LoginHelper.getInstance().getPersionCentre().code);
				postNamePwd();
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("LoginDialog", "========onCreate========");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// The base dismissal runs first, then the caller's listener is notified.
		super.onDismiss(dialogInterface);
		if (dismissListener!=null){
			dismissListener.dismiss();
		}
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.d("LoginDialog", "keyCode="+keyCode);
		// Back dismisses the dialog, but false is returned, so the event is not reported as
		// handled.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			dismiss();
		}
		return false;
	}

	/**
	 * Scales design sizes taken from a 1536-high screen; for example, on a 768-high screen
	 * scaleRatio is 0.5, so the 90-unit title bar asks toPx(90, 0.5). It must run after the icons,
	 * buttons and edit fields are found.
	 */
	public void onMeasureView(View v){
		setIconSize(sinaIcon);
		setIconSize(qqIcon);
		setIconSize(weixinIcon);
		RelativeLayout titleLayout = (RelativeLayout) UIUtils.findView(v,R.id.logindialog_rl);
		titleLayout.getLayoutParams().height = ScreenUtils.toPx(90,scaleRatio);
		RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) cancelButton.
				getLayoutParams();
		params.leftMargin = ScreenUtils.toPx(56,scaleRatio);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30,scaleRatio));
		params =(android.widget.RelativeLayout.LayoutParams)registButton.getLayoutParams();
		params.rightMargin = ScreenUtils.toPx(56,scaleRatio);
		registButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30,scaleRatio));


		TextView tv = (TextView) UIUtils.findView(v,R.id.dialog_title_login);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(36,scaleRatio));

		LinearLayout lv = (LinearLayout) UIUtils.findView(v,R.id.login_ll_root);

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lv.getLayoutParams();
		lp.leftMargin = ScreenUtils.toPx(60,scaleRatio);
		lp.rightMargin = ScreenUtils.toPx(60,scaleRatio);
		lp.topMargin = ScreenUtils.toPx(60,scaleRatio);

		tv = (TextView) UIUtils.findView(v,R.id.third_login_title);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30,scaleRatio));
		lv = (LinearLayout) UIUtils.findView(v,R.id.third_login_rl);
		lp = (LinearLayout.LayoutParams) lv.getLayoutParams();
		lp.topMargin = ScreenUtils.toPx(35,scaleRatio);
		lp.leftMargin = ScreenUtils.toPx(30,scaleRatio);
		lp.rightMargin = ScreenUtils.toPx(30,scaleRatio);
		tv = (TextView) UIUtils.findView(v,R.id.weixn_title);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(34,scaleRatio));
		LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams)tv.getLayoutParams();
		lp1.leftMargin = ScreenUtils.toPx(10,scaleRatio);
		lp1.rightMargin = ScreenUtils.toPx(10,scaleRatio);
		lp1.topMargin = ScreenUtils.toPx(28,scaleRatio);
		tv = (TextView) UIUtils.findView(v,R.id.qq_title);
		lp1 = (LinearLayout.LayoutParams)tv.getLayoutParams();
		lp1.topMargin = ScreenUtils.toPx(28,scaleRatio);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(34,scaleRatio));

		tv = (TextView) UIUtils.findView(v,R.id.sina_title);
		lp1 = (LinearLayout.LayoutParams)tv.getLayoutParams();
		lp1.topMargin = ScreenUtils.toPx(28,scaleRatio);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(34,scaleRatio));

		TextView loginTitle = (TextView) UIUtils.findView(v,R.id.cctv_login_title);
		loginTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32,scaleRatio));
		lp1 = (LinearLayout.LayoutParams)loginTitle.getLayoutParams();
		lp1.topMargin = ScreenUtils.toPx(68,scaleRatio);
		lp1.bottomMargin = ScreenUtils.toPx(58,scaleRatio);

		userNameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32,scaleRatio));
		// edtLp and lp1 are the same LayoutParams object, so the bottom margin and the height land
		// on one instance.
		LinearLayout.LayoutParams edtLp = (LinearLayout.LayoutParams)userNameEdit.getLayoutParams();
		lp1 = (LinearLayout.LayoutParams)userNameEdit.getLayoutParams();
		lp1.bottomMargin = ScreenUtils.toPx(56,scaleRatio);
		edtLp.height = ScreenUtils.toPx(80,scaleRatio);

		userNameEdit.setPadding(ScreenUtils.toPx(16,scaleRatio),
				ScreenUtils.toPx(20,scaleRatio),
				ScreenUtils.toPx(20,scaleRatio),
				ScreenUtils.toPx(16,scaleRatio));

		passwordEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(32,scaleRatio));
		passwordEdit.getLayoutParams().height = ScreenUtils.toPx(80,scaleRatio);
		passwordEdit.setPadding(ScreenUtils.toPx(16,scaleRatio),
				ScreenUtils.toPx(20,scaleRatio),
				ScreenUtils.toPx(16,scaleRatio),
				ScreenUtils.toPx(20,scaleRatio));

		forgetButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(30,scaleRatio));
		lp1 = (LinearLayout.LayoutParams)forgetButton.getLayoutParams();
		lp1.topMargin = ScreenUtils.toPx(43,scaleRatio);
		loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,ScreenUtils.toPx(35,scaleRatio));
		loginButton.getLayoutParams().height = ScreenUtils.toPx(80,scaleRatio);

		lp1 = (LinearLayout.LayoutParams)loginButton.getLayoutParams();
		lp1.topMargin = ScreenUtils.toPx(58,scaleRatio);
		lp1.bottomMargin = ScreenUtils.toPx(100,scaleRatio);
	}
	/**
	 * Checks in order for an empty account, an empty password, then an account that is neither a
	 * mobile number nor an email; the first failure shows a toast and stops. For example, "  abc "
	 * trims to "abc" and, with a password entered, fails the third check, so the presenter is
	 * never called.
	 */
	public void postNamePwd(){
		initLoginData();
		//获取到用户名
		if(TextUtils.isEmpty(userName)){
			showToast("请输入账号");
			return;
		}
		//获取密码
		if(TextUtils.isEmpty(password)){
			showToast("请输入密码");
			return;
		}
		if(Utility.isMobile(userName) == false && Utility.isEmail(userName) == false){
			showToast("请输入正确的手机号");
			return;
		}
		presenter.login(userName, password);
	}
	@Override
	public void setupData(Bundle savedInstanceState) {
		if (showListener!=null) {
			getDialog().setOnShowListener(showListener);
		}

		if (dialogDismissListener!=null) {
			getDialog().setOnDismissListener(dialogDismissListener);
		}
	}

	public void setOnCollectType2SyncFinishListener(OnCollectType2SyncFinishListener collectSyncFinishListener) {
		this.collectSyncFinishListener = collectSyncFinishListener;
	}

	public void setOnDismissListener(OnDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public void setOnLoginListener(OnLoginListener loginListener) {
		this.loginListener = loginListener;
	}

	@Override
	public void setupView(View convertView, Bundle savedInstanceState) {

		getDialog().setOnKeyListener(this);
		Log.d("LoginDialog", "========setupView========");
		//用于计算缩放比例的高度基数
		int standardHeight = 1536;
		int standardWidth = 2048;
		int screenHeight = ScreenUtils.getSHeight();
		int screenWidth = ScreenUtils.getSWidth();
		scaleRatio = screenHeight/(float)standardHeight;
		int changedWidth = (int) (screenWidth*970.0f/standardWidth);
		int changedHeight =(int) (screenHeight*1102.0f/standardHeight);
		setRootLayoutParams(convertView, changedWidth, changedHeight);
		passportHelper = PassportHelper.getInstance();
		rootLayout = (LinearLayout) UIUtils.findView(convertView, R.id.login_root);
		wxLoginLayout = (LinearLayout) UIUtils.findView(convertView, R.id.wx_login);
		WXModel wxModel = new WXModel(context);
		// The WeChat login block is hidden when WeChat is not installed; the icon inside it is
		// still given a click listener below.
		if(wxModel.isInstallWeiXin() == false){
			wxLoginLayout.setVisibility(View.GONE);
		}
		userNameEdit = (EditText) UIUtils.findView(convertView, R.id.dialog_login_user);
		passwordEdit = (EditText) UIUtils.findView(convertView, R.id.dialog_login_pwd);
		registButton = (TextView) UIUtils.findView(convertView, R.id.dialog_login_regist);
		cancelButton = (TextView) UIUtils.findView(convertView, R.id.dialog_login_cancel);
		loginButton = (TextView) UIUtils.findView(convertView, R.id.dialog_login);
		// Next on the account field moves to the password field, and Done on the password field
		// ends input; only the account field gets the custom editor listener.
		passwordEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		userNameEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);

		userNameEdit.setOnEditorActionListener(new LoginEditorActionListener(this));

		forgetButton = (TextView) UIUtils.findView(convertView, R.id.dialog_login_forget);
		// setFlags replaces all of the paint's flags, so anti-aliasing is switched back on in the
		// next line.
		forgetButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		forgetButton.getPaint().setAntiAlias(true);//抗锯齿
		sinaIcon = (ImageView) UIUtils.findView(convertView, R.id.dialog_login_sina);
		qqIcon = (ImageView) UIUtils.findView(convertView, R.id.dialog_login_qq);
		weixinIcon = (ImageView) UIUtils.findView(convertView, R.id.dialog_login_weixin);

		//设置监听
		sinaIcon.setOnClickListener(this);
		qqIcon.setOnClickListener(this);
		weixinIcon.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		registButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		forgetButton.setOnClickListener(this);

		// Runs last because it reads every view field assigned above and the scaleRatio computed
		// at the start.
		onMeasureView(convertView);
	}


	@Override
	public void showToast(String msg) {
		// Messages are shown as a NotifyDialog through fragmentHelper; when fragmentHelper is
		// null, nothing is shown.
		NotifyDialog dialog = new NotifyDialog(context);
		dialog.setNotifyText(msg);
		if(fragmentHelper != null){
			fragmentHelper.showDialog(null, dialog);
		}
	}

	/**
	 * Success and failure callbacks for a name-and-password login, called from dispLoginSuccess
	 * and dispLoginFail.
	 */
	public static interface OnLoginListener {
		void onSuccess();
		void onFailure();
	}

	/**
	 * Called from dispCollectType2SyncFinish when the presenter reports that its sync is done.
	 */
	public static interface OnCollectType2SyncFinishListener {
		void onFinish();
	}
	/**
	 * Called from onDismiss after the base dismissal has run.
	 */
	public static interface OnDismissListener {
		void dismiss();
	}
}
