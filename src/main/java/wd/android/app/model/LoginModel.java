/*
 * Signs a user into an account service with a username and password or with a WeChat, Sina Weibo
 * or QQ credential, then fetches the nickname and avatar, syncs local data to the cloud and
 * broadcasts the login state; it also logs out and changes the nickname. WeChat and Sina first
 * trade the platform code for a server-issued login URL and then call it, while QQ logs in with a
 * single request. Each successful path stores the LoginRes in LoginHelper with a login-type string
 * ("1" password, "2" Sina, "3" QQ, "4" WeChat), calls getNickAndHead (which reads that stored
 * LoginRes back) and copies JSESSIONID and verifycode out of the response cookies. logOut and
 * alterNickName later send those saved values as headers. After each profile response, a handler
 * message starts upLoadCloud, which tells OnSyncListener when the Record, YuYue and Collect syncs
 * have all finished.
 */
package wd.android.app.model;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;
import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.android.wonderokhttp.utils.RequestParams;
import com.valtazo.greendao.dbean.Record;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.AlterNickNameBean;
import wd.android.app.bean.LogoutResponse;
import wd.android.app.bean.LoginRes;
import wd.android.app.bean.PersionCentre;
import wd.android.app.bean.SinaGetBandLoginUrl;
import wd.android.app.bean.WXGetBandLoginURl;
import wd.android.app.global.UrlData;
import wd.android.app.helper.CollectHelper;
import wd.android.app.helper.LoginHelper;
import wd.android.app.helper.RecordHelper;
import wd.android.app.helper.YuYueHelper;
import wd.android.app.model.interfaces.ICollectSyncModel;
import wd.android.app.model.interfaces.ILoginModel;
import wd.android.app.model.interfaces.IRecordSyncModel;
import wd.android.app.model.interfaces.IYuYueSyncModel;
import wd.android.app.tracker.CBoxAppAgent;
import wd.android.app.tracker.CBoxVideoAgent;
import wd.android.framework.util.MyHandler;
import wd.android.share.auth.QQAuthAccessToken;
import wd.android.share.auth.SinaAuthAccessToken;
import wd.android.share.auth.WXAuthAccessToken;

public class LoginModel implements ILoginModel{

	/**
	 * Used to send the login-state broadcasts and to clear the stored platform tokens on logout.
	 */
	Context mContext;
	/**
	 * Listener for the end of the post-login cloud sync; it may be null, and then upLoadCloud
	 * finishes without notifying anyone.
	 */
	OnSyncListener mListener;
	private OnCollectType2SyncListener mCollectType2Listener;
	private String TAG = "LoginModel";
	/**
	 * Not final: login() appends "?" to this field the first time it runs, and later calls see the
	 * suffix and leave it alone.
	 */
	private String login_url = UrlData.login_url;
	private String userinfo_url = UrlData.userinfo_url;
	private final String logOutURL = UrlData.logout_url;
	/**
	 * Sent as the Referer header and as the "from" form field or query parameter. Some requests
	 * send it raw and others URL-encoded.
	 */
	private final String from = UrlData.mark_url;
	private final String userAgent = UrlData.uc_client;
	
	/**
	 * Message code that getNickAndHead sends to handler to start the cloud upload.
	 */
	private static final int UPCLOUD = 101;
	
	public enum loginType {
		CCTV, WX, QQ, SINA
	}
	
	public LoginModel(Context context) {
		mContext = context;
	}
	
