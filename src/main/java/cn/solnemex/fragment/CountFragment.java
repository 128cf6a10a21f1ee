/*
 * Shows the account screen, which switches between a username/password login form and a logged-in
 * view with the stored nickname, plus checkboxes that bind or unbind three social accounts. A
 * login click checks the inputs and network state and starts a worker thread that posts the form.
 * On success that thread keeps the session cookies and the user sequence id and signals the
 * handler, which starts a second thread to fetch the nickname. Results come back to the main
 * thread only through mHandler's message codes, where the views change and the nickname is saved
 * to the "user_info" preferences. mIsFlagChecked lets the checkbox listeners tell a user's tap
 * from a state set in code.
 */
package cn.solnemex.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.main.ShowMoreFragmentCallback;
import cn.solnemex.constants.Constants;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.StringTools;
import cn.solnemex.weibo.QQZone;
import cn.solnemex.weibo.SinaWeibo;
import cn.solnemex.weibo.TencentWeibo;

import com.alnonia.mobiledissector.MobileAppTracker;
import cn.solnemex.utils.LemonAnimationUtils;
import cn.solnemex.utils.LemonAnimationUtils.DoingAnimationListener;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overlay fragment that reports its own closing and navigation requests back to the host activity
 * through two callback interfaces.
 */
public class CountFragment extends BaseFragment {
	
	/**
	 * Message codes handled by mHandler; worker threads send them so that UI work runs on the
	 * handler's thread.
	 */
	private static final int MSG_LOGIN_IN_SUCCESS = 400;
	private static final int MSG_LOGIN_IN_ERROR = 401;
	private static final int MSG_LGOIN_IN_GET_NICKNAME = 402;
	private static final int MSG_CLICKABLE_DELAY = 403;
	
	/**
	 * Milliseconds the login button stays locked after a click before MSG_CLICKABLE_DELAY unlocks
	 * it.
	 */
	private static final long CLICK_DELAY_TIME = 2000;
	private FragmentAboveCloseCallback mFragmentAboveCloseCallback;
	
	private ShowMoreFragmentCallback mShowMoreFragmentCallback;
	private EditText mUserLoginNameEditText;
	private EditText mUserLoginPassEditText;
	private String mUserNameString;
	private String mPassWordString;
	private LinearLayout mProgressLinearLayout;
	
	/**
	 * Cleared when a login starts and set again by the delayed MSG_CLICKABLE_DELAY, so clicks
	 * within 2000 ms of a login start are ignored.
	 */
	private boolean mIsClickable = Boolean.TRUE;
	
	private LinearLayout mLoginInlayout;
	private LinearLayout mLoginOutlayout;
	private TextView mUserNickNameTextView;
	
	private String mNickName;
	
	//get user id and seq id
	private String mUserId;
	private String mUserSeqId;
	
	/**
	 * While false, mHandler drops every message, so results that arrive after detach touch no
	 * views.
	 */
	private boolean mIsActivityLive = Boolean.TRUE;
	/*
	 * Share view
	 */
	private CheckBox mSinaCheckBox;
	private CheckBox mTencentCheckBox;
	private CheckBox mQQCheckBox;
	
	/**
	 * False while checkbox states are set from code, so the listeners neither log in nor open the
	 * unbind dialog for those changes.
	 */
	private boolean mIsFlagChecked = Boolean.FALSE; 
	
	@Override
	public void onAttach(Activity activity){
		super.onAttach(activity);
		// The host activity must implement both callback interfaces, or these casts throw
		// ClassCastException on attach.
		mFragmentAboveCloseCallback = (FragmentAboveCloseCallback) activity;
		
		mShowMoreFragmentCallback = (ShowMoreFragmentCallback) activity;
	}
	
