/*
 * Drives the passport account flows: captcha image, SMS code, phone and email registration,
 * password login, profile fetch, WeChat login and logout. Captcha, SMS and phone registration use
 * their own DefaultHttpClient on a ThreadPool worker and post results back through mHandler's
 * handler, while email registration, login, profile and logout go through the shared, static
 * HttpUtil. Session values pass between steps through LoginHelper and the JSESSIONID field:
 * loadPicture saves the captcha session, which emailRegist and getMessage then send as a cookie. A
 * successful login saves the session cookies, which getNickAndHead and logOut then send as
 * headers.
 */
package wd.android.app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import wd.android.app.bean.EmailRegistInfo;
import wd.android.app.bean.LogoutResponse;
import wd.android.app.bean.LoginRes;
import wd.android.app.bean.PersionCentre;
import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.IPassportModel;
import wd.android.app.tool.ShareTool;
import wd.android.framework.util.MyHandler;
import wd.android.util.thread.ThreadPool;

public class PassportModel implements IPassportModel {
	private Context mContext;
	/**
	 * Set by loadPicture from the captcha response cookie and read by getMessage, so getMessage
	 * sends "JSESSIONID=null" if no captcha has loaded in this instance yet.
	 */
	String JSESSIONID;
	String TAG = "PassportModel";
	final String picturePath = UrlData.verifycode_url; // 获取图形验证码实例地址
	private final String getDuanxin = UrlData.smscode_url;
	private final String registUrl = "https://reg.passport.example/regist/mobileRegist.do";
	private String persionInfoUrl = UrlData.userinfo_url;
	private final String logOutURL = UrlData.logout_url;
	final String from = UrlData.passport_from;
	/**
	 * Its switch has no cases, so it handles no messages; only getHandler() is used, to post
	 * listener callbacks out of the pool threads.
	 */
	MyHandler mHandler = new MyHandler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			}
		}
	};

	public PassportModel(Context context) {
		mContext = context;
	}

	private void upLoadCloud() {
	}

	/**
	 * Sends the value passed as imgJSESSIONID as the verificationCode field, while the cookie and
	 * request-body JSESSIONID both come from the captcha session saved by loadPicture.
	 */
	@Override
	public void emailRegist(String email, String pass,
			String imgJSESSIONID, final emailRegsitListener listener) {
		String path = null;
		RequestMap params = null;
		try {
			path = "https://reg.passport.example/api/register.action";
			Log.d("dev", "mailregist2=" + path);
			// HttpUtil headers are shared by every later HttpUtil request, so each is removed
			// before being added to keep one value; these Referer, User-Agent and Cookie values
			// stay in place after this call returns.
			HttpUtil.removeHeader("Referer");
			HttpUtil.addHeader("Referer", URLEncoder.encode(from,"UTF-8"));
			HttpUtil.removeHeader("User-Agent");
			HttpUtil.addHeader("User-Agent", "SAMPLE_APP_CLIENT_sample_news_mobile");
			HttpUtil.removeHeader("Cookie");
			Log.d("dev", "mailregist2 LoginHelper.getInstance().getIMGJSESSIONID()="+LoginHelper.getInstance().getIMGJSESSIONID());
			HttpUtil.addHeader("Cookie", "JSESSIONID="+LoginHelper.getInstance().getIMGJSESSIONID());
			params = new RequestMap();
			params.put("mailAdd", email);
			params.put("passWd", pass);
			params.put("verificationCode", imgJSESSIONID);
			params.put("addons", from);
		} catch (Exception e) {
			// If setup throws, params may still be null, and then the listener gets only this
			// failure and no request is sent.
			listener.onFailure("注册失败");
			e.printStackTrace();
		}
		if (params != null) {
			// Turned on just for this request; both callbacks below turn it off again, so every
			// path through exec must reach one of them.
			HttpUtil.setNeedCookies(true);
			final Map<String, String> requestBody = new HashMap<String, String>();
			requestBody.put("JSESSIONID", LoginHelper.getInstance().getIMGJSESSIONID());
			HttpUtil.exec(path, requestBody, params, new JsonHttpListener<EmailRegistInfo>() {

				@Override
				protected void onFailure(Throwable error, EmailRegistInfo response) {
					HttpUtil.setNeedCookies(false);
					if (listener != null) {
						// A parsed response carries the server's own message; without one, the
						// fixed fallback text is reported.
						listener.onFailure(response != null ? response.getMsg() : "注册失败");
					}
				}

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers,
						EmailRegistInfo info, JSONObject response,
						boolean IsUpadte) {
					HttpUtil.setNeedCookies(false);
					if (listener != null) {
						listener.onSucess(info);
					}
				}

			});
		}
	}
	

	
	
	/**
	 * 获取短信验证码接口
	 */
	@Override
	public void getMessage(String phoneNumber, String imgJSESSIONID,
			final getMessageListener listener) {
		// Returns without calling the listener, so the caller gets no callback when either input
		// is empty.
		if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(imgJSESSIONID)) {
			return;
		}

		// getDuanxin supplies the start of the query, and only the method name and parameters are
		// appended here; the phone number and code are not URL-encoded.
		final String url = getDuanxin + "method=getRequestVerifiCodeM" + "&mobile=" + phoneNumber + "&verfiCodeType=1" + "&verificationCode=" + imgJSESSIONID;
		Log.d("dev", " getMessage url="+url);
		ThreadPool.execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					HttpGet httpGet = new HttpGet(url);
					// Uses the captcha session from loadPicture so the server can match the
					// captcha code in the URL to the image it issued.
					httpGet.addHeader("Cookie", "JSESSIONID="+JSESSIONID);
					HttpClient httpClient = new DefaultHttpClient();
					HttpResponse execute;
					// A DefaultHttpClient is always an HttpClient, so this test is always false
					// and the request always goes through NBSInstrumentation.execute.
					if(!(httpClient instanceof HttpClient)){
					   execute=httpClient.execute(httpGet);
					}else{
					   execute=NBSInstrumentation.execute(httpClient,httpGet);
					}
					// Only a 200 reply is parsed; any other status, or any exception, reaches
					// onFailure with no message.
					if (execute.getStatusLine().getStatusCode() == 200) {
						final String data = EntityUtils.toString(execute.getEntity());

						mHandler.getHandler().post(new Runnable() {

							@Override
							public void run() {
								// The body is matched by suffix in this order and the first match
								// wins; even server-side rejections go to onSucess with a message,
								// and a body matching no suffix produces no callback.
								if (data.endsWith("success")) {
									listener.onSucess("发送成功");
								} else if (data.endsWith("registered")) {
									listener.onSucess("您的手机号已注册");
								} else if (data.endsWith("sendfailure")) {
									listener.onSucess("验证码发送失败");
								} else if (data.endsWith("sendagain")) {
									listener.onSucess("三分钟内只能获取一次");
								} else if (data.endsWith("ipsendagain")) {
									listener.onSucess("同一IP用户请求校验码超过5次");
								} else if (data.endsWith("mobileoften")) {
									listener.onSucess("同一手机号用户请求校验码超过3次");
								} else if (data.endsWith("mobilecodeerror")) {
									listener.onSucess("验证码不正确");
								}
							}
						});
					} else {
						mHandler.getHandler().post(new Runnable() {

							@Override
							public void run() {
								listener.onFailure();
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					mHandler.getHandler().post(new Runnable() {
						
						@Override
						public void run() {
							listener.onFailure();
						}
					});
				}finally{
					// Runs after success or failure, passing this runnable to ThreadPool.remove.
					ThreadPool.remove(this);
				}
			}
		});
	}


	/**
	 * 获取用户的头像and昵称
	 * 
	 * @param listener
	 */
	public void getNickAndHead(final OnGetInfoListener listener) {
		String path = null;
		try {
			LoginRes loginRes = LoginHelper.getInstance().getLoginRes();
			// Adds "?" only when the configured URL lacks it; concatenating null gives the literal
			// text "format=null".
			if(persionInfoUrl.endsWith("?")){
				path = persionInfoUrl
						+ "client="+URLEncoder.encode("sample_news_mobile","UTF-8")+"&method=user.getNickNameAndFace&userid="+URLEncoder.encode(loginRes.user_seq_id,"UTF-8")
						+ "&snap=300x300&format="+null+"&cb=callbackfun";
			}else{
				path = persionInfoUrl + "?"
						+ "client="+URLEncoder.encode("sample_news_mobile","UTF-8")+"&method=user.getNickNameAndFace&userid="+URLEncoder.encode(loginRes.user_seq_id,"UTF-8")
						+ "&snap=300x300&format="+null+"&cb=callbackfun";
			}
			// Sends the verifycode that login saved from the login cookies; addHeader is used
			// without removeHeader, so repeated calls may add the header again.
			String verifyCode = LoginHelper.getInstance().getVerifyCode();
			HttpUtil.addHeader("User-Agent", "sample_news_mobile");
			HttpUtil.addHeader("verifycode", verifyCode);
		} catch (Exception e) {

			listener.onInfoFailure("登录失败");
			e.printStackTrace();
		}
		Log.d("dev", "getNickAndHead url="+path);
		// path stays null when building it threw, for example with no saved LoginRes, and then
		// only the earlier onInfoFailure is reported.
		if (!TextUtils.isEmpty(path)) {
			Map<String, String> requestBody = new HashMap<String, String>();
			HttpUtil.setNeedCookies(true);
			HttpUtil.exec(path,requestBody, new JsonHttpListener<PersionCentre>() {

				@Override
				protected void onFailure(Throwable error, PersionCentre response) {
					HttpUtil.setNeedCookies(false);
					listener.onInfoFailure("登录失败");
				}

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers,
						PersionCentre response, JSONObject obj,
						boolean IsUpadte) {
					HttpUtil.setNeedCookies(false);
					// The serialized profile is saved before the null check, and the listener is
					// called only for a non-null response.
					LoginHelper.getInstance().putPersionCentre(JSON.toJSONString(response));
					if (response != null) {
						listener.onInfoSucess(response);
					}

				}

			});
		}
	}

	/**
	 * 获取图形验证码
	 */
	@Override
	public void loadPicture(final getPictureListener listener) {
		/**
		 * 获取实例对象，此处不需要像用JDK那样去用URL，只要创建HttPClient实例就可以了
		 * ,DefaultHttpClient作用：客户端去访问服务器端HttpclientClient 是一个接口
		 */
		ThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				// Each call makes a fresh client so its cookie store holds only the cookies from
				// this captcha response; the connect timeout is 30 * 1000 = 30000 ms.
				final DefaultHttpClient client = new DefaultHttpClient();
				/**
				 * 设置超时时间
				 */
				client.getParams().setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 30 * 1000);
				HttpGet httpget = new HttpGet(picturePath);
				try {
					/**
					 * client 去执行 httpget 方法,并返回一个 HttpResponse
					 */
					final HttpResponse response;
					// As in getMessage, this test is always false, so NBSInstrumentation.execute
					// is always used.
					if(!(client instanceof HttpClient)){
					   response =client.execute(httpget);
					}else{
					   response =NBSInstrumentation.execute((HttpClient)client,httpget);
					}
					/**
					 * 如果 response 当他的响应码 当成功时返回 200
					 */
					if (response.getStatusLine().getStatusCode() == 200) {
						HttpEntity entity = response.getEntity();
						InputStream inputStream;
						inputStream = entity.getContent();
						// The bitmap is decoded on the worker before posting, so closing the
						// stream right after the post does not affect the posted callback.
						final Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeStream(inputStream);
						mHandler.getHandler().post(new Runnable() {
							
							@Override
							public void run() {
								// The listener is called once for each JSESSIONID cookie; if the
								// response set none, a non-200 status occurs, or an exception is
								// thrown, the listener is never called.
								List<Cookie> cookies = client.getCookieStore().getCookies();
								for (int i = 0; i < cookies.size(); i++) {
									Cookie cookie = cookies.get(i);
									if (cookie.getName().equals("JSESSIONID")) {
										JSESSIONID = cookie.getValue();
										/*
										 * 回调接口，将图形验证和JSESSIONID这两个字段传回给Activity
										 */
										listener.onSucess(bitmap, JSESSIONID);
										// Saved globally so emailRegist can send the same captcha
										// session later.
										LoginHelper.getInstance().putIMGJSESSIONID(JSESSIONID);
										Log.d("dev", "JSESSIONID=" +cookie.getValue());
									}
								}
							}
						});
						inputStream.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					ThreadPool.remove(this);
				}
			}
		});
	}

	/**
	 * 退出
	 */
	@Override
	public void logOut(final onLogOutListener listener) {
		// Logout needs the JSESSIONID and verifycode stored by login; if they were cleared, the
		// stored values, possibly empty, are sent.
		String path ="";
		String service = logOutURL;
		String verifyCode = LoginHelper.getInstance().getVerifyCode();
		LoginHelper.getInstance().getLogInJSESSIONID();
		try {
			
			path = service + "service=client_transaction"
					+ "&from="
					+URLEncoder.encode(from,"UTF-8");
			// Removing first keeps a single value for each header on HttpUtil's shared header set.
			HttpUtil.removeHeader("JSESSIONID");
			HttpUtil.addHeader("JSESSIONID",
					LoginHelper.getInstance().getLogInJSESSIONID());
			Log.d("dev", "LoginHelper.getInstance().getLogInJSESSIONID() ="+LoginHelper.getInstance().getLogInJSESSIONID());
			HttpUtil.removeHeader("verifycode");
			HttpUtil.addHeader("verifycode",
					verifyCode);
			Log.d("dev", "LoginHelper.getInstance().getVerifyCode() ="+LoginHelper.getInstance().getVerifyCode());
		} catch (Exception e) {
			
			listener.onFailure("退出失败");
		}
		Log.d("dev", "path ="+path);
		// path is non-empty whenever the try block completed; otherwise the else branch reports
		// failure without a request.
		if (!TextUtils.isEmpty(path)) {
			HttpUtil.setNeedCookies(true);
			HttpUtil.exec(path,new JsonHttpListener<LogoutResponse>() {

				@Override
				protected void onFailure(Throwable error, LogoutResponse response) {
					HttpUtil.setNeedCookies(false);
					listener.onFailure("退出失败");
					Log.d("dev", "LogoutResponse "+response);
				}

				@Override
				protected void onSuccess(int statusCode, Map<String, String> headers,
						LogoutResponse response, JSONObject obj,
						boolean IsUpadte) {
					HttpUtil.setNeedCookies(false);
					Log.d("dev", "LogoutResponse "+response.toString());
					LoginHelper.getInstance().putLogoutResponse(JSON.toJSONString(response));
					// Only errType "0" counts as a logged-out state; it blanks the four stored
					// session values so later calls see no login, while any other errType reports
					// the server's errMsg.
					if ("0".equals(response.errType)) {
						LoginHelper.getInstance().putLoginRes("");
						LoginHelper.getInstance().putPersionCentre("");
						LoginHelper.getInstance().putLogInJSESSIONID("");
						LoginHelper.getInstance().putVerifyCode("");
						listener.onSucess(response.errMsg);
					}else{
						listener.onFailure(response.errMsg);
					}
				}

			},true);
		}else{
			listener.onFailure("退出失败");
		}
	}

	@Override
	public void loginByQQ() {

	}

	@Override
	public void loginByWeixin() {
		ShareTool.WXLogin(mContext);
	}


	/**
	 * 手机注册登录
	 * 
	 */
	@Override
	public void login(final String username, final String password, final OnLoginListener listener,final OnGetInfoListener listener1) {
		String path = null;
		RequestMap params = null;
		String url = UrlData.login_url;
		try {
			if(!TextUtils.isEmpty(UrlData.login_url) && !UrlData.login_url.endsWith("?")){//判断字符串是否以？结尾
				UrlData.login_url=UrlData.login_url+"?";
			}
			path = UrlData.login_url;
			
			// Added without removeHeader, unlike emailRegist, so these values are added to
			// whatever Referer and User-Agent the shared header set already holds.
			HttpUtil.addHeader("Referer", URLEncoder.encode(url,"UTF-8"));
			HttpUtil.addHeader("User-Agent", "SAMPLE_APP_CLIENT_sample_news_mobile");
			params = new RequestMap();
			params.put("username", username);
			params.put("password", password);
			params.put("from", url);
			params.put("service", "client_transaction");
		} catch (Exception e) {
			listener.onFailure("登录异常");
			e.printStackTrace();
		}
		Log.d("dev", "=======login url======="+path);
		if (params != null) {
			HttpUtil.setNeedCookies(true);
			// Posts with an empty request body map and the credentials in params, with cookie
			// handling on until a callback resets it.
			HttpUtil.exec(path, new HashMap(), params, new JsonHttpListener<LoginRes>() { // 当返回参数为JSON
							@Override
							protected void onFailure(Throwable error, LoginRes response) {
								HttpUtil.setNeedCookies(false);
								// 没返回数据 请求本身的问题（网络或者参数）
								Log.d("dev", "======login onFailure====response="+(error == null ? null : error.getMessage()));
								listener.onFailure("登录失败");
								
							}

							@Override
							protected void onSuccess(
									int responseCode,
									Map<String, String> headers,
									LoginRes response,
									JSONObject obj, // 返回JSON对象
									boolean IsUpadte) {
								HttpUtil.setNeedCookies(false);
								// The raw response is saved before errMsg is checked, so a
								// rejected login is also saved.
								LoginHelper.getInstance().putLoginRes(JSON.toJSONString(response));
								Log.d("dev", TAG + "login response="
										+ response);
								if (obj != null) {
									String cookieStore = HttpUtil.getCookieStore(obj);
									if (cookieStore!=null) {
										HttpUtil.setCookieStore(cookieStore);
									}
									Log.d("dev", "cookieStore="+cookieStore);
									// The cookie string is split on ";" and each part that holds a
									// name is cut after its last "=": "JSESSIONID=abc" gives
									// "abc"; a null store gives no parts, so nothing is saved.
									String[] cookieArray = TextUtils.split(cookieStore == null ? "" : cookieStore,";");
									String JSESSIONID = "";
									String verifycode = "";
									int length = cookieArray.length;
									for (int i = 0; i < length; i++) {
										String cookie = cookieArray[i];
										if (!TextUtils.isEmpty(cookie) && cookie.contains("JSESSIONID=")) {
											// This local JSESSIONID hides the field that
											// loadPicture fills; the login session goes to
											// LoginHelper instead, where logOut reads it.
											JSESSIONID = cookie.substring(cookie.lastIndexOf("=") + 1);
											LoginHelper.getInstance().putLogInJSESSIONID(JSESSIONID);
										}else if (!TextUtils.isEmpty(cookie) && cookie.contains("verifycode=")) {
											verifycode = cookie.substring(cookie.lastIndexOf("=") + 1);
											LoginHelper.getInstance().putVerifyCode(verifycode);
										}
									}
									Log.e("dev", "JSESSIONID:" + JSESSIONID + " verifycode=" + verifycode);
								}
								// Success is recognised only by errMsg equal to "成功"; on success
								// the profile is then fetched at once, with the second listener.
								if(!"成功".equals(response.errMsg)){
									Log.d("dev", "失败=="+response.errMsg);
									listener.onFailure(response.errMsg);
								}
								if("成功".equals(response.errMsg)){
									Log.d("dev", "成功=="+response.errMsg);
									listener.onSucess(response);
									getNickAndHead(listener1);
								}
							}
						});
		}
	}

	/**
	 * 注册
	 */
	@Override
	public void regist(String phoneNumbers, String messageNumbers,
			String passWord, final regsitListener listener) {
		ThreadPool.execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					
					// Form fields are URL-encoded as UTF-8 into the POST body; from is sent as the
					// addons field and, encoded, as the Referer.
					List<NameValuePair> form = new ArrayList<NameValuePair>();
					form.add(new BasicNameValuePair("method", "saveMobileRegisterM"));
					form.add(new BasicNameValuePair("mobile", phoneNumbers));
					form.add(new BasicNameValuePair("verfiCode", messageNumbers));
					form.add(new BasicNameValuePair("passWd", passWord));
					form.add(new BasicNameValuePair("verfiCodeType", "1"));
					form.add(new BasicNameValuePair("addons", from));
					// registUrl is a fixed address, unlike the other endpoints, which come from
					// UrlData.
					HttpPost httppost = new HttpPost(registUrl);
					httppost.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
					httppost.addHeader("Referer", URLEncoder.encode(from,"UTF-8"));
					httppost.addHeader("User-Agent", "SAMPLE_APP_CLIENT_sample_news_mobile");
					HttpClient httpClient = new DefaultHttpClient();
					// 执行请求
					// 获取请求返回的响应信息
					HttpResponse response;
					if(!(httpClient instanceof HttpClient)){
					   response=httpClient.execute(httppost);
					}else{
					   response=NBSInstrumentation.execute(httpClient,httppost);
					}
					// 判断请求是否顺利成功
					if (response.getStatusLine().getStatusCode() == 200) {
						// The whole body is read on the worker, and only the suffix check runs on
						// the handler.
						final String data = EntityUtils.toString(response.getEntity());
						mHandler.getHandler().post(new Runnable() {
							
							@Override
							public void run() {
								// Suffixes are checked in this order and the first match wins; a
								// body matching none produces no callback.
								if (data.endsWith("success")) {
									listener.onSucess("注册成功");
								} else if (data.endsWith("registered")) {
									listener.onFailure("该手机号已注册");
								} else if (data.endsWith("error")) {
									listener.onFailure("验证码输入有误");
								} else if (data.endsWith("mobilenull")) {
									listener.onFailure("手机号为空");
								} else if (data.endsWith("timeout")) {
									listener.onFailure("校验码已超过有效时间");
								} else if (data.endsWith("passwordnull")) {
									listener.onFailure("密码为空");
								}
							}
						});
					} else {
						// A non-200 status and an exception both give the same generic
						// phone-registration failure message.
						mHandler.getHandler().post(new Runnable() {
							
							@Override
							public void run() {
								listener.onFailure("手机号注册失败");
							}
						});
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					mHandler.getHandler().post(new Runnable() {
						
						@Override
						public void run() {
							listener.onFailure("手机号注册失败");
						}
					});
				}finally{
					ThreadPool.remove(this);
				}
			}
		});
	}
}