	/**
	 * 微信登陆
	 * @param wxCode
	 * @param mListener
	 */
	public void getWXLoginUrl(String wxCode,final OnGetInfoListener mListener){
		// If encoding fails, the empty string is kept and the request still goes out with an empty
		// from value.
		String encodeRepStr = "";
		try{
			encodeRepStr = URLEncoder.encode(UrlData.mark_url, "UTF-8");
		}catch(Exception e){}
		// wxCode is appended exactly as given, while the mark URL is URL-encoded.
		String urlStr = UrlData.get_wxband_url + "code=" + wxCode + "&appid=YOUR_WX_APP_ID&from=" + encodeRepStr;
		HttpUtil.exec(urlStr,new JsonHttpListener<WXGetBandLoginURl>(){

			@Override
			protected void onSuccess(int statusCode,
					Map<String, String> headers, WXGetBandLoginURl response,
					JSONObject jsonObject, boolean cached) {
				// A null parsed response calls neither listener method, so the caller gets no
				// callback.
				if(response != null){
					// An error code of "0" means the server returned a binding URL, and loginWX
					// calls that URL to do the real login.
					if("0".equals(response.getErrorCode())){
						loginWX(response.getUrl(), mListener);
					}else{
						mListener.onInfoFailure("登录失败");
					}
				}
			}

			@Override
			protected void onFailure(Throwable premLoggingThrowable,
					WXGetBandLoginURl response) {
				mListener.onInfoFailure("登录失败");
			}
		});
	}
	
	final void loginWX(String urlStr,final OnGetInfoListener mListener){
		String encodeRepStr = "";
		try{
			encodeRepStr = URLEncoder.encode(UrlData.mark_url, "UTF-8");
		}catch(Exception e){}
		// The returned URL gets a bare "?" appended before the request.
		String mUrlStr = urlStr + "?";
		HttpUtil.addHeader("Referer", encodeRepStr);
		HttpUtil.addHeader("UserAgent", userAgent);
		// Cookie capture is switched on so the login cookies can be read in onSuccess; both
		// callbacks switch it off again.
		HttpUtil.setNeedCookies(true);
		HttpUtil.exec(mUrlStr, new JsonHttpListener<LoginRes>(){

			@Override
			protected void onSuccess(int statusCode,
					Map<String, String> headers, LoginRes response,
					JSONObject jsonObject, boolean cached) {
				HttpUtil.setNeedCookies(false);
				if(response != null){
					if("0".equals(response.getErrorCode())){
						//登录成功
						//设置登录方式
						response.setType("4");
						// WeChat logins are marked with type "4". The same code is passed to
						// getNickAndHead so the saved profile records how the user signed in.
						response.setUsrid("");
						// The LoginRes has to be stored before getNickAndHead, because that method
						// reads user_seq_id back from LoginHelper rather than taking it as a
						// parameter.
						LoginHelper.getInstance().putLoginRes(JSON.toJSONString(response));
						//获取头像和昵称
						getNickAndHead(mListener,"4");
				
						if(jsonObject != null){//保存cookies
							String response1 = HttpUtil.getCookieStore(jsonObject);
							if (null != response1)
								HttpUtil.setCookieStore(response1);
							// Splits the raw cookie string on ";" so each name=value piece is
							// checked on its own.
							String[] strArray = TextUtils.split(response1, ";");

							for (String str : strArray) {
								if (!TextUtils.isEmpty(str) && str.contains("JSESSIONID=")) {
									// Keeps the text after the last "=". For example, "
									// JSESSIONID=ab12" gives "ab12", which logOut later sends as a
									// header.
									String cookie = str.substring(str.lastIndexOf("=") + 1);
									LoginHelper.getInstance().putLogInJSESSIONID(cookie);
								}else if (!TextUtils.isEmpty(str) && str.contains("verifycode=")) {
									String verifyCode = str.substring(str.lastIndexOf("=") + 1);
									LoginHelper.getInstance().putVerifyCode(verifyCode);
								}
							}
						}
					}
				}
			}

			@Override
			protected void onFailure(Throwable premLoggingThrowable,
					LoginRes response) {
				HttpUtil.setNeedCookies(false);
				mListener.onInfoFailure("登录失败");
			}
		});
	}
	
