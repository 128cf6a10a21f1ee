/*
 * Runs an Android screen that registers an account by e-mail. A captcha image is downloaded on a
 * background thread when the screen opens, when the image is tapped and after each reset. That
 * download also saves the server's JSESSIONID cookie in a static field on MainApplication. When
 * commit passes the local checks, another background thread posts the form with that cookie.
 * Worker threads report back through mHandler, which runs on the UI thread and drops every message
 * once finish has cleared mIsActivityAlive.
 */
package cn.solnemex.activity.my;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseActivity;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.ImageUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * @Goal 邮箱注册Activity
 */
public class EmailRegActivity extends BaseActivity {

	/**
	 * Message codes handled by mHandler; a success message also queues MSG_BACK_TO_PARENT after a
	 * delay.
	 */
	private static final int MSG_LOGIN_IN_SUCCESS = 100;
	private static final int MSG_GET_CAPTCHA_IMAGE = 101;
	private static final int MSG_LOGIN_IN_ERROR = 102;
	private static final int MSG_BACK_TO_PARENT = 103;
	
	// 控件
	private LinearLayout mProgressLinearLayout;
	private EditText mUserContactEditText;
	private EditText mPassEditText;
	private EditText mRePassEditText;
	private ImageView mCaptchaImageView;
	private EditText mCaptchaEditText;
	
	// 控件上的文本
	private String mUserContactEditTextString;
	/**
	 * These strings are captured from the fields by the check methods when commit is pressed, and
	 * the registration thread reads them instead of touching the EditTexts.
	 */
	private String mPassEditTextString;
	private String mRePassEditTextString;
	private String mCaptchaEditTextString;
	
	// 验证码图片字节集合
	private byte[] mCaptchaBytes;
	
	// 当前activity 是否alive
	private boolean mIsActivityAlive = true;
	