	@Override
	public void onDetach(){
		// Setting this false also drops any pending unlock message, so the click lock is reset
		// here directly or the button would stay locked after the next attach.
		mIsActivityLive = Boolean.FALSE;
		mIsClickable = Boolean.TRUE;
		super.onDetach();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.count_fragment_layout, container, false);
		// Returning true consumes every touch on the root, so touches do not pass through to views
		// behind this overlay.
		rootView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return Boolean.TRUE;
			}
		});
		initView(rootView);
		initData();
		
		return rootView;
	}

	private void initView(View rootView) {
		// The application object supplies the network mode and the URL paths used by both request
		// methods.
		application = (MainApplication) getActivity().getApplication();
		Button closeImageButton = (Button) rootView.findViewById(R.id.close_image_button);
		closeImageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks the host to close this overlay, identifying it by the key "count".
				mFragmentAboveCloseCallback.onAboveFragmentClose("count");
			}
		});
		
		mLoginInlayout = (LinearLayout) rootView.findViewById(R.id.login_in_linear_layout);
		
		mUserLoginNameEditText = (EditText) rootView.findViewById(R.id.user_name_edit_text);
		mUserLoginPassEditText = (EditText) rootView.findViewById(R.id.password_edit_text);
		
		//CNTV View
		Button loginInButton = (Button) rootView.findViewById(R.id.login_button);
		loginInButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(checkUserName()){
					if(checkUserPaasword()){
						// Validation runs first: an empty field shakes and stops here, and with no
						// network a toast is shown and no request starts.
						if(application.getNetworkMode() == Constants.NETWORK_NONE){
							DialogUtils.getInstance().showToast(getActivity(), R.string.dialog_network_msg);
						}else{
							// Lock, schedule the unlock, show progress, then start the request
							// thread; all of this runs only when no login began in the last 2000
							// ms.
							if(mIsClickable){
								MobileAppTracker.trackEvent("登录","", "帐号管理", 0, getActivity());
								mIsClickable = false;
								mHandler.sendEmptyMessageDelayed(MSG_CLICKABLE_DELAY, CLICK_DELAY_TIME);
								mProgressLinearLayout.setVisibility(View.VISIBLE);
								Thread loginThread = new Thread(new LoginHandler());
								loginThread.start();
							}
						}
					}
				}
			}
		});
		
		LinearLayout emailRegisterLinearLayout = (LinearLayout) rootView.findViewById(R.id.email_register_linear_layout);
		emailRegisterLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Navigation to the email registration screen waits until the click animation
				// ends.
				LemonAnimationUtils.doingClickAnimation(v, new DoingAnimationListener() {
					@Override
					public void onDoingAnimationEnd() {
						mShowMoreFragmentCallback.onShowMoreFragmentCallback("email");
						MobileAppTracker.trackEvent("CNTV通行证","邮箱注册", "账号管理", 0, getActivity());
					}
				});
			}
		});
		
		LinearLayout messageRegisterLinearLayout = (LinearLayout) rootView.findViewById(R.id.message_register_linear_layout);
		// The message registration entry stays hidden and gets no click listener.
		messageRegisterLinearLayout.setVisibility(View.GONE);
		
		LinearLayout phoneRegisterLinearLayout = (LinearLayout) rootView.findViewById(R.id.phone_register_linear_layout);
		phoneRegisterLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LemonAnimationUtils.doingClickAnimation(v, new DoingAnimationListener() {
					@Override
					public void onDoingAnimationEnd() {
						mShowMoreFragmentCallback.onShowMoreFragmentCallback("phone");
						MobileAppTracker.trackEvent("CNTV通行证","手机号注册", "账号管理", 0, getActivity());
					}
				});
			}
		});
		
		mLoginOutlayout = (LinearLayout) rootView.findViewById(R.id.login_out_linear_layout);
		mUserNickNameTextView = (TextView) rootView.findViewById(R.id.user_login_in_name);
		Button loginOutButton = (Button) rootView.findViewById(R.id.login_out_button);
		loginOutButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logging out is local only: the form is shown again with its fields cleared, and
				// no request is sent.
				mLoginInlayout.setVisibility(View.VISIBLE);
				mUserLoginNameEditText.setText("");
				mUserLoginPassEditText.setText("");
				mLoginOutlayout.setVisibility(View.GONE);
				SharedPreferences sp = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
				// An empty nickname is what initLoginOrLogoutView reads as "not logged in".
				sp.edit().putString("nicknm", "").commit();
			}
		});
		
		mProgressLinearLayout = (LinearLayout) rootView.findViewById(R.id.progress_container_linear_layout);
		
		
		
		mSinaCheckBox = (CheckBox) rootView.findViewById(R.id.sina_check_box);
		mSinaCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
	        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	        	// Checking starts that service's login; unchecking asks for confirmation before
	        	// unbinding.
	        	if(mIsFlagChecked){
	        		if (isChecked) {
	    				MobileAppTracker.trackEvent("社交账号绑定", "新浪微博", "帐号管理", 0, getActivity());
	    				SinaWeibo.getInstance().login(CountFragment.this.getActivity());
	        		} else {
	        			setDialog(SINA_INDEX);
	        		}
	        	}
	        }
	    });
		
		mTencentCheckBox = (CheckBox) rootView.findViewById(R.id.tencent_check_box);
		mTencentCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(mIsFlagChecked){
					if (isChecked) {
						TencentWeibo.getInstance().login(CountFragment.this.getActivity());
						MobileAppTracker.trackEvent("社交账号绑定", "腾讯微博", "帐号管理", 0, getActivity());
					} else {
						setDialog(TENCENT_INDEX);
					}
				}
			}
		});
		
		mQQCheckBox = (CheckBox) rootView.findViewById(R.id.qq_check_box);
		mQQCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(mIsFlagChecked){
					if (isChecked) {
						MobileAppTracker.trackEvent("qq空间","帐号绑定", "个人帐号", 0, getActivity());
						QQZone.getInstance().login(CountFragment.this.getActivity());
					} else {
						setDialog(QQ_INDEX);
					}
				}
			}
		});
		
		
		// Runs after all views are found, because it may swap the login and logout layouts.
		initLoginOrLogoutView();
	}
	
	
	
	
	/**
	 * A stored nickname that is not empty means a previous login succeeded, so the logged-in view
	 * is shown at once; otherwise the login form from the layout stays visible.
	 */
	private void initLoginOrLogoutView() {
		/*
		 * Detected if the user got login in
		 */
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
		mNickName = sharedPreferences.getString("nicknm", "");
		if(!StringTools.isEmpty(mNickName)){
			mLoginInlayout.setVisibility(View.GONE);
			mLoginOutlayout.setVisibility(View.VISIBLE);
			mUserNickNameTextView.setText(mNickName);
		}
	}

	private void initData() {
	}
	
	@Override
    public void onResume() {
    	super.onResume();
    	
    	// The flag is cleared before the three setChecked calls below so their listener callbacks
    	// do nothing, and set again once all three boxes match the saved authorizations.
    	mIsActivityLive = Boolean.TRUE;
    	mIsFlagChecked = Boolean.FALSE;
    	
    	
    	SinaWeibo.getInstance().readAuthor(getActivity());
    	if(SinaWeibo.isValid()){
    		mSinaCheckBox.setChecked(Boolean.TRUE);
    	}else{
    		mSinaCheckBox.setChecked(Boolean.FALSE);
    	}
    	
    	
    	TencentWeibo.getInstance().readAuthor(getActivity());
    	if(TencentWeibo.isValid()){
    		mTencentCheckBox.setChecked(Boolean.TRUE);
    	}else{
    		mTencentCheckBox.setChecked(Boolean.FALSE);
    	}
    	
    	QQZone.getInstance().readAuthor(getActivity());
    	if(QQZone.isValid()){
    		mQQCheckBox.setChecked(Boolean.TRUE);
    	}else{
    		mQQCheckBox.setChecked(Boolean.FALSE);
    	}
    	mIsFlagChecked = Boolean.TRUE;
    }
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	   // The result code picks the service: 300 saves a Sina token and expiry, 100 and 200 also
	   // carry an openid for TencentWeibo and QQZone. Any other code saves nothing.
	   if (300 == resultCode) {
	       String token = data.getExtras().getString("access_token");
	       String expires_in = data.getExtras().getString("expires_in");
	       SinaWeibo.saveAuthor(token, expires_in, getActivity());
	   } else if(100 == resultCode){
	       String token = data.getExtras().getString("access_token");
	       String expires_in = data.getExtras().getString("expires_in");
	       String openid = data.getExtras().getString("openid");
	       TencentWeibo.saveAuthor(token, expires_in,openid, getActivity());
	   }else if(200 == resultCode){
	       String token = data.getExtras().getString("access_token");
	       String expires_in = data.getExtras().getString("expires_in");
	       String openid = data.getExtras().getString("openid");
	       QQZone.saveAuthor(token, expires_in,openid, getActivity());
	   }
	   super.onActivityResult(requestCode, resultCode, data);
	}
	
	private static final int SINA_INDEX = 1;
	private static final int TENCENT_INDEX = 2;
	private static final int QQ_INDEX = 3;
	/**
	 * Confirms unbinding of the service given by index. OK logs that service out and leaves its
	 * box unchecked, while cancel puts the checkmark back.
	 */
	private void setDialog(final int index){
		String tmpsString = null;
		switch (index) {
			case SINA_INDEX:
				tmpsString = getResources().getString(R.string.sure_of_unbind_sina);
				break;

			case TENCENT_INDEX:
				tmpsString = getResources().getString(R.string.sure_of_unbind_tencent_blog);
				break;
				
			case QQ_INDEX:
				tmpsString = getResources().getString(R.string.sure_of_unbind_renren);
				break;
		}
		new AlertDialog.Builder(getActivity())
		.setTitle(R.string.quit_hit)
		.setMessage(tmpsString)
		.setPositiveButton(R.string.quit_ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (index) {
							case SINA_INDEX:
								MobileAppTracker.trackEvent("新浪微博", "帐号解绑", "个人帐号", 0, getActivity());
								SinaWeibo.logout(CountFragment.this.getActivity());
								break;
								
							case TENCENT_INDEX:
								MobileAppTracker.trackEvent("腾讯微博", "帐号解绑", "个人帐号", 0, getActivity());
								TencentWeibo.logout(CountFragment.this.getActivity());
								break;
								
							case QQ_INDEX:
								MobileAppTracker.trackEvent("qq空间","帐号解绑", "个人帐号", 0, getActivity());
								QQZone.logout(CountFragment.this.getActivity());
								break;
						}
					}

				})
		.setNegativeButton(R.string.quit_cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// The flag is cleared around setChecked(true) so restoring the checkmark
						// does not start a new login for that service.
						mIsFlagChecked = Boolean.FALSE;
						switch (index) {
							case SINA_INDEX:
								mSinaCheckBox.setChecked(Boolean.TRUE);
								break;
								
							case TENCENT_INDEX:
								mTencentCheckBox.setChecked(Boolean.TRUE);
								break;
								
							case QQ_INDEX:
								mQQCheckBox.setChecked(Boolean.TRUE);
								break;
						}
						mIsFlagChecked = Boolean.TRUE;
					}
				}).show();
	}
	
	
	
	/**
	 * Stores openid, token and an absolute expiry time in "tx_token_openid_expires". For example,
	 * expires_in "3600" becomes the current time in ms plus 3,600,000. A missing key or a
	 * non-numeric expires_in throws.
	 */
	protected void saveTxValuse(JSONObject values) throws JSONException {
        SharedPreferences spt = getActivity().getSharedPreferences("tx_token_openid_expires", Context.MODE_PRIVATE);
        spt.edit().putString("openid", values.getString("openid")).commit();
        spt.edit().putString("access_token", values.getString("access_token")).commit();
        spt.edit().putLong("expires_in", System.currentTimeMillis() + Long.parseLong(values.getString("expires_in")) * 1000).commit();
	}
	
	/**
	 * Reads the field into mUserNameString, which goLogin later posts; only an empty string fails,
	 * so whitespace passes.
	 */
	private boolean checkUserName() {
		boolean flag = Boolean.TRUE;
		mUserNameString = mUserLoginNameEditText.getText().toString();
		if(mUserNameString == null || "".equals(mUserNameString)){
			shakeViewToNotifyUser(mUserLoginNameEditText);
			flag = Boolean.FALSE;
		}
		return flag;
	}
	
	/**
	 * Same check for the password, which is stored in mPassWordString for goLogin.
	 */
	private boolean checkUserPaasword() {
		boolean flag = Boolean.TRUE;
		mPassWordString = mUserLoginPassEditText.getText().toString();
		if(mPassWordString == null || "".equals(mPassWordString)){
			shakeViewToNotifyUser(mUserLoginPassEditText);
			flag = Boolean.FALSE;
		}
		return flag;
	}
	
	/**
	 * Runs goLogin off the main thread; results reach the UI only through mHandler messages.
	 */
	private class LoginHandler implements Runnable {
		@Override
		public void run() {
			try {
				goLogin();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void shakeViewToNotifyUser(View view) {
		// Moves the view 15 px along x; CycleInterpolator(3) makes it swing back and forth three
		// times over the 300 ms, between -15 and +15 px.
		Animation shake = new TranslateAnimation(0f, 15f, 0f, 0f);
		shake.setInterpolator(new CycleInterpolator(3));
		shake.setDuration(300);
		
		view.startAnimation(shake);
	}
	
	/**
	 * Created with no Looper argument, so it runs on the looper of the thread that builds the
	 * fragment, and worker threads hand their results to it.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Unknown message codes go to the base Handler, but only while the fragment is
			// attached.
			if(mIsActivityLive){
				if(msg.what == MSG_CLICKABLE_DELAY){
					mIsClickable = true;
				}else if(msg.what == MSG_LOGIN_IN_SUCCESS){
					handleLoginInSuccess();
				}else if(msg.what == MSG_LOGIN_IN_ERROR){
					showMessageToUser((String)msg.obj);
				}else if(msg.what == MSG_LGOIN_IN_GET_NICKNAME){
					handleGetUserNickName();
				}else{
					super.handleMessage(msg);
				}
			}
		}
	};
	
	/**
	 * Last step of a login: hides the keyboard if it is active, shows the logged-in view with
	 * mNickName and saves that name so the next start opens logged in.
	 */
	private void handleLoginInSuccess(){
		InputMethodManager imm = (InputMethodManager) mLoginInlayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(mLoginInlayout.getApplicationWindowToken(), 0);
		}
		mLoginInlayout.setVisibility(View.GONE);
		mProgressLinearLayout.setVisibility(View.GONE);
		
		mLoginOutlayout.setVisibility(View.VISIBLE);
		mUserNickNameTextView.setText(mNickName);
		
		saveUserInfoToPreference();
		
	}
	
	/**
	 * Started from the handler after goLogin succeeds, so mUserSeqId is already set when the
	 * request is built.
	 */
	private void handleGetUserNickName(){
		Thread getNickNameThread = new Thread(new GetNickNameRunnable());
		getNickNameThread.start();
	}
	
	private class GetNickNameRunnable implements Runnable{
		@Override
		public void run() {
			getUserNickName();
		}
	
	}
	
	/**
	 * Asks for the nickname of mUserSeqId and reports one of three results: success, the server's
	 * error text, or the generic system error.
	 */
	private void getUserNickName(){
		String userinfoUrl= application.getPaths().get("userinfo_url");
		String userinfoReferer = "http://cbox_mobile.regclientuser.cntv.cn";
		String userinfoUserAgent = "CNTV_APP_CLIENT_CBOX_MOBILE";
		String userinfoClient = "cbox_mobile";
		String userinfoMethod = "user.getNickName";
		
		// The configured userinfo_url must already end where a query can follow, because the
		// parameters are appended directly, giving for example
		// "...client=cbox_mobile&method=user.getNickName&userid=123".
		String uri = userinfoUrl + "client=" + userinfoClient + "&method=" + userinfoMethod + "&userid=" + mUserSeqId;
		
		HttpGet httpRequest = new HttpGet(uri);
        try {
        	httpRequest.addHeader("Referer", URLEncoder.encode(userinfoReferer, "UTF-8"));
        	httpRequest.addHeader("User-Agent", URLEncoder.encode(userinfoUserAgent, "UTF-8"));
        	// send the verifycode cookie received at login
        	 httpRequest.addHeader("Cookie", "verifycode=" + MainApplication.verifycode);
			HttpClient httpClient = new DefaultHttpClient();
			((DefaultHttpClient) httpClient).setRoutePlanner(new SystemDefaultRoutePlanner(null));
		    HttpResponse httpResponse;
		    httpResponse = httpClient.execute(httpRequest);
		    // A status other than 200, a body that is not JSON, or a missing "code" or "error" key
		    // all end in sendSystemError.
		    if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
		    	String strResult = EntityUtils.toString(httpResponse.getEntity());
		    	JSONObject jo = new JSONObject(strResult);
		    	// On code "0", a content object without a nickname gives the name "default"; with
		    	// no content at all, mNickName keeps its earlier value.
		    	if (jo.getString("code").equals("0")) {
		    		if(jo.has("content")){
		    			JSONObject contentJSONObject = jo.getJSONObject("content");
		    			if(contentJSONObject.has("nickname")){
		    				mNickName = contentJSONObject.getString("nickname");
		    			}else{
		    				mNickName = "default";
		    			}
		    		}
		        	// Success is reported only after mNickName is written, so handleLoginInSuccess
		        	// reads the new name on the handler's thread.
		        	mHandler.sendEmptyMessage(MSG_LOGIN_IN_SUCCESS);
		        }else {
		            /*
		             *登陆失败 
		             */
		            String codeErrorString = jo.getString("error");
		            // The server's error text travels in msg.obj and is shown as a toast by
		            // showMessageToUser.
		            Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
		            msg.obj = codeErrorString;
		            mHandler.sendMessage(msg);
		        }
		    }else{
		    	sendSystemError();
		    }
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			sendSystemError();
		} catch (Exception e){
			e.printStackTrace();
			sendSystemError();
		}
	}
	
	/**
	 * Sends the same error message code with the localized system_error string, which also hides
	 * the progress view.
	 */
	private void sendSystemError(){
		Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
		msg.obj = application.getResources().getString(R.string.system_error);
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Hides the progress view first so the spinner does not stay up after any failure.
	 */
	private void showMessageToUser(String errType){
		mProgressLinearLayout.setVisibility(View.GONE);
		DialogUtils.getInstance().showToast(getActivity(), errType);
	}
	
	/**
	 * This key is the one initLoginOrLogoutView reads and the logout button clears.
	 */
	private void saveUserInfoToPreference(){
		SharedPreferences spt = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
		spt.edit().putString("nicknm", mNickName).commit();
	}
	
	
	/**
	 * Posts the form to the newlogin_url path. Cookies from the response are copied into static
	 * MainApplication fields, and success is reported by asking the handler to fetch the nickname.
	 */
	private void goLogin() throws IOException{
		String loginUrl= application.getPaths().get("newlogin_url");
		String referer = "http://cbox_mobile.regclientuser.cntv.cn";
		String userAgent = "CNTV_APP_CLIENT_CBOX_MOBILE";
		String loginService = "client_transaction";
		
		
		// Form values come from mUserNameString and mPassWordString, which the check methods
		// filled on the main thread before this thread started.
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		form.add(new BasicNameValuePair("username", mUserNameString));
		form.add(new BasicNameValuePair("password", mPassWordString));
		form.add(new BasicNameValuePair("service", loginService));
		form.add(new BasicNameValuePair("from", referer));
		
		HttpPost httpRequest = new HttpPost(loginUrl);
        try {
        	// The form is sent URL-encoded as UTF-8; the User-Agent holds only letters and
        	// underscores, so encoding leaves it unchanged.
        	httpRequest.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
        	httpRequest.addHeader("Referer", URLEncoder.encode(referer, "UTF-8"));
        	httpRequest.addHeader("User-Agent", URLEncoder.encode(userAgent, "UTF-8"));
			HttpClient httpClient = new DefaultHttpClient();
			((DefaultHttpClient) httpClient).setRoutePlanner(new SystemDefaultRoutePlanner(null));
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			if(httpResponse.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
		    	String strResult = EntityUtils.toString(httpResponse.getEntity());
				// Cookies are read before the body is parsed, so they are kept even when the
				// server reports a login error; verifycode is later sent with the nickname
				// request.
				CookieStore cookieStore = ((DefaultHttpClient) httpClient).getCookieStore();
				List<Cookie> cookies = cookieStore.getCookies();
				int count = cookies.size();
				for(int index = 0; index < count; index++){
					Cookie cookie = cookies.get(index);
					if("JSESSIONID".equals(cookie.getName())){
						MainApplication.JSESSIONID = cookie.getValue();
					}else if("verifycode".equals(cookie.getName())){
						MainApplication.verifycode = cookie.getValue();
					}else if("uct".equals(cookie.getName())){
						MainApplication.uct = cookie.getValue();
					}
				}
				
			    JSONObject jo = new JSONObject(strResult);
		        // errType "0" means success; the ids are read only if present, so a missing
		        // user_seq_id leaves any earlier value in mUserSeqId.
		        if (jo.getString("errType").equals("0")) {
		        	if(jo.has("user_seq_id")){
		        		mUserSeqId = jo.getString("user_seq_id");
		        	}
		        	if(jo.has("usrid")){
		        		mUserId = jo.getString("usrid");
		        	}
		        	// The nickname fetch is not run on this thread; the handler starts its own
		        	// thread for it, and the login is shown as done only after it returns.
		        	mHandler.sendEmptyMessage(MSG_LGOIN_IN_GET_NICKNAME);
		        }else {
		            /*
		             *登陆失败 
		             */
		        	String codeString = jo.getString("errMsg");
		        	Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
		            msg.obj = codeString;
		            mHandler.sendMessage(msg);
		        }
			}else{
		    	sendSystemError();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			sendSystemError();
		} catch (Exception e){
			e.printStackTrace();
			sendSystemError();
		}
	}
	
	
}