	/**
	 * 新浪微博登陆
	 * @param code
	 * @param mListener
	 */
	public void getSinaLoginUrl(String code,final OnGetInfoListener mListener){
		String encodeRepStr = "";
		try{
			encodeRepStr = URLEncoder.encode(UrlData.mark_url, "UTF-8");
			// The Sina token uses the one-argument encode, which relies on the platform default
			// charset. If the first encode throws, this line is skipped and the token stays
			// unencoded.
			code = URLEncoder.encode(code);
		}catch(Exception e){}
		String UrlStr = UrlData.sina_band_url + "accesstoken=" + code + "&cntv_from=" + encodeRepStr;
		HttpUtil.exec(UrlStr, new JsonHttpListener<SinaGetBandLoginUrl>(){

			@Override
			protected void onSuccess(int statusCode,Map<String, String> headers,
					SinaGetBandLoginUrl response, JSONObject jsonObject,
					boolean cached) {

					// As in the WeChat path, a null response reaches neither listener method.
					if(response != null){
						if("0".equals(response.getErrorCode())){
							loginSina(response.getUrl(),mListener);
						}else{
							mListener.onInfoFailure("登录失败");
						}
					}
			}

			@Override
			protected void onFailure(Throwable premLoggingThrowable,
					SinaGetBandLoginUrl entity) {
				mListener.onInfoFailure("登录失败");
				
			}
		});
	}
	
	/**
	 * 登录新浪
	 * @param urlStr
	 */
	final void loginSina(String urlStr,final OnGetInfoListener mListener){
		// Unlike loginWX, the Referer here is the raw mark URL, not its encoded form.
		HttpUtil.addHeader("Referer", from);
		HttpUtil.addHeader("UserAgent", userAgent);
		HttpUtil.setNeedCookies(true);
		HttpUtil.exec(urlStr, new JsonHttpListener<LoginRes>(){
			@Override
			protected void onSuccess(int statusCode,
					Map<String, String> headers, LoginRes response,
					JSONObject jsonObject, boolean cached) {
				HttpUtil.setNeedCookies(false);
				if (response != null) {
					// Success is judged by a non-empty user_seq_id, not by an error code.
					if (!TextUtils.isEmpty(response.getUser_seq_id())) {
						// Sina logins are marked with type "2".
						response.setType("2");
						response.setUsrid("");
						LoginHelper.getInstance().putLoginRes(JSON.toJSONString(response));
						getNickAndHead(mListener,"2");
						if(jsonObject != null){//保存cookies
							String response1 = HttpUtil.getCookieStore(jsonObject);
							if (null != response1)
								HttpUtil.setCookieStore(response1);
							String[] strArray = TextUtils.split(response1, ";");
							
							for(String str : strArray){
								if (!TextUtils.isEmpty(str) && str.contains("JSESSIONID=")) {
									String cookie = str.substring(str.lastIndexOf("=") + 1);
									LoginHelper.getInstance().putLogInJSESSIONID(cookie);
								}else if (!TextUtils.isEmpty(str) && str.contains("verifycode=")) {
									String verifyCode = str.substring(str.lastIndexOf("=") + 1);
									LoginHelper.getInstance().putVerifyCode(verifyCode);
								}
							}
						}
					}
				}
			}

			@Override
			protected void onFailure(Throwable premLoggingThrowable,
					LoginRes response) {
				HttpUtil.setNeedCookies(false);
				mListener.onInfoFailure("登录失败");
			}
		});
	}
	
