/*
 * Provides the registration operations behind IRegistModel. Email registration configures the
 * shared HttpUtil headers and cookie and sends the form asynchronously through HttpUtil.exec, with
 * EmailRegistListener wrapping the caller's listener. SMS code requests, verification picture
 * loading and mobile registration each run as a Runnable on ThreadPool and receive this model.
 * MobileRegistTask reads registUrl and from here and posts its result through mHandler, a
 * RegistHandler that holds a reference back to this model.
 */
package wd.android.app.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.RequestMap;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import wd.android.app.global.UrlData;
import wd.android.app.helper.LoginHelper;
import wd.android.app.model.interfaces.IRegistModel;
import wd.android.framework.util.MyHandler;
import wd.android.util.thread.ThreadPool;

/**
 *
 *         注册数据接近层
 *         该层级负责网络信息获取和数据解析等操作
 */
public class RegistModel implements IRegistModel {
	
	private Context mContext;
	public RegistModel(Context mContext){
		this.mContext = mContext;
	}

	String JSESSIONID;
	/**
	 * Field initializers copy these URLs from UrlData each time a model is constructed.
	 */
	final String picturePath = UrlData.verifycode_url;
	private final String getDuanxin = UrlData.smscode_url;
	final String registUrl = UrlData.phonereg_url;
	final String from = UrlData.mark_url;

	MyHandler mHandler = new RegistHandler(this);

	
	
	@Override
	public void emailRegist(String email, String pwd, String code,emailRegsitListener listener) {
		String url = null;
		RequestMap params = null;
		try {
			url = UrlData.newreg_url;
			Log.d("lsz", "mailregist2=" + UrlData.newreg_url);
			
			// HttpUtil headers are set through static calls, so each header is removed before it
			// is added, leaving one current value for this request.
			HttpUtil.removeHeader("Referer");
			HttpUtil.addHeader("Referer",URLEncoder.encode(from, "UTF-8"));
			HttpUtil.removeHeader("User-Agent");
			HttpUtil.addHeader("User-Agent", UrlData.uc_client);
			HttpUtil.removeHeader("Cookie");
			Log.d("lsz", "mailregist2 LoginHelper.getInstance().getIMGJSESSIONID()=" + LoginHelper.getInstance().getIMGJSESSIONID());
			// The cookie carries the session id from LoginHelper, the same id placed in the
			// headers map below, so the code is checked against that session.
			HttpUtil.addHeader("Cookie","JSESSIONID=" + LoginHelper.getInstance().getIMGJSESSIONID());
			params = new RequestMap();
			params.put("mailAdd", email);
			params.put("passWd", pwd);
			params.put("verificationCode", code);
			params.put("addons", from);
		} catch (Exception e) {
			StringBuilder s1 = new StringBuilder();
			s1.append("注册失败");
			listener.onFailure(
					s1.toString());
			e.printStackTrace();
		}

		if (params != null) {
			HttpUtil.setNeedCookies(true);
			
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("JSESSIONID", LoginHelper.getInstance().getIMGJSESSIONID());
			// Returns at once, and EmailRegistListener receives the response and relays it to the
			// caller's listener.
			HttpUtil.exec(url, headers, params, new EmailRegistListener(this,listener));
		}
		
	}


	@Override
	public void getMessage(String phone, String yanzhengma,getMessageListener listener) {
		// An empty or null phone or code returns without any listener call.
		if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(yanzhengma)) {
			String url;
			try {
				// Query parameters are appended directly, so smscode_url must already end where a
				// parameter can start.
				url = getDuanxin + "method=getRequestVerifiCodeM&mobile="
						+ URLEncoder.encode(phone, "UTF-8") + "&verfiCodeType=1&verificationCode="
						+ URLEncoder.encode(yanzhengma, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				// An encoding failure is reported on the caller's thread, and no task is queued.
				listener.onFailure();
				return;
			}
			Log.d("lsz", " getMessage url=" + url);
			ThreadPool.execute(new MessageSendTask(this,url,listener));
		}

	}

	
	@Override
	public void loadPicture(getPictureListener listener) {
		ThreadPool.execute(new PictureLoadTask(this,listener));
	}
	
	
	
	@Override
	public void mobileRegist(String phone, String yanzhengma, String passwd, regsitListener listener) {
		// Arguments are not checked here, and null values go straight into the POST form.
		ThreadPool.execute(new MobileRegistTask(this,phone,yanzhengma,passwd,listener));
	}

}
