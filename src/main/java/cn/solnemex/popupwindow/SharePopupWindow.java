/*
 * Lets the user edit a prefilled share text and post it to Sina Weibo, Tencent Weibo and QQ space,
 * with one checkbox per service. The constructor applies the stored language, inflates the layout,
 * then runs initView, initAction and initData in that order. initAction ticks each checkbox from
 * the stored login state and registers listeners, and a text watcher keeps the mContent field in
 * step with the edit box. On send, each ticked service is posted on its own background thread, and
 * results come back through three Handlers that show toasts and, on success, record a tracking
 * event.
 */
package cn.solnemex.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.solnemex.R;
import cn.solnemex.logs.Logs;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.StringTools;
import cn.solnemex.weibo.QQZone;
import cn.solnemex.weibo.QQZoneAuthorActivity;
import cn.solnemex.weibo.SinaWeibo;
import cn.solnemex.weibo.SinaWeiboAPI;
import cn.solnemex.weibo.TencentWeibo;

import com.alnonia.mobiledissector.MobileAppTracker;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 分享对话框
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, RequestListener {

	private EditText mEditText;
	private Button mSendButton;
	private CheckBox cbSina;
	private CheckBox cbTengxun;
	private Oauth2AccessToken mAccessToken;
	private CheckBox cbKongjian;
	private Context context;
	private View mView;
	private String filePath;
	private String title;
	private String mContent;
	private String picUrl;// 直播频道图片url
	private String playUrl;// 直播频道url
	/**
	 * Per-send flags, set from the checkboxes in sendWeiBo and cleared at its end, so each press
	 * starts from false.
	 */
	private Boolean isSendtoSina = false;
	private Boolean isSendtoTx = false;
	private Boolean isSendtoKj = false;
	private String mYijiTitle;
	private boolean isLive = false;
	private String videoString;

	public String getmYijiTitle() {
		return mYijiTitle;
	}

	public void setmYijiTitle(String mYijiTitle) {
		this.mYijiTitle = mYijiTitle;
	}

	/**
	 * The Handler fields are initialised before this body runs, so they bind to the looper of the
	 * thread that constructs the window, and their toasts run on that thread.
	 */
	public SharePopupWindow(Context context, String title, String picUrl,
			String playUrl, boolean isLive, String videoString) {

		super(context);
		// 初始化语言环境
		SharedPreferences settings = context.getSharedPreferences(
				"setting_on_off", 0);
		String tag = settings.getString("locale_on_off", "");
		// An absent key yields "" and selects Simplified Chinese. This runs before inflation, so
		// the layout's strings resolve in the chosen language.
		if (tag.equals("1")) { // 英文
			Resources resources = context.getResources();// 获得res资源对象
			Configuration config = resources.getConfiguration();// 获得设置对象
			config.locale = Locale.ENGLISH;
			DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
			resources.updateConfiguration(config, dm);
		} else { // 0表示中文, 或者其它...
			Resources resources = context.getResources();// 获得res资源对象
			Configuration config = resources.getConfiguration();// 获得设置对象
			config.locale = Locale.SIMPLIFIED_CHINESE;
			DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
			resources.updateConfiguration(config, dm);
		}
		this.videoString = videoString;
		this.isLive = isLive;
		this.picUrl = picUrl;
		this.title = title;
		this.playUrl = playUrl;
		this.context = context;
		mView = LayoutInflater.from(context).inflate(
				R.layout.share_dialog_layout, null);
		setContentView(mView);
		setFocusable(true);
		setOutsideTouchable(false);
		setAnimationStyle(R.style.popupAnimationAlpha);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});
		// initView finds the views the other two use, and initAction attaches the text watcher
		// before initData calls setText, so the watcher fires and copies the initial text into the
		// mContent field.
		initView();
		initAction();
		initData();
	}

	private void initData() {
		// 只填入输入框，由文本监听同步到成员变量
		String mContent;
		// Live content with a non-null videoString appends the video text after the title; every
		// other case uses only the title, and all cases end with the share_content_watch string.
		if (isLive) {
			if (videoString != null) {
				mContent = context.getString(R.string.share_content_hit)
						+ title + videoString;
			} else {
				mContent = context.getString(R.string.share_content_hit)
						+ title;
			}

		} else {
			mContent = context.getString(R.string.share_content_hit) + title;
		}
		mContent += context.getString(R.string.share_content_watch);
		mEditText.setText(mContent);

	}
	private int WEIBO_MAX_LENGTH = 140;

	public void initAction() {

		mEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String mText = mEditText.getText().toString();
				int len = mText.length();

				// At exactly 140 characters the send button stays enabled; at 141 it is disabled,
				// and it is re-enabled once the text drops back to 140 or fewer.
				if (len <= WEIBO_MAX_LENGTH) {
					len = WEIBO_MAX_LENGTH - len;
					if (!mSendButton.isEnabled()) {
						mSendButton.setEnabled(true);
					}
				} else {
					len = len - WEIBO_MAX_LENGTH;
					if (mSendButton.isEnabled()) {
						mSendButton.setEnabled(false);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on every edit, including the setText from initData, so mContent matches the
				// box until sendWeiBo appends the play link.
				mContent = mEditText.getText().toString();
				Logs.e("jsx==mContent==", mContent + "");

			}
		});

		// readAuthor loads the stored login before isValid is checked, so the checkbox reflects a
		// saved session.
		SinaWeibo.getInstance().readAuthor(context);

		// 判断是否已经登陆新浪微博
		if (!SinaWeibo.isValid()) {
			cbSina.setChecked(false);
		} else {
			cbSina.setChecked(true);
			// The token is built here when Sina is valid; otherwise sendSinaWeibo builds it.
			mAccessToken = new Oauth2AccessToken();
			mAccessToken.setToken(SinaWeibo.access_token);
			mAccessToken.setExpiresTime(SinaWeibo.expires_in);
		}

		QQZone.getInstance().readAuthor(context);

		// 判断是否已经登陆QQ空间
		if (!QQZone.isValid()) {
			cbKongjian.setChecked(false);
		} else {
			cbKongjian.setChecked(true);
		}

		TencentWeibo.readAuthor(context);

		// 判断是否已经登陆腾讯微博
		if (!TencentWeibo.isValid()) {
			cbTengxun.setChecked(false);
		} else {
			cbTengxun.setChecked(true);
		}

		// Checked-change listeners are attached only after the initial setChecked calls, so
		// pre-ticking boxes from saved logins does not start a login flow.
		mSendButton.setOnClickListener(this);

		cbKongjian.setOnCheckedChangeListener(this);

		cbSina.setOnCheckedChangeListener(this);

		cbTengxun.setOnCheckedChangeListener(this);

	}

	private void initView() {
		mEditText = (EditText) mView.findViewById(R.id.share_edit_text);
		cbSina = (CheckBox) mView.findViewById(R.id.sina_blog_check_box);
		cbTengxun = (CheckBox) mView.findViewById(R.id.tencent_blog_check_box);
		cbKongjian = (CheckBox) mView.findViewById(R.id.qq_space_check_box);
		mSendButton = (Button) mView.findViewById(R.id.email_reg_button);
		Button cancelButton = (Button) mView
				.findViewById(R.id.share_cancel_button);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == mSendButton.getId()) {
			sendWeiBo();
		}
	}

	private void sendWeiBo() {

		mContent = mEditText.getText().toString();
		// A non-empty playUrl is appended after "猛戳：", and this extended mContent is the text each
		// posting thread reads.
		if (playUrl != null && !"".equals(playUrl)) {
			mContent += "猛戳：" + playUrl;
		}

		if (cbSina.isChecked()) {
			isSendtoSina = true;
		}
		if (cbKongjian.isChecked()) {
			isSendtoKj = true;
		}
		if (cbTengxun.isChecked()) {
			isSendtoTx = true;
		}

		// With no box ticked nothing is sent and the window stays open with a prompt toast;
		// otherwise a sending toast is shown and the window is dismissed right after the threads
		// start, without waiting for results.
		if (isSendtoKj || isSendtoSina || isSendtoTx) {
			DialogUtils.getInstance().showToast(context, "发送中....");

			final String mTitle = "直播_" + this.title;
			// 发送新浪微博
			if (isSendtoSina) {
				new Thread() {
					@Override
					public void run() {

						sendSinaWeibo();
					}
				}.start();
			}
			if (isSendtoKj) {
				new Thread() {
					@Override
					public void run() {
						Boolean aBoolean = QQZone.getInstance().sendWeibo(
								context, title, mContent, picUrl, playUrl);
						if (aBoolean) {
							// Posts 1 for success or 0 for failure to qqZoneHandler after 3
							// seconds; the Tencent Weibo thread below does the same with a 5
							// second delay.
							qqZoneHandler.sendEmptyMessageDelayed(1, 3000);
						} else {
							qqZoneHandler.sendEmptyMessageDelayed(0, 3000);
						}
					}
				}.start();
			}

			if (isSendtoTx) {
				new Thread() {
					@Override
					public void run() {

						Boolean aBoolean = TencentWeibo.getInstance()
								.sendWeibo(context, mContent, picUrl, playUrl);
						if (aBoolean) {// 成功的情况下
							tencentHandler.sendEmptyMessageDelayed(1, 5000);
						} else {
							tencentHandler.sendEmptyMessageDelayed(0, 5000);
						}

					}
				}.start();
			}
			dismiss();
		} else {
			DialogUtils.getInstance().showToast(context, "请选择");
		}
		// Reset whether or not anything was sent, so unticking a box before the next send takes
		// effect.
		isSendtoSina = false;
		isSendtoKj = false;
		isSendtoTx = false;

	}

	/**
	 * 发送新浪微博
	 */
	protected void sendSinaWeibo() {
		// Builds the token from the stored SinaWeibo values when initAction did not, which happens
		// if Sina was not logged in when the window opened.
		if (mAccessToken == null) {
			mAccessToken = new Oauth2AccessToken();
			mAccessToken.setToken(SinaWeibo.access_token);
			mAccessToken.setExpiresTime(SinaWeibo.expires_in);
		}
		// With an empty filePath only text is posted through update; otherwise the file at
		// filePath is uploaded with the text. Both report back through this class's
		// RequestListener methods.
		if (StringTools.isEmpty(filePath)) {
			SinaWeiboAPI api = new SinaWeiboAPI(mAccessToken);
			api.update(mContent, null, null, this);

		} else {
			SinaWeiboAPI api = new SinaWeiboAPI(mAccessToken);
			api.upload(mContent, filePath, null, null, this);
		}
	}

	/**
	 * Unticking a box does nothing. The setChecked(false) calls below re-enter this listener with
	 * isChecked false, so they cause no loop. The login calls cast the context to Activity, so the
	 * window must be created with an Activity context.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int viewId = buttonView.getId();
		if (viewId == R.id.tencent_blog_check_box) {// 腾讯微博
			if (isChecked && !TencentWeibo.isValid()) {
				cbTengxun.setChecked(false);
				TencentWeibo.getInstance().login((Activity) context);
			}
		} else if (viewId == R.id.sina_blog_check_box) {// 新浪微博
			if (isChecked && !SinaWeibo.isValid()) {
				cbSina.setChecked(false);
				SinaWeibo.getInstance().login((Activity) context);
			}

		} else if (viewId == R.id.qq_space_check_box && isChecked && !QQZone.isValid()) {// QQ空间

			// This branch runs when the box is ticked without a valid login; it unticks the box and
			// shares to QQ space at once. Tracking uses videoString as the category for live
			// content, otherwise title.
			cbKongjian.setChecked(false);
			if (isLive) {
				MobileAppTracker.trackEvent(videoString , "分享_qq空间", "直播_" + title, 0, context);
			}else {
				MobileAppTracker.trackEvent(title, "分享_qq空间", mYijiTitle + "_" +videoString, 0, context);
            }

			// With a null playUrl the summary omits the link and targetUrl falls back to a fixed
			// site address.
			final Tencent mTencent = Tencent.createInstance(
					QQZoneAuthorActivity.APP_ID, context.getApplicationContext());
			final Bundle params = new Bundle();
			params.putInt("req_type", 1);
			params.putString("title", title);
			if (playUrl != null) {
				params.putString("summary", mContent
						+ ",邀请您一同观看!" + playUrl);

				params.putString("targetUrl", playUrl);
			} else {
				params.putString("summary", mContent
						+ ",邀请您一同观看!");

				params.putString("targetUrl", "http://www.cntv.cn");
			}
			final ArrayList<String> imageUrls = new ArrayList<String>();
			// The loop runs once, so the list holds a single picUrl entry.
			for (int i = 0; i < 1; i++) {
				imageUrls.add(picUrl);
			}
			params.putStringArrayList("imageUrl", imageUrls);

			new Thread(new Runnable() {
				@Override
				public void run() {
					mTencent.shareToQzone((Activity) context, params,
							new IUiListener() {
								@Override
								public void onCancel() {
								}

								@Override
								public void onError(UiError e) {
									// A new Message has what 0, so an error shows the failure
									// toast; qqZoneHandler switches on what only, not on obj.
									Message msg = new Message();
									msg.obj = "" + e.errorMessage;
									qqZoneHandler.sendMessage(msg);
								}

								@Override
								public void onComplete(Object response) {
									// what 1 selects the success toast; onCancel posts nothing, so
									// a cancelled share shows no result.
									Message msg = new Message();
									msg.what = 1;
									String str = context.getResources()
											.getString(
													R.string.share_qqzone_success);
									msg.obj = str;
									qqZoneHandler.sendMessage(msg);
								}
							});
				}
			}).start();
		}
	}

	/**
	 * Maps what 0 to the QQ space failure toast and 1 to the success toast; other codes are
	 * ignored.
	 */
	private Handler qqZoneHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				DialogUtils.getInstance().showToast(context,
						R.string.share_qqzone_failed);
				break;
			case 1:
				DialogUtils.getInstance().showToast(context,
						R.string.share_qqzone_success);
				break;

			default:
				break;
			}
		}
	};

	/**
	 * On success, also logs a tracking event whose category is videoString for live content and
	 * title otherwise; sinaHandler below follows the same pattern.
	 */
	private Handler tencentHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				DialogUtils.getInstance().showToast(context,
						R.string.share_tencent_failed);
				break;
			case 1:
				DialogUtils.getInstance().showToast(context,
						R.string.share_tencent_success);

				if (isLive) {
					MobileAppTracker.trackEvent(videoString, "分享_腾讯微博", "直播_" + title, 0, context);
				}else {
					MobileAppTracker.trackEvent(title, "分享_腾讯微博", mYijiTitle + "_" +videoString, 0, context);
                }

				break;
			}

		}
	};
	private Handler sinaHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				DialogUtils.getInstance().showToast(context,
						R.string.share_sina_failed);
				break;
			case 1:
				DialogUtils.getInstance().showToast(context,
						R.string.share_sina_success);

				if (isLive) {
					MobileAppTracker.trackEvent(videoString, "分享_新浪", "直播_" + title, 0, context);
				}else {
					MobileAppTracker.trackEvent(title, "分享_新浪", mYijiTitle + "_" +videoString, 0, context);
                }

				break;
			// 2222 is an internal code sent by onError for HTTP status 400, shown as the
			// duplicate-content toast.
			case 2222:
				// 重复内容
				DialogUtils.getInstance().showToast(context,
						R.string.share_sina_chongfu);

				break;
			}

		}
	};

	@Override
	public void onComplete(String arg0) {
		sinaHandler.sendEmptyMessage(1);

	}

	@Override
	public void onError(WeiboException e) {

		// Any other WeiboException, and any IOException below, maps to the generic failure code 0.
		if (e.getStatusCode() == 400) {

			sinaHandler.sendEmptyMessage(2222);
		} else {
			sinaHandler.sendEmptyMessage(0);
		}

	}

	@Override
	public void onIOException(IOException arg0) {
		sinaHandler.sendEmptyMessage(0);
	}

}