	public void qqLogin(String access_token,final OnGetInfoListener mListener){
		try {
			String encodeRepStr = URLEncoder.encode(UrlData.mark_url, "UTF-8");
			// QQ skips the intermediate binding URL, so this one request returns the LoginRes
			// directly.
			String url = UrlData.qq_band_url + "access_token=" + access_token + "&appid=YOUR_QQ_APP_ID&from=" + encodeRepStr;
			HttpUtil.setNeedCookies(true);
			HttpUtil.exec(url, new JsonHttpListener<LoginRes>() {

				@Override
				protected void onSuccess(int statusCode,
						Map<String, String> headers, LoginRes response,
						JSONObject jsonObject, boolean cached) {
					if(response != null){
						// As with Sina, a non-empty user_seq_id marks success.
						if(!TextUtils.isEmpty(response.getUser_seq_id())){
							Log.d("lsz", "respons.getUser_seq_id()=" + response.getUser_seq_id());
							// QQ logins are marked with type "3". Unlike the other two platforms,
							// usrid is left as the server sent it.
							response.setType("3");
							HttpUtil.setNeedCookies(false);
							LoginHelper.getInstance().putLoginRes(JSON.toJSONString(response));
							//获取头像和昵称
							getNickAndHead(mListener,"3");
							if(jsonObject != null){//保存cookies
								String response1 = HttpUtil.getCookieStore(jsonObject);
								if (null != response1)
									HttpUtil.setCookieStore(response1);
								Log.d("lsz", "====================");
								String[] strArray = TextUtils.split(response1, ";");
								
								for(String str : strArray){
									if (!TextUtils.isEmpty(str) && str.contains("JSESSIONID=")) {
										String cookie = str.substring(str.lastIndexOf("=") + 1);
										LoginHelper.getInstance().putLogInJSESSIONID(cookie);
									}else if (!TextUtils.isEmpty(str) && str.contains("verifycode=")) {
										String verifyCode = str.substring(str.lastIndexOf("=") + 1);
										LoginHelper.getInstance().putVerifyCode(verifyCode);
									}
								}
							}
						}
					}
				}

				@Override
				protected void onFailure(Throwable premLoggingThrowable,
						LoginRes response) {
					HttpUtil.setNeedCookies(false);
					mListener.onInfoFailure("登录失败");
				}
			});
		} catch (Exception e) {
		}
	}

	/**
	 * 获取头像和昵称
	 */
	public void getNickAndHead(final OnGetInfoListener listener,final String loginTypeCode) {
		try {
			// If nothing is stored, or user_seq_id is null, the encode call below throws, and the
			// catch block reports "登录失败".
			LoginRes loginfo = LoginHelper.getInstance().getLoginRes();
			String encodeClient = URLEncoder.encode(userAgent, "UTF-8");
			String encodeuserid = URLEncoder.encode(loginfo.user_seq_id, "UTF-8");
			// Asks the user-info service for the nickname. The format and cb values are fixed
			// query parameters.
			String url = userinfo_url + "client=" + encodeClient +"&userid="+
					encodeuserid
					+"&method=user.getNickName&format=null&cb=callbackfun";
			
			String verifyCode = LoginHelper.getInstance().getVerifyCode();
			Log.d("lsz", " getNickAndHead");
			// The User-Agent header carries the URL-encoded client string, not the raw one.
			HttpUtil.addHeader("User-Agent", encodeClient);
			HttpUtil.addHeader("verifycode", verifyCode);
			if (!TextUtils.isEmpty(url)) {
				// The request sends an empty parameter map; everything it needs is already in the
				// query string.
				HashMap<String, String> parms = new HashMap<String, String>();	

				HttpUtil.setNeedCookies(true);
				HttpUtil.exec(url, parms, new JsonHttpListener<PersionCentre>() {

							@Override
							protected void onSuccess(int statusCode,Map<String, String> headers,
									PersionCentre response,JSONObject jsonObject, boolean cached) {

								HttpUtil.setNeedCookies(false);
								// The listener gets onInfoSucess only when code is 0 and content
								// is present. Any other code produces no listener call, but the
								// steps after this block still run.
								if (response != null && response.code == 0) {
									if(response.content != null){
										//设置登录方式
										response.content.loginType = loginTypeCode;
										listener.onInfoSucess(response);
										//将头像昵称等存到本地
										LoginHelper.getInstance().putPersionCentre(JSON.toJSONString(response));
									}
									
								}
								// Reached for every successful HTTP response, whether or not the
								// profile was accepted. The upload goes through handler instead of
								// a direct call.
								handler.getHandler().sendEmptyMessage(UPCLOUD);  //登陆成功后上传到服务器
								CBoxAppAgent.trackJunctionPoint(LoginHelper.getInstance().getUserId());
								CBoxVideoAgent.updateUserId(LoginHelper.getInstance().getUserId());
								// 发送登录状态广播
								Intent intent1 = new Intent();
								// logOut sends the same action with isLogin false, so receivers
								// can follow the state from this one action.
								intent1.setAction("com.lanmuJingxuanFragment");
								intent1.putExtra("isLogin", true);
								mContext.sendBroadcast(intent1);
							}

							@Override
							protected void onFailure(Throwable premLoggingThrowable,
									PersionCentre response) {
								HttpUtil.setNeedCookies(false);
								listener.onInfoFailure("登录失败");
							}
						});
			}
		} catch (Exception e) {
			// Catches failures while building the request, such as a missing LoginRes, and reports
			// them as a login failure.
			listener.onInfoFailure("登录失败");
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs upLoadCloud when it receives UPCLOUD and ignores any other message code.
	 */
	MyHandler handler = new MyHandler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {

			case UPCLOUD: {
				upLoadCloud();
				break;
			}

			default:
				break;
			}
		}
	};
	/**
	 * 登录成功后上传服务器
	 */
	final void upLoadCloud() {
		// Holds one completion flag per sync. Each callback sets its own flag and then checks the
		// other two, so only the callback that finishes last calls onSyncFinish.
		final Map<String, Boolean> map = new HashMap<String,Boolean>();
		map.put("Record", false);
		map.put("YuYue", false);
		map.put("Collect", false);
		// The user id is read once, and all three syncs use it.
		final String userId = LoginHelper.getInstance().getUserId();
		RecordHelper.getInstance().getRecordSyncModel().cloudSync(userId, new IRecordSyncModel.OnCloudSyncListener() {
			
			@Override
			public void onSuccess(List<Record> list) {
				// Example: if Collect finishes first, then Record, then YuYue, only YuYue's
				// callback sees all three flags true and calls onSyncFinish.
				map.put("Record", true);
				if (mListener != null && map.get("YuYue") && 
						map.get("Collect") ) {
					mListener.onSyncFinish();
				}
			}
			
			@Override
			public void onFailure() {
				// A failed record sync still counts as finished, so it does not hold back
				// onSyncFinish.
				map.put("Record", true);
				if (mListener != null && map.get("YuYue") && 
						map.get("Collect")) {
					mListener.onSyncFinish();
				}
			}
		});
		CollectHelper.getInstance().getCollectSyncModel().afterLoginSync(userId, new ICollectSyncModel.OnAfterLoginSyncFinishListener() {
			
			@Override
			public void onFinish() {
				map.put("Collect", true);
				if (mListener != null && map.get("Record") && 
						map.get("YuYue")){
					mListener.onSyncFinish();
				}
			}
		});
		YuYueHelper.getInstance().getYuYueSyncModel().afterLoginSync(userId, new  IYuYueSyncModel.OnAfterLoginSyncFinishListener() {
			
			@Override
			public void onFinish() {
				map.put("YuYue", true);
				if (mListener != null && map.get("Record") && map.get("Collect")) {
					mListener.onSyncFinish();
				}
			}
		});
	}
	
	
	
