/*
 * Runs an email sign-up screen. A background thread fetches a captcha image over HTTP. On the UI
 * thread the code checks the email, both passwords, the captcha text and the agreement box, then
 * posts the form from another background thread. Both worker threads report back only through
 * mHandler messages, and handleMessage ignores them once onDestroy has cleared mIsActivityAlive.
 * The captcha request saves the server's JSESSIONID cookie into MainApplication.JSESSIONID and the
 * sign-up POST sends it back, so a captcha fetch has to come before a submit.
 */
package cn.solnemex.more.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.solnemex.MainApplication;
import cn.solnemex.R;
import cn.solnemex.activity.BaseFragment;
import cn.solnemex.activity.main.ShowMoreFragmentCallback;
import cn.solnemex.utils.DialogUtils;
import cn.solnemex.utils.ImageUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class MoreEmailRegisterFragment extends BaseFragment 
{
	/**
	 * Codes the worker threads send to mHandler; each value selects one branch in handleMessage.
	 */
	private static final int MSG_LOGIN_IN_SUCCESS = 100;
	private static final int MSG_GET_CAPTCHA_IMAGE = 101;
	private static final int MSG_LOGIN_IN_ERROR = 102;
	private static final int MSG_BACK_TO_PARENT = 103;
	private static final int MSG_GET_CAPTCHA_ERROR = 104;
	
	/**
	 * Cleared in onDestroy so that messages arriving after the fragment is gone do not touch its
	 * views.
	 */
	private boolean mIsActivityAlive = true;
	
	/**
	 * The host activity, cast in onAttach; a host that does not implement the interface makes that
	 * cast throw ClassCastException.
	 */
	private ShowMoreFragmentCallback mShowMoreFragmentCallback;
	
	private LinearLayout mProgressLinearLayout;
	
	private EditText mUserContactEditText;
	private EditText mPassEditText;
	private EditText mRePassEditText;
	
	private ImageView mCaptchaImageView;
	private EditText mCaptchaEditText;
	
	private CheckBox mCheckBox;
	
	/**
	 * Written by the captcha thread before it sends MSG_GET_CAPTCHA_IMAGE, and then read on the
	 * handler's thread by handleCaptchaImage.
	 */
	private byte[] mCaptchaBytes;
	
	/**
	 * Values copied from the views by the check methods; the registration thread reads these
	 * copies, not the views.
	 */
	private String mUserContactEditTextString;
	private String mPassEditTextString;
	private String mRePassEditTextString;
	
	private String mCaptchaEditTextString;
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the fragment, so
	 * handleMessage runs there, never on the worker threads.
	 */
	private Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			if(mIsActivityAlive)
			{
				if(msg.what == MSG_LOGIN_IN_ERROR)
				{
					// The error text is either a string resource or the server's msg field.
					handleLogInErrorMessage((String)msg.obj);
				}
				else if(msg.what == MSG_GET_CAPTCHA_IMAGE)
				{
					handleCaptchaImage();
				}
				else if(msg.what == MSG_LOGIN_IN_SUCCESS)
				{
					// The success text in obj is not shown; the next screen gets only the email
					// that checkUserName saved.
					handleLogInSuccessMessage((String)msg.obj);				
				}
				else if(msg.what == MSG_BACK_TO_PARENT)
				{
					handleBackToParentMessage();
				}
				else if(msg.what == MSG_GET_CAPTCHA_ERROR)
				{
					showMessageToUser((String)msg.obj);
				}
			}
		}
	};
	
	private void handleLogInErrorMessage(String msg)
	{
		showMessageToUser(msg);
		resetView();
	}
	
	private void handleLogInSuccessMessage(String msg)
	{
		mShowMoreFragmentCallback.onNextMoreFragemntCallback("activeEmail", mUserContactEditTextString);
	}
	
	private void handleBackToParentMessage()
	{
		// The back button calls the same callback directly.
		mShowMoreFragmentCallback.onBackMoreFragmentCallback("count");
	}
	
	private void handleCaptchaImage()
	{
		// The image is set as the view's background, not its image source.
		Drawable captchaImage = ImageUtil.byteToDrawable(mCaptchaBytes);
		mCaptchaImageView.setBackgroundDrawable(captchaImage);
	}
	
	/**
	 * After a failed submit this hides the progress overlay and starts a new captcha download, so
	 * the user has a new image to retype.
	 */
	private void resetView()
	{
		mProgressLinearLayout.setVisibility(View.GONE);
		
		getCaptchaImage();
	}
	
	private void showMessageToUser(String errType)
	{
		DialogUtils.getInstance().showToast(getActivity(), errType);
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		mShowMoreFragmentCallback = (ShowMoreFragmentCallback) activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.more_of_email, container, false);
		
		// Consume all touches so they don't reach the views underneath
		rootView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event) 
			{
				return true;
			}
			
		});
		
		// Views are looked up before the captcha thread starts, because its handler message writes
		// into mCaptchaImageView.
		initView(rootView);
		initData();
		
		getCaptchaImage();
		
		return rootView;
	}

	private void initView(View rootView) 
	{
		Button backButton = (Button) rootView.findViewById(R.id.head_back_button);
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mShowMoreFragmentCallback.onBackMoreFragmentCallback("count");
			}
		});
		
		mProgressLinearLayout = (LinearLayout) rootView.findViewById(R.id.progress_container_linear_layout);
		
		mUserContactEditText = (EditText) rootView.findViewById(R.id.email_edit_text);
		mPassEditText = (EditText) rootView.findViewById(R.id.email_password_edit_text);
		mRePassEditText = (EditText) rootView.findViewById(R.id.email_password_confirm_edit_text);
		
		mCaptchaImageView = (ImageView) rootView.findViewById(R.id.captcha_image_view);
		// Each tap on the image starts a separate thread that fetches a new captcha.
		mCaptchaImageView.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				getCaptchaImage();
			}
		});
		mCaptchaEditText = (EditText) rootView.findViewById(R.id.captcha_edit_text);
		mCheckBox = (CheckBox) rootView.findViewById(R.id.agree_check_box);
		
		Button commitButton = (Button) rootView.findViewById(R.id.commit_button);
		commitButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// The && chain stops at the first failed check, so only one toast appears; for
				// example, an empty email shows the email toast and the password fields are never
				// read.
				if(checkUserName() && checkPsw() && checkCaptcha() && checkCheckBox())
				{
					//控制菊花显示
					mProgressLinearLayout.setVisibility(View.VISIBLE);
					
					// The network call runs off the main thread, since Android throws
					// NetworkOnMainThreadException for network access there.
					Thread loginThread = new Thread(new RegisterByEmailRunnable());
					loginThread.start();
				}
			}
		});
	}
	
	private void initData() 
	{
		
	}
	
	private void getCaptchaImage()
	{
		Thread thread = new Thread(new CaptchaRunnable());
		thread.start();
	}
	
	private class CaptchaRunnable implements Runnable
	{
		@Override
		public void run()
		{
			sendCaptchaHttpMessage();
		}
	}
	
	private class RegisterByEmailRunnable implements Runnable
	{
		@Override
		public void run()
		{
			try 
			{
				sendHttpMessageOfMail();
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Builds a UTF-8 form from the values the checks saved, posts it to the "newreg_url" path, and
	 * reports success or an error text to mHandler.
	 */
	private void sendHttpMessageOfMail() throws IOException
	{
		MainApplication mainApplication = ((MainApplication) getActivity().getApplication());
		String newRegUrl = mainApplication.getPaths().get("newreg_url");
		String from = "http://mobile.regclient.example";
		
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		form.add(new BasicNameValuePair("mailAdd", mUserContactEditTextString));
		form.add(new BasicNameValuePair("passWd", mPassEditTextString));
		form.add(new BasicNameValuePair("verificationCode", mCaptchaEditTextString));
		form.add(new BasicNameValuePair("addons", from));
		HttpPost httpPost = new HttpPost(newRegUrl);
		try
		{
			httpPost.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
			// The header values are URL-encoded before they are sent, so the ':' and '/' in the
			// Referer go out as %3A and %2F.
			httpPost.addHeader("Referer", URLEncoder.encode(from, "UTF-8"));
			httpPost.addHeader("User-Agent", URLEncoder.encode("EXAMPLE_APP_CLIENT_MOBILE", "UTF-8"));
			// Sends the session id that sendCaptchaHttpMessage stored, which ties this request to
			// the captcha the user read.
			httpPost.addHeader("Cookie", "JSESSIONID=" + MainApplication.JSESSIONID);
			
			DefaultHttpClient httpClient = new DefaultHttpClient();
			// A null ProxySelector makes the planner use the system default selector, so device
			// proxy settings apply.
			httpClient.setRoutePlanner(new SystemDefaultRoutePlanner(null));
			HttpResponse httpResponse = httpClient.execute(httpPost);
			
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				String strResult = EntityUtils.toString(httpResponse.getEntity());
				JSONObject jsonObject = new JSONObject(strResult);
				// An errtype of "0" means success. Any other errtype shows the server's msg. A 200
				// reply with no errtype, or any other status, shows the system_error text.
				if(jsonObject.has("errtype"))
				{
					String errtype = jsonObject.getString("errtype");
					if("0".equals(errtype))
					{
						Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_SUCCESS);
						msg.obj = mainApplication.getString(R.string.success);
						mHandler.sendMessage(msg);
					}
					else
					{
						Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
						msg.obj = jsonObject.get("msg");
						mHandler.sendMessage(msg);
					}
				}
				else
				{
					Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
					msg.obj = mainApplication.getString(R.string.system_error);
					mHandler.sendMessage(msg);
				}
			}
			else
			{
				Message msg = mHandler.obtainMessage(MSG_LOGIN_IN_ERROR);
				msg.obj = mainApplication.getString(R.string.system_error);
				mHandler.sendMessage(msg);
			}
		} 
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void sendCaptchaHttpMessage()
	{
		MainApplication mainApplication = ((MainApplication) getActivity().getApplication());
		String verifycodeUrl = mainApplication.getPaths().get("verifycode_url");
		String from = "http://mobile.regclient.example";
		
		// The millisecond clock value makes every captcha URL different, so no cached image is
		// reused.
		String currentTimeString = String.valueOf(System.currentTimeMillis());
		
		String url = verifycodeUrl + "?r=" + currentTimeString;
		HttpGet httpGet = new HttpGet(url);
		try
		{
			httpGet.addHeader("Referer", URLEncoder.encode(from, "UTF-8"));
			httpGet.addHeader("User-Agent", URLEncoder.encode("EXAMPLE_APP_CLIENT_MOBILE", "UTF-8"));
			
			DefaultHttpClient httpClient = new DefaultHttpClient();
			httpClient.setRoutePlanner(new SystemDefaultRoutePlanner(null));
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK)
			{
				// Looks for JSESSIONID among the cookies the client received; the first match is
				// stored and the loop stops.
				CookieStore mCookieStore = httpClient.getCookieStore();
                List<Cookie> cookies = mCookieStore.getCookies();
                int cookiesSize = cookies.size();
                for(int i = 0; i < cookiesSize; i++)
                {
                    Cookie cookie = cookies.get(i);
                    String cookieName = cookie.getName();
                    if("JSESSIONID".equals(cookieName))
                    {
                        String sessionId = cookie.getValue();
                        MainApplication.JSESSIONID = sessionId;
                        break;
                    }
                }
				// The bytes are stored before the message is sent, so the handler always reads the
				// image from this response.
				mCaptchaBytes = EntityUtils.toByteArray(httpResponse.getEntity());
				mHandler.sendEmptyMessage(MSG_GET_CAPTCHA_IMAGE);
			}
			else
			{
				// A non-200 reply shows the system_error text, and the image view keeps its
				// previous captcha.
				Message msg = mHandler.obtainMessage(MSG_GET_CAPTCHA_ERROR);
				msg.obj = mainApplication.getString(R.string.system_error);
				mHandler.sendMessage(msg);
			}
		}
		catch (ClientProtocolException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Password and confirmation must both be non-empty and match exactly. There is no trimming and
	 * case counts, so "abc" and "abc " fail. Each failed case shows its own toast and returns
	 * false.
	 */
	private boolean checkPsw()
	{
		boolean isSuccess = false;
		mPassEditTextString = mPassEditText.getText().toString();
		if(mPassEditTextString != null && !"".equals(mPassEditTextString))
		{
			mRePassEditTextString = mRePassEditText.getText().toString();
			if(mRePassEditTextString != null && !"".equals(mRePassEditTextString))
			{
				if(!mRePassEditTextString.equals(mPassEditTextString))
				{
					DialogUtils.getInstance().showToast(getActivity(), "密码输入不一致");
				}
				else
				{
					isSuccess = true;
				}
			}
			else
			{
				DialogUtils.getInstance().showToast(getActivity(), "请输入确认密码");
			}
		}
		else
		{
			DialogUtils.getInstance().showToast(getActivity(), "请输入密码");
		}
		
		return isSuccess;
	}
	
	/**
	 * Returns true only when the agreement box is ticked; otherwise it shows a toast.
	 */
	private boolean checkCheckBox() 
	{
		boolean isSuccess = false;
		if(!mCheckBox.isChecked())
		{
			DialogUtils.getInstance().showToast(getActivity(), "请勾选服务使用协议");
		}
		else
		{
			isSuccess = true;
		}
		
		return isSuccess;
	}
	
	/**
	 * Saves the captcha text for the POST; only emptiness is checked here, and the server decides
	 * whether the code is correct.
	 */
	private boolean checkCaptcha() 
	{
		boolean isSuccess = false;
		mCaptchaEditTextString = mCaptchaEditText.getText().toString();
		if(mCaptchaEditTextString == null || "".equals(mCaptchaEditTextString))
		{
			DialogUtils.getInstance().showToast(getActivity(), "请输入图片验证码");
		}
		else
		{
			isSuccess = true;
		}
		
		return isSuccess;
	}
	
	/**
	 * Saves the email text for the POST and the next screen; only emptiness is checked, not the
	 * address format.
	 */
	private boolean checkUserName()
	{
		boolean isSuccess = false;
		mUserContactEditTextString = mUserContactEditText.getText().toString();
		if(mUserContactEditTextString == null || "".equals(mUserContactEditTextString))
		{
			DialogUtils.getInstance().showToast(getActivity(), "请输入邮箱");
		}
		else
		{
			isSuccess = true;
		}
		
		return isSuccess;
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		// Set before the views are released so that any handler message still queued is ignored.
		mIsActivityAlive = false;
		
		mUserContactEditText = null;
		mUserContactEditTextString = null;
		mPassEditText = null;
		mPassEditTextString = null;
		mRePassEditText = null;
		mRePassEditTextString = null;
	}
}
