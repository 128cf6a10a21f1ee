/*
 * Receives the result of the email registration request started by RegistModel.emailRegist, parsed
 * as EmailRegistInfo, and passes it to the caller's emailRegsitListener. Both outcomes clear the
 * cookie flag that emailRegist set to true just before the request.
 */
package wd.android.app.model;

import com.android.wonderokhttp.http.HttpUtil;
import com.android.wonderokhttp.http.listener.JsonHttpListener;

import java.util.Map;

import org.json.JSONObject;

import wd.android.app.bean.EmailRegistInfo;
import wd.android.app.model.interfaces.IRegistModel;

class EmailRegistListener extends JsonHttpListener<EmailRegistInfo> {

	final RegistModel model;
	final IRegistModel.emailRegsitListener listener;
	
	
	EmailRegistListener(RegistModel model,IRegistModel.emailRegsitListener listener){
		super();
		this.model = model;
		this.listener = listener;
	}
	
	
	@Override
	protected void onSuccess(int statusCode, Map<String, String> headers,
			EmailRegistInfo t, JSONObject response, boolean isCache) {
		HttpUtil.setNeedCookies(false);
		if (null != listener) {
			listener.onSucess(t);
		}
	}

	@Override
	protected void onFailure(Throwable error, EmailRegistInfo t) {
		HttpUtil.setNeedCookies(false);
		if (null != listener) {
			// A parsed body's own message is preferred; with no body, the fixed text meaning
			// registration failed is used.
			listener.onFailure(t != null ? t.getMsg() : "注册失败");
		}
	}


}