	/* (non-Javadoc)
	 * @see wd.android.app.model.interfaces.ILoginModel#logOut(wd.android.app.model.interfaces.ILoginModel.onLogOutListener)
	 */
	@Override
	public void logOut(final onLogOutListener listener) {
		String tempUrl = "";
		try {
			String encodeRepStr = URLEncoder.encode(from, "UTF-8");
			tempUrl = logOutURL + "service=client_transaction&from="+encodeRepStr;
			// The old header is removed before the add, so only the session id saved at the last
			// login is sent.
			HttpUtil.removeHeader("JSESSIONID");
			HttpUtil.addHeader("JSESSIONID", LoginHelper.getInstance().getLogInJSESSIONID());
			
			HttpUtil.removeHeader("verifycode");
			String verifyCode = LoginHelper.getInstance().getVerifyCode();
			HttpUtil.addHeader("verifycode", verifyCode);
		} catch (Exception e) {
			listener.onFailure("退出失败");
		}

		if (!TextUtils.isEmpty(tempUrl)) {
			// Cookie capture is switched on for the logout request and switched off in both
			// callbacks.
			HttpUtil.setNeedCookies(true);
			HttpUtil.exec(tempUrl, new JsonHttpListener<LogoutResponse>() {

						@Override
						protected void onSuccess(int statusCode,Map<String, String> headers,
								LogoutResponse response,JSONObject jsonObject, boolean cached) {

							HttpUtil.setNeedCookies(false);
							if (response == null) {
								listener.onFailure("退出失败");
								return;
							}
							// The logout response is saved even when errType says the logout
							// failed.
							LoginHelper.getInstance().putLogoutResponse(JSON.toJSONString(response));
							// An errType of "0" means success. Only then are the four stored login
							// entries and the three platform tokens cleared.
							if("0".equals(response.errType)){
								//将登录信息和头像昵称信息置空
								LoginHelper.getInstance().putLoginRes("");
								LoginHelper.getInstance().putPersionCentre("");
								LoginHelper.getInstance().putLogInJSESSIONID("");
								LoginHelper.getInstance().putVerifyCode("");
								SinaAuthAccessToken.clear(mContext);
								QQAuthAccessToken.clear(mContext);
								WXAuthAccessToken.clear(mContext);
								// The server's errMsg is passed through to the caller unchanged,
								// on success and on failure.
								listener.onSucess(response.errMsg);
							}else{
								listener.onFailure(response.errMsg);
							}
							// 发送登录状态广播
							Intent intent1 = new Intent();
							intent1.setAction("com.lanmuJingxuanFragment");
							intent1.putExtra("isLogin", false);
							mContext.sendBroadcast(intent1);
						}

						@Override
						protected void onFailure(Throwable premLoggingThrowable,
								LogoutResponse response) {
							HttpUtil.setNeedCookies(false);
							listener.onFailure("退出失败");
						}
					}, true);
		}else {
			listener.onFailure("退出失败");
		}
	}