	// 当用户网络访问时的处理事件
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The handler is created with the activity, so this runs on the UI thread; once finish
			// has set the flag false, every queued message is ignored.
			if (mIsActivityAlive) {	
				if (msg.what == MSG_LOGIN_IN_ERROR) {
					// For both result codes, obj carries the text to toast, either a string
					// resource or the server's msg field.
					String errorMssageString = (String) msg.obj;
					handleLogInErrorMessage(errorMssageString);
				}
				
				else if (msg.what == MSG_GET_CAPTCHA_IMAGE) {
					handleCaptchaImage();
				}
				
				else if (msg.what == MSG_LOGIN_IN_SUCCESS) {
					String errorMssageString = (String) msg.obj;
					handleLogInSuccessMessage(errorMssageString);
				}
				
				else if ( msg.what == MSG_BACK_TO_PARENT) {
					handleBackToParentMessage();
				}
			}
		}
	};
	
	/**
	 * @Goal 当获取登陆错误的信息时，恢复界面并且弹出提示信息
	 */
	private void handleLogInErrorMessage(String errorMessage) {
		// resetView clears every input, hides the progress bar and starts a new captcha download,
		// so the next attempt gets a fresh image and session cookie.
		showMessageToUser(errorMessage);
		resetView();
	}
	
	/**
	 * @Goal 当登陆成功时，重置界面，并且200ms 后退出
	 * @param successMessage
	 */
	private void handleLogInSuccessMessage(String successMessage) {
		showMessageToUser(successMessage);
		resetView();
		// finish is called through the handler 200 ms later; if the user has already left, the
		// alive check drops it.
		mHandler.sendEmptyMessageDelayed(MSG_BACK_TO_PARENT, 200);
	}
	
	/**
	 * @Goal 返回到母Activity
	 */
	private void handleBackToParentMessage() {
		finish();
	}
	
	/**
	 * @Goal 处理验证码图片的下载事件
	 */
	private void handleCaptchaImage() {
		// mCaptchaBytes was written by the captcha thread just before it sent
		// MSG_GET_CAPTCHA_IMAGE.
		Drawable captchaDrawable = ImageUtil.byteToDrawable(mCaptchaBytes);
		mCaptchaImageView.setImageDrawable(captchaDrawable);
	}
	
	/**
	 * @Goal 重置界面，全部文本为空，并且重新getCaptcha
	 */
	private void resetView() {
		mUserContactEditText.setText("");
		mPassEditText.setText("");
		mRePassEditText.setText("");
		mCaptchaEditText.setText("");
		mProgressLinearLayout.setVisibility(View.GONE);
		getCaptchaImage();
	}
	
	/**
	 * @Goal 使用Toast 显示错误提示
	 * @param errType
	 */
	private void showMessageToUser(String errType) {
		DialogUtils.getInstance().showToast(this, errType);
	}
	
	/**
	 *  用户手动退出时操作
	 */
	@Override
	public void finish() {
		super.finish();
		// Plays the slide-out animation whichever way the screen is closed: the back button, the
		// delayed success exit or a system finish.
		overridePendingTransition(R.anim.task_slide_in_left,
				R.anim.task_slide_out_right);
		// From here on, handler messages and the posted captcha error toast are skipped.
		mIsActivityAlive = false;
	}
	
	/**
	 * 完全退出时，释放或置预置值
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the three text fields and their captured strings are released; the captcha views
		// and bytes are left as they are.
		mUserContactEditText = null;
		mUserContactEditTextString = null;
		mPassEditText = null;
		mPassEditTextString = null;
		mRePassEditText = null;
		mRePassEditTextString = null;
	}

	/**
	 * 起始回调函数
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_email_reg);

		// Initalize Resource
		initView();
		// The first captcha download also stores the JSESSIONID that the registration request
		// sends.
		getCaptchaImage();
	}
	
	/**
	 * @Goal 取得验证码图片
	 */
	private void getCaptchaImage() {
		// Each call starts its own thread, so repeated taps can run several downloads at once, and
		// the last one to finish sets both the image and the session id.
		Thread thread = new Thread(new CaptchaRunnable());
		thread.start();
	}
	
	/**
	 * @Goal 初始化控件
	 */
	private void initView() {
		// 标题栏的控件
		Button headBackButton = (Button) findViewById(R.id.btnBack);
		headBackButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});
		final TextView headTextView = (TextView) findViewById(R.id.tvTitle);
		headTextView.setText(R.string.email_reg_title);
		
		mProgressLinearLayout = (LinearLayout) findViewById(R.id.progress_container_linear_layout);
		mUserContactEditText = (EditText) findViewById(R.id.email_edit_text);
		mPassEditText = (EditText) findViewById(R.id.email_password_edit_text);
		mRePassEditText = (EditText) findViewById(R.id.email_password_confirm_edit_text);
		mCaptchaImageView = (ImageView) findViewById(R.id.captcha_image_view);
		mCaptchaImageView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getCaptchaImage();
			}
		});
		mCaptchaEditText = (EditText) findViewById(R.id.captcha_edit_text);
	
		// commit 按钮
		Button commitButton = (Button) findViewById(R.id.commit_button);
		commitButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				// Short-circuit order: user name, then passwords, then captcha. Only the first
				// failing field shakes, and later fields' text is not captured for that press.
				if (checkUserName() && checkPsw() && checkCaptcha()) {
					// 显示进度条
					mProgressLinearLayout.setVisibility(View.VISIBLE);
					// The progress bar stays visible until resetView hides it after a result
					// message.
					Thread logInByEmailRunnable = new Thread(new RegisterByEmailRunnable());
					logInByEmailRunnable.start();
				}
			}
		});
	}
	
	/**
	 *  邮箱注册的Runnable
	 * 
	 */
	private class RegisterByEmailRunnable implements Runnable {

		@Override
		public void run() {
			try {
				// sendHttpMessageOfMail catches its own exceptions, so only an IOException
				// escaping from before its try block reaches here.
				sendHttpMessageOfMail();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @Goal 邮箱注册，请求时携带MainApplication 中保存的cookie JSESSIONID
	 * @throws IOException 
	 */
	private void sendHttpMessageOfMail() throws IOException {
		MainApplication ma = (MainApplication) getApplication();
		// The endpoint comes from the application's path map under the key newreg_url.
		String newRegUrl = ma.getPaths().get("newreg_url");
		String referer = "http://reg-client.example";
				
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		// Values are the strings captured by the check methods on the UI thread before this thread
		// started.
		form.add(new BasicNameValuePair("mailAdd", mUserContactEditTextString));
		form.add(new BasicNameValuePair("passWd", mPassEditTextString));
		form.add(new BasicNameValuePair("verificationCode", mCaptchaEditTextString));
		form.add(new BasicNameValuePair("addons", referer));
		
		HttpPost request = new HttpPost(newRegUrl);

		try {
			// The form body is URL-encoded as UTF-8.
			request.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
			request.addHeader("Referer", URLEncoder.encode(referer, "UTF-8"));
			request.addHeader("User-Agent", URLEncoder.encode("EXAMPLE_APP_CLIENT_MOBILE", "UTF-8"));

			// The session cookie is added by hand from the static value saved by the captcha
			// download, because this request uses a new client with an empty cookie store.
			request.addHeader("Cookie", "JSESSIONID=" + MainApplication.JSESSIONID);
			
			DefaultHttpClient httpClient = new DefaultHttpClient();
			// A null ProxySelector makes the planner use the JVM default ProxySelector for
			// routing.
			httpClient.setRoutePlanner(new SystemDefaultRoutePlanner(null));
			HttpResponse response = httpClient.execute(request);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String json = EntityUtils.toString(response.getEntity());
				// 回调
				JSONObject jsonObject = new JSONObject(json);
				// The JSON reply decides the outcome. errtype "0" is success, any other errtype
				// shows the server's msg, and a reply with no errtype shows system_error. For
				// example, {"errtype":"1","msg":"taken"} toasts taken and resets the form.
				if (jsonObject.has("errtype")) {
					String errType = jsonObject.getString("errtype");
					if ("0".equals(errType)) {
						Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_SUCCESS);
						msg.obj = getResources().getString(R.string.success);
						mHandler.sendMessage(msg);
					} else {
						Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
						msg.obj = jsonObject.get("msg");
						mHandler.sendMessage(msg);
					}
				} else {
					Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
					msg.obj = getResources().getString(R.string.system_error);
					mHandler.sendMessage(msg);
				}
			} else {
				// Any status other than 200 is reported as system_error.
				Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
				msg.obj = getResources().getString(R.string.system_error);
				mHandler.sendMessage(msg);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @Goal 获取验证码图片，并保存cookie JSESSIONID 到MainApplication 中
	 */
	private void sendCaptchaHttpMessage() {
		MainApplication ma = (MainApplication) getApplication();
		String verifyCodeUrl = ma.getPaths().get("verifycode_url");
		String referer = "http://reg-client.example";
		String timestamp = String.valueOf(System.currentTimeMillis());
		
		// The r parameter carries the current time in milliseconds, so each captcha request URL
		// differs from the last.
		String url = verifyCodeUrl + "?r=" + timestamp;
		HttpGet request = new HttpGet(url);

		try {
			request.addHeader("Referer", URLEncoder.encode(referer, "UTF-8"));
			request.addHeader("User-Agent", URLEncoder.encode("EXAMPLE_APP_CLIENT_MOBILE", "UTF-8"));
			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.setRoutePlanner(new SystemDefaultRoutePlanner(null));
			HttpResponse response = httpClient.execute(request);

			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// The client is new for this request, so its cookie store holds only cookies set
				// by this response; the first JSESSIONID found is saved.
				List<Cookie> cookies = httpClient.getCookieStore().getCookies();
				for (Cookie cookie : cookies) {
					if ("JSESSIONID".equals(cookie.getName())) {
						MainApplication.JSESSIONID = cookie.getValue();
						break;
					}
				}
		
				HttpEntity entity = response.getEntity();
				// The body is the raw image bytes; they are stored before the message is sent so
				// the handler can decode them.
				mCaptchaBytes = EntityUtils.toByteArray(entity);
				mHandler.sendEmptyMessage(MSG_GET_CAPTCHA_IMAGE);
			} else {
				final String errorMessage = getResources().getString(R.string.system_error);
				// A posted Runnable bypasses handleMessage, so it checks the alive flag itself
				// before toasting.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (mIsActivityAlive) {
							showMessageToUser(errorMessage);
						}
					}
				});
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *  获取验证码图片的runable，并保存该图片的字节集合
	 *
	 */
	private class CaptchaRunnable implements Runnable {
		
		@Override
		public void run() {
			sendCaptchaHttpMessage();
		}
	}
	
	/**
	 * @goal 抖动控件以提示用户
	 * @param view
	 */
	private void shakeViewToNotifyUser(View view) {
		// Moves the view 0 to 15 pixels along x; CycleInterpolator(3) makes that three
		// back-and-forth swings within 300 ms.
		Animation shake = new TranslateAnimation(0, 15, 0, 0);
		shake.setInterpolator(new CycleInterpolator(3));
		shake.setDuration(300);
		view.startAnimation(shake);
	}
	
	/**
	 * @Goal 验证密码是否不为空，且两次输入的密码一致
	 * @return
	 */
	private boolean checkPsw() {
		mPassEditTextString = mPassEditText.getText().toString();

		// getText().toString() yields an empty string for a blank field, which fails this check.
		if (mPassEditTextString == null || "".equals(mPassEditTextString)) {
			shakeViewToNotifyUser(mPassEditText);
			return false;
		}

		mRePassEditTextString = mRePassEditText.getText().toString();

		if (mRePassEditTextString == null || "".equals(mRePassEditTextString)) {
			shakeViewToNotifyUser(mRePassEditText);
			return false;
		}

		// The comparison is exact, with no trimming, so "abc " against "abc" fails and the confirm
		// field shakes.
		if (!mRePassEditTextString.equals(mPassEditTextString)) {
			shakeViewToNotifyUser(mRePassEditText);
			return false;
		}
	
		return true;
	}
	
	/**
	 * @Goal 验证验证码是否为空
	 * @return
	 */
	private boolean checkCaptcha() {
		mCaptchaEditTextString = mCaptchaEditText.getText().toString();
	
		// Only emptiness is checked here; the server judges whether the code is correct.
		if (mCaptchaEditTextString == null || "".equals(mCaptchaEditTextString)) {
			shakeViewToNotifyUser(mCaptchaEditText);
			return false;
		}
		
		return true;
	}
	
	/**
	 * @Goal 验证用户名是否为空
	 * @return
	 */
	private boolean checkUserName() {
		mUserContactEditTextString = mUserContactEditText.getText().toString();

		// The address is only checked for being non-empty; its format is left to the server.
		if (mUserContactEditTextString == null
				|| "".equals(mUserContactEditTextString)) {
			shakeViewToNotifyUser(mUserContactEditText);
			return false;
		}
		
		return true;
	}
}
