/*
 * Persists an OAuth2 access token from the Weibo SDK in its own preferences file under three keys:
 * uid, token string and expiry time. There is one method each to write, read back and clear them,
 * and each does nothing (or returns null) when given a null context.
 */
package wd.android.share.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class SinaAuthAccessToken {

	private static final String SHARED_PREFERENCES_NAME = "sina_auth_access_token";
	private static final String KEY_UID = "uid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_EXPIRES_IN = "expires_in";

	/**
	 * 清除保存到本地的数据
	 */
	public static void clear(Context context) {
		if (context != null) {
			SharedPreferences.Editor editor = context.getSharedPreferences(
					SHARED_PREFERENCES_NAME, Context.MODE_APPEND).edit();
			editor.clear();
			// commit writes synchronously, so the file is empty before this returns.
			editor.commit();
		}
	}

	/**
	 * 从本地读取数据文件
	 */
	public static Oauth2AccessToken readAccessToken(Context context) {
		if (context == null) {
			return null;
		}
		Oauth2AccessToken token = new Oauth2AccessToken();
		SharedPreferences sharedPre = context.getSharedPreferences(
				SHARED_PREFERENCES_NAME, Context.MODE_APPEND);
		// Missing keys read as an empty uid and token and an expiry of 0, so a token object is
		// returned even when nothing was saved.
		token.setUid(sharedPre.getString(KEY_UID, ""));
		token.setToken(sharedPre.getString(KEY_ACCESS_TOKEN, ""));
		token.setExpiresTime(sharedPre.getLong(KEY_EXPIRES_IN, 0));
		return token;
	}

	/**
	 * 把Token保存至本地
	 */
	public static void writeAccessToken(Context context, Oauth2AccessToken token) {
		if (context == null || token == null) {
			return;
		}
		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARED_PREFERENCES_NAME, Context.MODE_APPEND).edit();
		editor.putString(KEY_UID, token.getUid());
		editor.putString(KEY_ACCESS_TOKEN, token.getToken());
		editor.putLong(KEY_EXPIRES_IN, token.getExpiresTime());
		// Written with a synchronous commit, so a read right after this sees all three values.
		editor.commit();
	}
}
