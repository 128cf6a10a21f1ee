/*
 * Stores the fields of a WeChat SendAuth response in their own preferences file and rebuilds a
 * response from it; clear empties that file. Each field maps to one fixed key, written together by
 * writeAccessToken and read back by readAccessToken.
 */
package wd.android.share.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mm.sdk.openapi.SendAuth;

public class WXAuthAccessToken {
	
	private static final String SHARED_PREFERENCES_NAME = "wx_auth_access_token";
	private static final String KEY_USER_NAME = "user_name";
	private static final String KEY_TOKEN = "token";
	private static final String KEY_EXPIRE_DATE = "expire_date";
	private static final String KEY_STATE = "state";
	private static final String KEY_RESULT_URL = "result_url";

	/**
	 * 清除保存到本地的数据
	 */
	public static void clear(Context context) {
		if (context != null) {
			SharedPreferences.Editor editor = context.getSharedPreferences(
					SHARED_PREFERENCES_NAME, Context.MODE_APPEND).edit();
			editor.clear();
			editor.commit();
		}
	}

	/**
	 * 从本地读取数据文件
	 *
	 * @return Response
	 */
	public static SendAuth.Resp readAccessToken(Context context) {

		if (context == null) {
			return null;
		}

		// A fresh response is filled field by field; keys never written come back as empty strings
		// and an expiry of 0, so callers get a non-null object even before any login.
		SendAuth.Resp result = new SendAuth.Resp();
		SharedPreferences sharedPre = context.getSharedPreferences(
				SHARED_PREFERENCES_NAME, Context.MODE_APPEND);
		result.userName = sharedPre.getString(KEY_USER_NAME,"");
		result.token = sharedPre.getString(KEY_TOKEN, "");
		result.expireDate = sharedPre.getInt(KEY_EXPIRE_DATE, 0);
		result.state = sharedPre.getString(KEY_STATE,"");
		result.resultUrl = sharedPre.getString(KEY_RESULT_URL,"");
		return result;
	}

	/**
	 * 把Response保存至本地
	 */
	public static void writeAccessToken(Context context, SendAuth.Resp resp) {

		// Null input skips the write, so earlier stored values stay in place.
		if (context == null || resp == null) {
			return;
		}

		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARED_PREFERENCES_NAME, Context.MODE_APPEND).edit();
		editor.putString(KEY_USER_NAME, resp.userName);
		editor.putString(KEY_TOKEN, resp.token);
		editor.putInt(KEY_EXPIRE_DATE, resp.expireDate);
		editor.putString(KEY_STATE,resp.state);
		editor.putString(KEY_RESULT_URL,resp.resultUrl);
		// All five puts land together in this one commit.
		editor.commit();
	}
	
}