	/* (non-Javadoc)
	 * @see wd.android.app.model.interfaces.ILoginModel#login(java.lang.String, java.lang.String, wd.android.app.model.interfaces.ILoginModel.OnLoginListener, wd.android.app.model.interfaces.ILoginModel.OnGetInfoListener)
	 */
	@Override
	public void login(final String username, String password,final OnLoginListener loginListener,final OnGetInfoListener infoListener) {
		String tempUrl = "";
		RequestMap params = null;
		try {
			// Example: ".../login" becomes ".../login?". An empty URL is left as it is.
			if(!TextUtils.isEmpty(login_url) && !login_url.endsWith("?")){
				login_url += "?";
			}
			
			tempUrl = login_url;
			
			// Both headers are URL-encoded. If encoding throws before params is assigned, params
			// stays null, no request is sent, and only onFailure("登录异常") is called.
			HttpUtil.addHeader("Referer", URLEncoder.encode(from, "UTF-8"));
			HttpUtil.addHeader("User-Agent", URLEncoder.encode(userAgent, "UTF-8"));
			params = new RequestMap();
			params.put("username", username);
			params.put("password", password);
			params.put("from", from);
			params.put("service", "client_transaction");

		} catch (Exception e) {
			loginListener.onFailure("登录异常");
			e.printStackTrace();
		}

		if (params != null) {
			HttpUtil.setNeedCookies(true);
			// Sends the credentials as form parameters with an empty extra-header map.
			HttpUtil.exec(tempUrl, new HashMap(), params, new JsonHttpListener<LoginRes>() {

						@Override
						protected void onSuccess(int statusCode,Map<String, String> headers,LoginRes response,JSONObject jsonObject, boolean cached) {
							HttpUtil.setNeedCookies(false);
							
							if (response == null) {
								loginListener.onFailure("登录失败");
								return;
							}
							Log.d("lsz", "LoginRes="+response.toString());
							// The LoginRes is saved before errMsg is checked, so a rejected login
							// also replaces the stored one.
							LoginHelper.getInstance().putLoginRes(JSON.toJSONString(response));
							if(jsonObject != null){//保存cookies
								String response1 = HttpUtil.getCookieStore(jsonObject);
								if (null != response1)
									HttpUtil.setCookieStore(response1);
								String[] strArray = TextUtils.split(response1, ";");
								
								for(String str : strArray){
									if (!TextUtils.isEmpty(str) && str.contains("JSESSIONID=")) {
										String cookie = str.substring(str.lastIndexOf("=") + 1);
										LoginHelper.getInstance().putLogInJSESSIONID(cookie);
									}else if (!TextUtils.isEmpty(str) && str.contains("verifycode=")) {
										String verifyCode = str.substring(str.lastIndexOf("=") + 1);
										LoginHelper.getInstance().putVerifyCode(verifyCode);
									}
								}
								
							}
							
							// The text "成功" in errMsg is the only success signal. This check and
							// the one below are exact opposites, so exactly one listener call is
							// made.
							if(!"成功".equals(response.errMsg)){
								//登陆失败
								loginListener.onFailure(response.errMsg);
							}
							
							
							if("成功".equals(response.errMsg)){
								//如果登录成功，获取头像和昵称
								loginListener.onSucess(response);
								// Password logins are marked with type "1". onSucess has already
								// fired before the profile request starts.
								getNickAndHead(infoListener,"1");
							}
						}
						

						@Override
						protected void onFailure(Throwable premLoggingThrowable,
								LoginRes response) {
							HttpUtil.setNeedCookies(false);
							loginListener.onFailure("登录失败");
						}

					});
		}
	}

