/*
 * Registration dialog with one tab for phone numbers and one for email addresses, each checked
 * before anything is sent. setupView binds the views, sizes them against a 2048x1536 design,
 * attaches listeners and loads the agreement text; setupData then selects the phone tab and asks
 * the presenter for the first image code. Clicks read the fields into the shared account,
 * password, imgCode and smsCode fields, check them in order, and pass them to the
 * PhoneEmailRegistPresenter. The presenter answers through the disp* callbacks. countdownHandler
 * drives the SMS-button countdown, and onDismiss clears inputs and the countdown so the next
 * showing starts fresh.
 */
package wd.android.app.ui.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.solnemex.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import wd.android.app.bean.PersionCentre;
import wd.android.app.helper.PassportHelper;
import wd.android.app.presenter.PhoneEmailRegistPresenter;
import wd.android.app.tool.ScreenUtils;
import wd.android.app.tool.Utility;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.PairAttr;
import wd.android.app.ui.interfaces.IPhoneEmailRegistDialogView;
import wd.android.framework.BasePresenter;
import wd.android.framework.ui.FragmentHelper;
import wd.android.util.util.UIUtils;

/**
 * 手机/邮箱注册
 */
@SuppressLint("ValidFragment")
@NBSInstrumented
public class PhoneEmailRegistDialog extends MyBaseDialog implements DialogInterface.OnKeyListener, View.OnClickListener,
	IPhoneEmailRegistDialogView {

	private RadioGroup regTypeGroup;
	RadioButton phoneRadio;
	private RadioButton messageRadio;
	private RadioButton emailRadio;
	private FrameLayout rootLayout;
	View mailRegistLayout;
	View messageRegistLayout;
	View phoneRegistLayout;
	
	
	TextView agreementText; // 协议内容
	LinearLayout agreementLayout;// 协议展示界面
	EditText phoneNumEdit; // 手机号
	private EditText phoneImgCodeEdit; // 图形验证码
	private EditText phoneSmsCodeEdit; // 短信验证码
	private EditText phonePwdEdit; // 密码
	private CheckBox phoneAgreeCheck; // 同意协议
	private TextView phoneAgreementText; // 注册协议
	TextView phoneRegistButton; // 注册
	private LinearLayout phoneImgCodeLayout; // 图形验证码
	ImageView phoneImgCodeView;//手机图形验证码
	private TextView phoneGetImgButton; // 获得图形验证码
	TextView phoneGetSmsButton; // 获得短信验证码
	TextView phoneNotify;
	private TextView imgCodeNotify;
	private TextView smsCodeNotify;
	TextView mailPwdNotifyView;
	
	EditText mailNumEdit; // 邮箱
	private EditText mailImgCodeEdit; // 图形验证码	
	private EditText mailPwdEdit; // 密码
	private TextView messageMailTab; // 短信或邮箱tab
	private CheckBox mailAgreeCheck; // 同意协议
	private TextView mailAgreementText; // 注册协议
	TextView mailRegistButton; // 注册
	ImageView mailImgCodeView;// 邮箱图形验证码
	private TextView mailGetImgButton; // 获得图形验证码
	
	PhoneEmailRegistPresenter presenter;
	Context context;

	private FragmentHelper fragmentHelper;
	private OnLoginListener loginListener;

	/**
	 * The message code for every countdown tick; removeMessages uses it to drop pending ticks
	 * before a new one is queued.
	 */
	int countdownMsgWhat = 1;
	/**
	 * Seconds left on the SMS button; 3 * 60 is 180 seconds. Each tick lowers it, and every path
	 * that ends the countdown sets it back to 180.
	 */
	int countdownSeconds = 3 * 60;

	/**
	 * The shared fields account, password, imgCode and smsCode are overwritten by the read*
	 * methods just before onClick checks them, so they only hold the values of the last click.
	 */
	private String account;
	private String password;
	private String imgCode;
	private String smsCode;
	private PassportHelper passportHelper;
	private LinearLayout imgCodeLayout;
	private TextView backButton;

	TextView mailNumNotify;
	TextView mailImgNotify;
	TextView mailPwdNotify;
	/**
	 * Height ratio set in setupView (screen height / 1536) that applyLayoutSizes passes with every
	 * design size.
	 */
	private float scale;

	// 短信验证码倒计时
	Handler countdownHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what != countdownMsgWhat)
				return;
			countdownHandler.removeMessages(countdownMsgWhat);
			if (countdownSeconds > 0) {
				phoneGetSmsButton.setText(countdownSeconds + "(s)");
				countdownSeconds--;
				countdownHandler.sendEmptyMessageDelayed(countdownMsgWhat, 1000);
			} else {
				phoneGetSmsButton.setBackgroundResource(R.drawable.dialog_opinion_ll_selector2);
				phoneGetSmsButton.setTextColor(context.getResources().getColor(R.color.cctv_blue));
				phoneGetSmsButton.setClickable(true);
				phoneGetSmsButton.setText("获取验证码");
				countdownSeconds = 3 * 60;
			}
		}
	};

	/**
	 * Keeps the context used for resources, the input method service and event tracking. The event
	 * call in dispMaillRegistSuccess casts it to Activity, so it must be one there.
	 */
	public PhoneEmailRegistDialog(Context context, FragmentHelper fragmentHelper) {
		super();
		this.context = context;
		this.fragmentHelper = fragmentHelper;
	}

	@Override
	public boolean cancelable() {
		Log.d("lsz", "========cancelable========");
		return false;
	}

	@Override
	public void closeDialog() {
		this.dismiss();
	}

	@Override
	public void dispImageView(Bitmap bitmap) {
		Handler handler = new Handler();
		handler.post(new SetImageRunnable(this, bitmap));
	}

	@Override
	public void dispImgVerifycodeFaile(String error) {
		presenter.getPicture();
		// 弹窗提示
		NotifyDialog notifyDialog = new NotifyDialog(mActivity);
		notifyDialog.setNotifyText(error);
		mFragmentHelper.showDialog(null, notifyDialog);
		phoneGetSmsButton.setBackgroundResource(R.drawable.dialog_opinion_ll_selector2);
		phoneGetSmsButton.setTextColor(context.getResources().getColor(R.color.cctv_blue));
		phoneGetSmsButton.setClickable(true);
		phoneGetSmsButton.setText("获取验证码");
		countdownSeconds = 3 * 60;
		countdownHandler.removeMessages(countdownMsgWhat);

	}

	@Override
	public void dispLoginFail(String error) {
	}

	@Override
	public void dispLoginSucess(PersionCentre persionCentre) {
		PostCardDialog postCardDialog = new PostCardDialog();
		postCardDialog.setContent("注册成功并已登录");
		mFragmentHelper.showDialog(null, postCardDialog);
		if (loginListener != null) {
			loginListener.onLoginSuccess(persionCentre);
		}
		this.dismiss();
	}

	@Override
	public void dispMailImgCodeError() {
		presenter.getPicture();
	}

	@Override
	public void dispMailRegistFaile(String error) {
		NotifyDialog notityDialog = new NotifyDialog(mActivity);
		notityDialog.setNotifyText(error);
		mFragmentHelper.showDialog(null, notityDialog);
	}

	@Override
	public void dispMaillRegistSuccess(String msg) {
		NotifyDialogTwoButtom notifyDialogTwoButtom = new NotifyDialogTwoButtom(mActivity,
			"\"邮箱注册成功是否立即进行验证？\"");
		notifyDialogTwoButtom.setCancelable(false);
		notifyDialogTwoButtom.setListener(new EmailJumpConfirmListener(this, msg));
		mFragmentHelper.showDialog(null, notifyDialogTwoButtom);

		PairAttr pairAttr = PairAttr.create().setPage("我的").setColumn("账号");
		CBoxAppAgent.onEvent((Activity) context, "注册", pairAttr);
	}

	@Override
	public void dispMobileRegistSuccess(String msg) {

		PostCardDialog postCardDialog = new PostCardDialog();
		postCardDialog.setContent(msg);
		mFragmentHelper.showDialog(null, postCardDialog);

		PairAttr pairAttr = PairAttr.create().setPage("我的").setColumn("账号");
		CBoxAppAgent.onEvent((Activity) context, "注册", pairAttr);
	}

	@Override
	public void dispOnGetMessageSuccess(String s) {
		phoneGetSmsButton.setBackgroundResource(R.drawable.dialog_phoneregist_gray_text_bg);
		phoneGetSmsButton.setTextColor(context.getResources().getColor(R.color.gray));

		phoneGetSmsButton.setClickable(false);
		countdownHandler.removeMessages(countdownMsgWhat);
		countdownHandler.sendEmptyMessage(countdownMsgWhat);

	}

	@Override
	public int displayWindowLocation() {
		Log.d("lsz", "========displayWindowLocation========");
		return Gravity.CENTER;
	}

	@Override
	public int getConvertViewId() {
		Log.d("lsz", "========getConvertViewId========");
		return R.layout.fragment_phoneemail_regist;
	}

	@Override
	public BasePresenter getPresenter(BasePresenter presenter) {
		// The argument is ignored. A new presenter is created on each call and stored in the
		// field and returned.
		this.presenter = new PhoneEmailRegistPresenter(context, this);
		return this.presenter;
	}

	@Override
	public int getTheme() {
		Log.d("lsz", "========getTheme========");
		return MYTHEME3;
	}

	/*这个是去按钮监听的区域*/
	@Override
	public void onClick(View v) {
	    NBSEventTraceEngine.onClickEventEnter(v, this);
	    //get点击的Id
	    int viewId = v.getId();
	    switch (viewId) {
	    case R.id.back:
		// While the agreement text is showing, back posts an InitViewRunnable instead of closing,
		// so back first leaves the agreement view.
		if (agreementText.getVisibility() == View.VISIBLE) {
		    Handler handler = new Handler();
		    handler.post(new InitViewRunnable(this));
		} else {

		    // The keyboard is hidden with phoneNumEdit's window token before dismissing; any view
		    // in the dialog window would give the same token.
		    InputMethodManager imm = (InputMethodManager) context
			    .getSystemService(Context.INPUT_METHOD_SERVICE);
		    imm.hideSoftInputFromWindow(phoneNumEdit.getWindowToken(),
			    InputMethodManager.HIDE_NOT_ALWAYS);
		    this.dismiss();
		}
		break;
	    case R.id.maill_regist_xieyi:
	    case R.id.phone_regist_xieyi:
		// Both agreement links open the same agreement layout and text view.
		agreementLayout.setVisibility(View.VISIBLE);
		agreementText.setVisibility(View.VISIBLE);
		break;
	    case R.id.phone_regist_getmessage:
		Log.d("lsz", "R.id.phone_regist_getmessage");
		// Only account and imgCode are refreshed here; password and smsCode keep whatever the last
		// read left, and this branch doesn't use them.
		readPhoneInput();
		// Checks run in order: empty number, then empty image code, then number format. The first
		// failure shows its message and stops, so "手机号格式错误" only appears once both fields are
		// filled.
		if (TextUtils.isEmpty(account)) {
		    showToast("手机号为空");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}

		if (TextUtils.isEmpty(imgCode)) {
		    showToast("请输入图形验证码");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}

		if (!Utility.checkPhone(account)) {
		    showToast("手机号格式错误");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}
		// On success the presenter calls dispOnGetMessageSuccess, which starts the countdown.
		presenter.getMessage(account, imgCode);
		break;
	    case R.id.phone_regist_getimg:
	    case R.id.maill_regist_getimg:
		presenter.getPicture();
		break;
	    case R.id.regist_phone_regist:
		// 手机注册
		readPhoneRegistInput();

		if (TextUtils.isEmpty(account)) {
		    showToast("请输入手机号");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		} else if (!Utility.checkPhone(account)) {
		    showToast("手机号格式不正确");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}

		if (TextUtils.isEmpty(imgCode)) {
		    showToast("请输入图形验证码");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}

		if (TextUtils.isEmpty(smsCode)) {
		    showToast("请输入短信验证码");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}

		//非空判断
		if (TextUtils.isEmpty(password)) {
		    showToast("密码不能为空");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}

		// Example: a 5-character password gives true and the message is shown; a 17-character one
		// does too. Lengths 6 to 16 give false.
		boolean checkPassword = (!TextUtils.isEmpty(password))
			&& ((password.length() < 6) || (password.length() > 16));
		if (checkPassword) {
		    showToast("密码为6-16字符,不能包含特殊字符，且区分大小写");
		    // 仅提示，继续进入注册流程
		}

		presenter.mobileRegist(account, smsCode, password);
		break;
	    case R.id.maill_phone_regist:
		Log.d("lsz", "R.id.phone_regist_getmessage");
		// 邮箱注册
		readMailRegistInput();

		if (TextUtils.isEmpty(account)) {
		    showToast("邮箱不能为空");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		} else if (!Utility.isEmail(account)) {

		    showToast("邮箱格式错误");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}

		if (TextUtils.isEmpty(imgCode)) {
		    showToast("请输入图形验证码");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}

		if (TextUtils.isEmpty(password)) {
		    showToast("密码不能为空");
		    NBSEventTraceEngine.onClickEventExit();
		    return;
		}

		// Only the lower bound is tested here: 5 characters gives true, while 20 characters gives
		// false.
		boolean isCheckPassword = (!TextUtils.isEmpty(password)) && (password.length() < 6);
		if (isCheckPassword) {
		    showToast("密码为6-16字符,不能包含特殊字符，且区分大小写");
		}

		Log.d("lsz", "userName=" + account + "imgCode=" + imgCode);

		// Here the image code is sent with the account and password, unlike the phone path where
		// the SMS code goes instead.
		presenter.mailRegist(account, password, imgCode);
		break;

	    case R.id.messge_mailreg_tv:
		// Checks the email radio and unchecks the other two so only the email option is selected;
		// the group's RegistTypeCheckedListener receives the change.
		phoneRadio.setChecked(false);
		emailRadio.setChecked(true);
		messageRadio.setChecked(false);
		break;
	    default:
		break;
	    }
		NBSEventTraceEngine.onClickEventExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("lsz", "========onCreate========");
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending countdown ticks so no tick touches the SMS button after the dialog is
		// destroyed.
		countdownHandler.removeMessages(countdownMsgWhat);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Clears every field, sets the phone tab back, and stops the countdown before the base
		// class handles the dismiss, so a dialog shown again starts empty on the phone tab.
		clearInputs();
		phoneRadio.setChecked(true);
		emailRadio.setChecked(false);
		messageRadio.setChecked(false);
		resetCountdown();
		super.onDismiss(dialog);
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Back dismisses the dialog; false is returned in every case, so the key event is never
		// reported as consumed.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.dismiss();
			break;

		default:
			break;
		}
		return false;
	}

	/**
	 * Optional; dispLoginSucess skips the callback while this is null.
	 */
	public void setOnLoginListener(OnLoginListener loginListener) {
		this.loginListener = loginListener;
	}

	@Override
	public void setupData(Bundle savedInstanceState) {
		Log.d("lsz", "========setupData========");
		phoneRadio.setChecked(true);
		emailRadio.setChecked(false);
		messageRadio.setChecked(false);
		presenter.getPicture();
	}

	@Override
	public void setupView(View view, Bundle savedInstanceState) {
		Log.d("lsz", "========setupView========");
		// Routes key presses to onKey, which is how back closes the dialog while cancelable
		// reports false.
		getDialog().setOnKeyListener(this);
		int screenHeight = ScreenUtils.getSHeight();
		int screenWidth = ScreenUtils.getSWidth();
		// The scale is based on height only. Example: a 1024x768 screen gives scale 0.5, width
		// 970*1024/2048 = 485 and height 1102*768/1536 = 551. A 2048x1536 screen gives scale 1 and
		// 970x1102.
		scale = screenHeight/1536.0f;
		//rootLayout
		int rootLayoutWidth = (int)(970*screenWidth/2048f);
		int rootLayoutHeight = (int)(1102 * screenHeight/1536f);
		setRootLayoutSize(view, rootLayoutWidth, rootLayoutHeight);
		passportHelper = PassportHelper.getInstance();

		regTypeGroup = (RadioGroup) UIUtils.findView(view, R.id.rg_regist);
		phoneRadio = (RadioButton) UIUtils.findView(view, R.id.rb_phone);
		messageRadio = (RadioButton) UIUtils.findView(view, R.id.rb_message);
		emailRadio = (RadioButton) UIUtils.findView(view, R.id.rb_email);
		rootLayout = (FrameLayout) UIUtils.findView(view, R.id.regist_root);
		phoneRegistLayout = UIUtils.findView(view, R.id.phone_regist_ll);
		mailRegistLayout = UIUtils.findView(view, R.id.maill_regist_ll);
		messageRegistLayout = UIUtils.findView(view, R.id.message_regist_ll);

		agreementText = (TextView) UIUtils.findView(view, R.id.xieyi_tv);
		agreementLayout = (LinearLayout) UIUtils.findView(view, R.id.xieyi_tv_ll);
		// Lets the long agreement text scroll inside its TextView.
		agreementText.setMovementMethod(ScrollingMovementMethod.getInstance());
		backButton = (TextView) UIUtils.findView(view, R.id.back);
		backButton.setOnClickListener(this);

		// 手机号注册
		phoneNumEdit = (EditText) UIUtils.findView(view, R.id.phone_regist_phonenum);
		phoneImgCodeEdit = (EditText) UIUtils.findView(view, R.id.phone_regist_imgcode);
		phoneSmsCodeEdit = (EditText) UIUtils.findView(view, R.id.phone_regist_messgecode);
		phonePwdEdit = (EditText) UIUtils.findView(view, R.id.phone_regist_pwd);
		phoneAgreeCheck = (CheckBox) UIUtils.findView(view, R.id.phone_regist_cb);
		phoneAgreementText = (TextView) UIUtils.findView(view, R.id.phone_regist_xieyi);
		phoneRegistButton = (TextView) UIUtils.findView(view, R.id.regist_phone_regist);
		phoneImgCodeLayout = (LinearLayout) UIUtils.findView(view, R.id.phone_regist_img_ll);
		phoneImgCodeView = (ImageView) UIUtils.findView(view, R.id.phone_regist_img);
		phoneGetImgButton = (TextView) UIUtils.findView(view, R.id.phone_regist_getimg);
	
		phoneGetSmsButton = (TextView) UIUtils.findView(view, R.id.phone_regist_getmessage);
		phoneNotify = (TextView) UIUtils.findView(view, R.id.phone_notify);
		imgCodeNotify = (TextView) UIUtils.findView(view, R.id.imagecode_notify);
		smsCodeNotify = (TextView) UIUtils.findView(view, R.id.messagecode_notify);
		mailPwdNotifyView = (TextView) UIUtils.findView(view, R.id.password_notify);
		imgCodeLayout = (LinearLayout) UIUtils.findView(view, R.id.ll_imgcode);

		// The phone number edit gets a focus listener and a text watcher, and the password edit
		// gets its own watcher; these are separate from the click checks in onClick.
		phoneAgreeCheck.setOnCheckedChangeListener(new PhoneEmailCheckedListener(this));
		phoneNumEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
		phoneNumEdit.addTextChangedListener(new PhoneTextWatcher(this));
		phonePwdEdit.addTextChangedListener(new PasswordTextWatcher(this));
		phoneGetImgButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		phoneGetImgButton.getPaint().setAntiAlias(true);// 抗锯齿
		phoneAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		phoneAgreementText.getPaint().setAntiAlias(true);
		phoneAgreementText.setOnClickListener(this);
		phoneRegistButton.setOnClickListener(this);
		phoneGetImgButton.setOnClickListener(this);
		phoneGetSmsButton.setOnClickListener(this);
		
		// 邮箱注册		
		mailNumEdit = (EditText) UIUtils.findView(view, R.id.maill_regist_num);
		mailImgCodeEdit = (EditText) UIUtils.findView(view, R.id.maill_regist_imgcode);
		mailPwdEdit = (EditText) UIUtils.findView(view, R.id.maill_regist_pwd);
		mailAgreeCheck = (CheckBox) UIUtils.findView(view, R.id.maill_regist_cb);
		mailAgreementText = (TextView) UIUtils.findView(view, R.id.maill_regist_xieyi);
		mailRegistButton = (TextView) UIUtils.findView(view, R.id.maill_phone_regist);
		mailImgCodeView = (ImageView) UIUtils.findView(view, R.id.maill_regist_img);
		mailGetImgButton = (TextView) UIUtils.findView(view, R.id.maill_regist_getimg);
		// The mail password field gets the passport helper's watcher, while the phone password
		// uses PasswordTextWatcher.
		passportHelper.setPasswordWatcher(mailPwdEdit);
		mailNumNotify = (TextView) UIUtils.findView(view, R.id.mailnum_notify);
		mailImgNotify = (TextView) UIUtils.findView(view, R.id.mail_img_notify);
		mailPwdNotify = (TextView) UIUtils.findView(view, R.id.mail_pwd_notify);

		mailAgreeCheck.setOnCheckedChangeListener(new RegisterButtonCheckedListener(this));

		mailNumEdit.setOnFocusChangeListener(new EmailFocusListener(this));
		mailImgNotify.addTextChangedListener(new PasswordLengthTextWatcher(this));
		messageMailTab = (TextView) UIUtils.findView(view, R.id.messge_mailreg_tv);
		messageMailTab.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		messageMailTab.getPaint().setAntiAlias(true);// 抗锯齿
		messageMailTab.setOnClickListener(this);

		mailGetImgButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		mailGetImgButton.getPaint().setAntiAlias(true);// 抗锯齿
		mailAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mailAgreementText.getPaint().setAntiAlias(true);
		mailAgreementText.setOnClickListener(this);
		mailRegistButton.setOnClickListener(this);
		mailGetImgButton.setOnClickListener(this);

		// Tab changes from the radio group and from the messageMailTab link both go through this
		// listener.
		regTypeGroup.setOnCheckedChangeListener(new RegistTypeCheckedListener(this));
		// Loaded before sizing so the agreement text is present when applyLayoutSizes sets its
		// text size and padding.
		loadAgreementText();
	//根据不同尺寸设置字体大小	
		applyLayoutSizes(view);
	}

	/**
	 * Every size is a design value for a 1536-pixel-high screen, passed with scale to
	 * ScreenUtils.toPx and applied in raw pixels. Each cast must match the view's parent layout in
	 * fragment_phoneemail_regist, or a ClassCastException is thrown. Layout params are changed in
	 * place, which works because this runs from setupView.
	 */
	private void applyLayoutSizes(View v) {
		LinearLayout.LayoutParams layoutParams;
		FrameLayout.LayoutParams frameLayoutParams;
		RelativeLayout.LayoutParams relativeLayoutParams;
		//title_height_90
		layoutParams = (LinearLayout.LayoutParams)(UIUtils.findView(v,R.id.dialog_title)).getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(90,scale);
		//back_button_height_40   back_button_width_24 back_button_margin_left_50
		relativeLayoutParams = (RelativeLayout.LayoutParams)(UIUtils.findView(v,R.id.backLogo)).getLayoutParams(); 
		relativeLayoutParams.height = ScreenUtils.toPx(40,scale);
		relativeLayoutParams.width = ScreenUtils.toPx(24,scale);
		relativeLayoutParams.leftMargin = ScreenUtils.toPx(50,scale);
		//back _margin_left_12
		((RelativeLayout.LayoutParams)backButton.getLayoutParams()).leftMargin = ScreenUtils.toPx(12,scale);
		//back _text_size_33
		backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(33,scale));
		//title _text_size_38
		((TextView)(UIUtils.findView(v, R.id.dialog_title_regist))).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38,scale));
		//rg_regist_height_80 rg_regist_margin_left_100 rg_regist_margin_right_100 rg_regist_margin_top_60
		layoutParams = (LinearLayout.LayoutParams)regTypeGroup.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(80,scale);
		layoutParams.leftMargin = ScreenUtils.toPx(100,scale);
		layoutParams.rightMargin = ScreenUtils.toPx(100,scale);
		layoutParams.topMargin = ScreenUtils.toPx(60,scale);
		//select _text_size_37
		phoneRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(37,scale));
		messageRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(37,scale));
		emailRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(37,scale));
		//rootLayout skin_margin_left_133 skin_margin_right_133 skin_margin_top_30
		layoutParams = (LinearLayout.LayoutParams)rootLayout.getLayoutParams();
		// The phone form is a child of the FrameLayout rootLayout, so its params are
		// FrameLayout.LayoutParams.
		frameLayoutParams = (FrameLayout.LayoutParams)phoneRegistLayout.getLayoutParams();
		frameLayoutParams.leftMargin = ScreenUtils.toPx(133,scale);
		frameLayoutParams.rightMargin = ScreenUtils.toPx(133,scale);
		frameLayoutParams.topMargin = ScreenUtils.toPx(30,scale);
		//phone_nt1 phone_nt1_margin_left_8 phone_nt1_margin_right_8 phone_nt1_text_size_26
		TextView phoneNt1 = (TextView)(UIUtils.findView(v, R.id.phone_nt1));
		layoutParams = (LinearLayout.LayoutParams)phoneNt1.getLayoutParams();
		layoutParams.rightMargin = ScreenUtils.toPx(8,scale);
		layoutParams.leftMargin = ScreenUtils.toPx(8,scale);
		phoneNt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26,scale));
		//phone_regist_phonenum  phone_regist_phonenum_margin_top_38 phone_regist_phonenum_height_78 
		//phone_regist_phonenum_text_size_36  phone_regist_phonenum_padding_left_16
		//phone_regist_phonenum_padding_top_20 phone_regist_phonenum_padding_right_20 phone_regist_phonenum_padding_bottom_16
		layoutParams = (LinearLayout.LayoutParams)phoneNumEdit.getLayoutParams();
		layoutParams.topMargin = ScreenUtils.toPx(38,scale);
		layoutParams.height=ScreenUtils.toPx(78,scale);
		phoneNumEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36,scale));
		phoneNumEdit.setPadding(ScreenUtils.toPx(16,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(16,scale));
		//phone_notify phone_notify_text_size_26 phone_notify_height
		phoneNotify.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26,scale));//定义字体大小
		layoutParams =(LinearLayout.LayoutParams)phoneNotify.getLayoutParams();//获得控件及其属性
		layoutParams.height =ScreenUtils.toPx(42,scale);//定义高度
		//phone_regist_imgcode
		layoutParams = (LinearLayout.LayoutParams)phoneImgCodeEdit.getLayoutParams();
		layoutParams.height=ScreenUtils.toPx(78,scale);
		phoneImgCodeEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32,scale));//定义字体大小
		phoneImgCodeEdit.setPadding(ScreenUtils.toPx(16,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(16,scale));
		//phone_regist_img_ll phone_regist_img_ll_margin_left_22
		layoutParams = (LinearLayout.LayoutParams)imgCodeLayout.getLayoutParams();
		layoutParams = (LinearLayout.LayoutParams)phoneImgCodeLayout.getLayoutParams();
		layoutParams.leftMargin = ScreenUtils.toPx(22,scale);
		//phoneImgCodeView phone_regist_img_height_78
		layoutParams = (LinearLayout.LayoutParams)phoneImgCodeView.getLayoutParams();
		layoutParams.height= ScreenUtils.toPx(78,scale);
		//getImgButton img_notify_text_size_26  phone_regist_getimg_margin_left_20
		phoneGetImgButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26,scale));//定义字体大小
		layoutParams =(LinearLayout.LayoutParams)phoneGetImgButton.getLayoutParams();
		layoutParams.leftMargin = ScreenUtils.toPx(20,scale);//定义左间距
		//imagecode_notify imgcode_notify_text_size_26 imgcode_notify_height_42
		imgCodeNotify.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26,scale));//定义字体大小
		layoutParams =(LinearLayout.LayoutParams)imgCodeNotify.getLayoutParams();
		layoutParams.height =ScreenUtils.toPx(42,scale);//定义高度
		//phone_regist_messgecode phone_regist_messgecode_text_size_36 phone_regist_messgecode_height_78
		//phone_regist_messgecode_padding_left_16 phone_regist_messgecode_padding_top_20 phone_regist_messgecode_padding_right_20 phone_regist_messgecode_padding_bottom_16
		phoneSmsCodeEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36,scale));//定义字体大小
		layoutParams = (LinearLayout.LayoutParams)phoneSmsCodeEdit.getLayoutParams();
		layoutParams.height=ScreenUtils.toPx(78,scale);
		phoneSmsCodeEdit.setPadding(ScreenUtils.toPx(16,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(16,scale));
		//phone_regist_getmessage phone_regist_getmessage_text_size_36 phone_regist_getmessage_height_78 phone_regist_getmessage_margin_left_22
		phoneGetSmsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36,scale));//定义字体大小
		layoutParams = (LinearLayout.LayoutParams)phoneGetSmsButton.getLayoutParams();
		layoutParams.height=ScreenUtils.toPx(78,scale);
		layoutParams.leftMargin = ScreenUtils.toPx(22,scale);
		//messagecode_notify messagecode_notify_text_size_26 messagecode_notify_height_42
		smsCodeNotify.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26,scale));//定义字体大小
		layoutParams =(LinearLayout.LayoutParams)smsCodeNotify.getLayoutParams();
		layoutParams.height =ScreenUtils.toPx(42,scale);//定义高度
		//phone_regist_pwd phone_regist_pwd_text_size_36 phone_regist_pwd_padding_left_16 phone_regist_pwd_padding_top_20 phone_regist_pwd_padding_right_20 phone_regist_pwd_padding_bottom_16
		phonePwdEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(36,scale));//定义字体大小
		phonePwdEdit.setPadding(ScreenUtils.toPx(16,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(16,scale));
		//password_notify password_notify_text_size_26 password_notify_height_42
		mailPwdNotifyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26,scale));//定义字体大小
		layoutParams =(LinearLayout.LayoutParams)mailPwdNotifyView.getLayoutParams();
		layoutParams.height =ScreenUtils.toPx(42,scale);//定义高度
		
		//xieyi_ll_margin_left_6 xieyi_ll_margin_top_40
		layoutParams = (LinearLayout.LayoutParams)(UIUtils.findView(v,
				R.id.xieyi_ll)).getLayoutParams();
		layoutParams.leftMargin = ScreenUtils.toPx(6,scale);
		layoutParams.topMargin = ScreenUtils.toPx(40,scale);
		
		//phone_regist_cb  (height-width40.0)
		layoutParams =  (LinearLayout.LayoutParams)phoneAgreeCheck.getLayoutParams();
		layoutParams.width = ScreenUtils.toPx(40);
		layoutParams.height =ScreenUtils.toPx(40);
		//xieyi_tv1 xieyi_tv1_text_size_30 xieyi_tv1_margin_left
		TextView xieyiTv1 = (TextView) UIUtils.findView(v, R.id.xieyi_tv1);
		xieyiTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));
		layoutParams = (LinearLayout.LayoutParams) xieyiTv1.getLayoutParams();
		layoutParams.leftMargin = ScreenUtils.toPx(12,scale);
		//phone_regist_xieyi phone_regist_xieyi_text_size_30 phone_regist_xieyi_margin_left_24
		phoneAgreementText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));// 定义字体大小
		layoutParams = (LinearLayout.LayoutParams) phoneAgreementText.getLayoutParams();
		layoutParams.leftMargin =ScreenUtils.toPx(24,scale);// 定义左间距
		//regist_phone_regist_ll regist_phone_regist_ll_margin_top
		layoutParams = (LinearLayout.LayoutParams) UIUtils.findView(v,R.id.regist_phone_regist_ll).getLayoutParams();
		layoutParams.topMargin = ScreenUtils.toPx(64,scale);
		//regist_phone_regist regist_phone_regist_text_size_38  regist_phone_regist_height_80
		phoneRegistButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(38,scale));
		phoneRegistButton.getLayoutParams().height = ScreenUtils.toPx(80,scale);
		
		//message_regist_ll margin_left_100 margin_right
		frameLayoutParams = (FrameLayout.LayoutParams)messageRegistLayout.getLayoutParams();
		frameLayoutParams.leftMargin = ScreenUtils.toPx(100,scale);
		frameLayoutParams.rightMargin = ScreenUtils.toPx(100,scale);
		frameLayoutParams.topMargin = ScreenUtils.toPx(112,scale);
		//msg_tv1 msg_tv1_text_size_30
		TextView msgTv1 = (TextView)(UIUtils.findView(v, R.id.msg_tv1));
		TextView msgTv2 = (TextView)(UIUtils.findView(v, R.id.msg_tv2));
		TextView msgTv3 = (TextView)(UIUtils.findView(v, R.id.msg_tv3));
		TextView msgTv4 = (TextView)(UIUtils.findView(v, R.id.msg_tv4));
		TextView msgTv5 = (TextView)(UIUtils.findView(v, R.id.msg_tv5));
		TextView msgTv6 = (TextView)(UIUtils.findView(v, R.id.msg_tv6));
		msgTv1 .setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));
		msgTv2 .setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));
		msgTv3 .setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));
		msgTv4 .setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));
		msgTv5 .setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));
		msgTv6 .setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));
		//messge_mailreg_tv messge_mailreg_tv_text_size_28
		messageMailTab.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28,scale));
		//message_devider message_devider_margin_top
		layoutParams = (LinearLayout.LayoutParams) UIUtils.findView(v,R.id.message_devider).getLayoutParams();
		layoutParams.topMargin =ScreenUtils.toPx(45,scale);
		//messge_ts messge_ts_text_size_33 messge_ts_margin_top
		TextView messgeTs = (TextView)(UIUtils.findView(v, R.id.messge_ts));
		messgeTs.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(33,scale));
		layoutParams = (LinearLayout.LayoutParams)messgeTs.getLayoutParams();
		layoutParams.topMargin =ScreenUtils.toPx(84,scale);
		//ts_ll ts_ll_margin_top
		layoutParams = (LinearLayout.LayoutParams)(UIUtils.findView(v, R.id.ts_ll)).getLayoutParams();
		layoutParams.topMargin = ScreenUtils.toPx(42,scale);
		//ts_tv1  ts_tv1_text_size_28 
		((TextView)(UIUtils.findView(v, R.id.ts_tv1))).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28,scale));
		//ts_tv2 ts_tv2_text_size_28 ts_tv2_margin_top
		TextView tsTv2 = (TextView)(UIUtils.findView(v, R.id.ts_tv2));
		tsTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(28,scale));
		layoutParams = (LinearLayout.LayoutParams)tsTv2.getLayoutParams();
		layoutParams.topMargin = ScreenUtils.toPx(30,scale);
		//maill_regist_ll margin_left_132 margin_right_132
		frameLayoutParams = (FrameLayout.LayoutParams)mailRegistLayout.getLayoutParams();
		frameLayoutParams.leftMargin = ScreenUtils.toPx(132,scale);
		frameLayoutParams.rightMargin = ScreenUtils.toPx(132,scale);
		//maill_regist_num maill_regist_num_height maill_regist_num_margin_top maill_regist_num_text_size maill_regist_num_padding
		layoutParams = (LinearLayout.LayoutParams)mailNumEdit.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(80,scale);
		layoutParams.topMargin = ScreenUtils.toPx(94,scale);
		mailNumEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32,scale));//定义字体大小
		mailNumEdit.setPadding(ScreenUtils.toPx(16,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(16,scale));
		//mailnum_notify mailnum_notify_height  margin_status
		layoutParams =(LinearLayout.LayoutParams)mailNumNotify.getLayoutParams();
		layoutParams.height =ScreenUtils.toPx(42,scale);//定义高度
		mailNumNotify.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24,scale));;//定义文字大小
		//maill_regist_imgcode maill_regist_imgcode_height maill_regist_imgcode_text_size maill_regist_imgcode_padding
		mailImgCodeEdit.getLayoutParams().height = ScreenUtils.toPx(80,scale);
		mailImgCodeEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32,scale));//定义字体大小
		mailImgCodeEdit.setPadding(ScreenUtils.toPx(16,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(16,scale));
		//maill_regist_img maill_regist_img_height maill_regist_img_margin_left
		layoutParams = (LinearLayout.LayoutParams)mailImgCodeView.getLayoutParams();
		layoutParams.height = ScreenUtils.toPx(80,scale);
		layoutParams.leftMargin = ScreenUtils.toPx(40,scale);
		//maill_regist_getimg maill_regist_getimg_margin_left maill_regist_getimg_text_size-26
		layoutParams = (LinearLayout.LayoutParams)mailGetImgButton.getLayoutParams();
		layoutParams.leftMargin = ScreenUtils.toPx(20,scale);//定义左间距
		mailGetImgButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(26,scale));//定义字体大小
		//mail_img_notify  mail_img_notify_height img_notify_text_size
		layoutParams =(LinearLayout.LayoutParams)mailImgNotify.getLayoutParams();
		layoutParams.height =ScreenUtils.toPx(42,scale);//定义高度
		mailImgNotify.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24,scale));//定义文字大小
		//maill_regist_pwd maill_regist_pwd_height maill_regist_pwd_text_size  maill_regist_pwd_padding
		mailPwdEdit.getLayoutParams().height = ScreenUtils.toPx(80,scale);
		mailPwdEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(32,scale));//定义字体大小
		mailPwdEdit.setPadding(ScreenUtils.toPx(16,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(20,scale),ScreenUtils.toPx(16,scale));
		//mail_pwd_notify mail_pwd_notify_height mail_pwd_notify_text_size
		layoutParams =(LinearLayout.LayoutParams)mailPwdNotify.getLayoutParams();
		layoutParams.height =ScreenUtils.toPx(42,scale);//定义高度
		mailPwdNotify.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(24,scale));//定义文字大小
		//message_tv1 message_tv1_text_size
		TextView messgeTv1 = (TextView)(UIUtils.findView(v, R.id.message_tv1));
		messgeTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));
		//mail_xieyi_ll mail_xieyi_ll_margin_top
		layoutParams = (LinearLayout.LayoutParams)(UIUtils.findView(v,
				R.id.mail_xieyi_ll)).getLayoutParams();
		layoutParams.topMargin = ScreenUtils.toPx(160,scale);
		//maill_regist_xieyi maill_regist_xieyi_margin_left  maill_regist_xieyi_text_size
		layoutParams = (LinearLayout.LayoutParams)mailAgreementText.getLayoutParams();
		layoutParams.leftMargin = ScreenUtils.toPx(24,scale);// 定义左间距
		mailAgreementText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));//定义字体大小
		//maill_regist_cb height width
		layoutParams =  (LinearLayout.LayoutParams)mailAgreeCheck.getLayoutParams();
		layoutParams.width = ScreenUtils.toPx(40);
		layoutParams.height = ScreenUtils.toPx(40);
		//maill_phone_regist_ll maill_phone_regist_ll_margin_top  maill_phone_regist_ll_height
		layoutParams = (LinearLayout.LayoutParams)(UIUtils.findView(v, R.id.maill_phone_regist_ll)).getLayoutParams();
		layoutParams.topMargin =ScreenUtils.toPx(64,scale);
		layoutParams.height =ScreenUtils.toPx(80,scale);
		//maill_phone_regist maill_phone_regist_text_size
		mailRegistButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(34,scale));//定义字体大小
		//xieyi_tv xieyi_tv_text_size xieyi_tv_padding
		agreementText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.toPx(30,scale));//定义字体大小
		agreementText.setPadding(ScreenUtils.toPx(60,scale), 0, ScreenUtils.toPx(60,scale), 0);
	}



	/**
	 * Replaces the root's layout params with fresh LinearLayout.LayoutParams, so any margins or
	 * weight from the layout file are dropped. Width and height are the pixel values worked out in
	 * setupView.
	 */
	private void setRootLayoutSize(View view, int width, int height) {
		LinearLayout ll = (LinearLayout) view
				.findViewById(R.id.phone_mail_regist_root);
		int imgWidthDp = width;
		int imgHeightDp = height;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				imgWidthDp, imgHeightDp);
		ll.setLayoutParams(layoutParams);
	}

	/**
	 * Any read failure is printed and swallowed, so the agreement view keeps its layout text and
	 * the dialog still opens.
	 */
	private void loadAgreementText() {
		try {
			String s = readStream(getResources().openRawResource(
					R.raw.regverify));
			agreementText.setText(s);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the stream with the platform's default charset and adds "\n" after every line, the
	 * last included. Example: a two-line file "a\r\nb" gives "a\nb\n". An empty stream gives "".
	 */
	private String readStream(InputStream is) throws Exception {
		String line = "";
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		StringBuffer sb = new StringBuffer("");
		while ((line = br.readLine()) != null) {
			sb.append(line);
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * Fills only what the SMS-code request checks; trimming means input that is only spaces counts
	 * as empty.
	 */
	private void readPhoneInput() {
		account = phoneNumEdit.getText().toString().trim();
		imgCode = phoneImgCodeEdit.getText().toString().trim();
	}

	/**
	 * Reads all four phone inputs, trimmed, into the shared fields; smsCode is only ever set here.
	 */
	private void readPhoneRegistInput() {
		account = phoneNumEdit.getText().toString().trim();
		password = phonePwdEdit.getText().toString().trim();
		imgCode = phoneImgCodeEdit.getText().toString().trim();
		smsCode = phoneSmsCodeEdit.getText().toString().trim();
	}

	/**
	 * Reads the mail inputs into the same account, password and imgCode fields the phone path
	 * uses, so whichever tab was clicked last decides their values.
	 */
	private void readMailRegistInput() {
		account = mailNumEdit.getText().toString().trim();
		password = mailPwdEdit.getText().toString().trim();
		imgCode = mailImgCodeEdit.getText().toString().trim();
	}

	/**
	 * Puts the SMS button back to its idle look, clickable text and full 180 seconds, and cancels
	 * pending ticks. Package-private and final, so other classes in this package can call it.
	 */
	final void resetCountdown() {
		phoneGetSmsButton.setBackgroundResource(R.drawable.dialog_opinion_ll_selector2);
		phoneGetSmsButton.setTextColor(context.getResources().getColor(R.color.cctv_blue));
		phoneGetSmsButton.setClickable(true);
		phoneGetSmsButton.setText("获取验证码");
		countdownSeconds = 3 * 60;
		countdownHandler.removeMessages(countdownMsgWhat);
	}

	/**
	 * Empties all seven inputs and sets their hints again, covering both tabs.
	 */
	private void clearInputs() {
		phoneNumEdit.setText("");
		phoneNumEdit.setHint("请输入您的手机号码");
		phoneImgCodeEdit.setText("");
		phoneImgCodeEdit.setHint("请输入图片验证码");
		phoneSmsCodeEdit.setText("");
		phoneSmsCodeEdit.setHint("请输入手机验证码");
		phonePwdEdit.setText("");
		phonePwdEdit.setHint("请输入您的密码");
		mailNumEdit.setText("");
		mailNumEdit.setHint("请输入您的邮箱");
		mailImgCodeEdit.setText("");
		mailImgCodeEdit.setHint("请输入图片验证码");
		mailPwdEdit.setText("");
		mailPwdEdit.setHint("请输入您的密码");

	}

	@Override
	public void showToast(String toastStr) {
		NotifyDialog dialog = new NotifyDialog(context);
		dialog.setNotifyText(toastStr);
		mFragmentHelper.showDialog(null, dialog);
	}

	/**
	 * Callback for a successful register-and-login, called from dispLoginSucess with the returned
	 * PersionCentre.
	 */
	public interface OnLoginListener {
		void onLoginSuccess(PersionCentre persionCentre);
	}
}