	public interface OnWXLoginListenr {
		public void onSuccess(LoginRes loginRes);

		public void onFailure();
	}

	public interface OnGetWXLoginUrlListenr {
		public void onSuccess();
		public void onFailure();
	}

	
	public interface OnQQLoginListener{
        public void onSuccess();
        public void onFailure();
    }
	
	/**
	 *  更改昵称
	 */
	@Override
	public void alterNickName(final String newName,final OnAlterNickNameListener listener){
        
        try {
        	// Reads user_seq_id from the stored LoginRes. A missing LoginRes or user id throws,
        	// and the catch block reports onFailure.
        	LoginRes loginfo = LoginHelper.getInstance().getLoginRes();
        	String encodeClient = URLEncoder.encode(userAgent, "UTF-8");
        	String encodeuserid = URLEncoder.encode(loginfo.user_seq_id, "UTF-8");
        	// The bare user-info URL is used; all parameters travel in the RequestParams.
        	String requestURL = UrlData.userinfo_url ;
            RequestParams param = new RequestParams();
            // client and userid are URL-encoded before they are added, but the new nickname is
            // added as given.
            param.put("client",encodeClient);
            param.put("method", "user.alterNickName");
            param.put("userid", encodeuserid);
            param.put("nickname", newName);
            String verifyCode = LoginHelper.getInstance().getVerifyCode();
            // The old verifycode header is replaced with the value saved at login.
            HttpUtil.removeHeader("verifycode");
            HttpUtil.addHeader("verifycode", verifyCode);
            HttpUtil.exec(requestURL,null, param, new JsonHttpListener<AlterNickNameBean>(){

				@Override
				protected void onSuccess(int statusCode,
						Map<String, String> headers, AlterNickNameBean response,
						JSONObject jsonObject, boolean cached) {
					if(listener != null){
						// Any non-null parsed body is reported as success; its fields are not
						// checked here.
						if(response != null){
							listener.onSuccess(response);
						}else{
							listener.onFailure();
						}
					}
				}

				@Override
				protected void onFailure(Throwable premLoggingThrowable,
						AlterNickNameBean response) {
					if(listener != null){
						listener.onFailure();
					}
				}             
            });
        } catch (Exception e) {
            if(listener != null){
                listener.onFailure();
            }
            e.printStackTrace();
        }
    }
	
	
	/**
	 * upLoadCloud reads mListener when each sync callback runs, so a listener set after login
	 * still receives onSyncFinish.
	 */
	public void setOnSyncListener(OnSyncListener mListener){
		this.mListener = mListener;
	}
	
	/**
	 * Called when the Record, YuYue and Collect syncs after login have all reported completion.
	 */
	public interface OnSyncListener{
		public void onSyncFinish();
	}
	
	public void setOnCollectType2SyncListener(OnCollectType2SyncListener mListener){
		this.mCollectType2Listener = mListener;
	}
	
	public interface OnCollectType2SyncListener{
		public void onCollectType2SyncFinish();
	}
}
