/*
 * Holds a QQ login result (ret code, open id, access token, expiry) parsed from a JSON response
 * string and persists it in a preferences file. parseAccessToken builds the object from the server
 * text, writeAccessToken stores its four fields under fixed keys, readAccessToken rebuilds it from
 * those keys with defaults, and clear wipes the file. isSessionValid then decides whether a token
 * can be used.
 */
package wd.android.share.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class QQAuthAccessToken {

	private static final String SHARED_PREFERENCES_NAME = "qq_auth_access_token";
	private static final String KEY_RET = "ret";
	private static final String KEY_OPEN_ID = "openid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_EXPIRES_IN = "expires_in";

	/** ret：0正确返回，其他失败*/
	private int ret = -1;
	/** openId是此网站的用户唯一标识 */
	private String openId;
	/** 此应用与网站交换数据的token */
	private String accessToken;
	/** access token的时效时间 */
	private long expiresIn;

	/**
	 * 清除保存到本地的token数据
	 */
	public static void clear(Context context) {
		// A null context makes this a no-op.
		if (context != null) {
			SharedPreferences.Editor editor = context.getSharedPreferences(
					SHARED_PREFERENCES_NAME, Context.MODE_APPEND).edit();
			editor.clear();
			editor.commit();
		}
	}

	/**
	 *根据字符串返回QQ请求数据
	 *
	 * @param result
	 * @return
	 */
	public static QQAuthAccessToken parseAccessToken(String result) {
		// Text that is empty or has no opening brace is rejected before any parsing is attempted.
		if(TextUtils.isEmpty(result) || result.indexOf("{") < 0) {
			return null;
		}

		QQAuthAccessToken qqAuthAccessToken = null;
		try {
			JSONObject json = NBSJSONObjectInstrumentation.init(result);
			// The object is only created after the JSON parses, so malformed text leaves the
			// result null; keys absent from valid JSON fall back to 0 or an empty string.
			qqAuthAccessToken = new QQAuthAccessToken();
			qqAuthAccessToken.setRet(json.optInt(KEY_RET));
			qqAuthAccessToken.setOpenId(json.optString(KEY_OPEN_ID));
			qqAuthAccessToken.setAccessToken(json.optString(KEY_ACCESS_TOKEN));
			qqAuthAccessToken.setExpiresIn(json.optLong(KEY_EXPIRES_IN));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return qqAuthAccessToken;
	}

    /**
     * 从本地读取token，保存在共享文件qq_auth_access_token中
     *
     * @param context
     * @return QQAuthAccessToken
     */
	public static QQAuthAccessToken readAccessToken(Context context) {
		if (context == null) {
			return null;
		}

		// A non-null context always yields an object; with nothing stored, ret reads -1 and the
		// token reads empty, so isSessionValid returns false.
		QQAuthAccessToken result = new QQAuthAccessToken();
		SharedPreferences sharedPre = context.getSharedPreferences(
				SHARED_PREFERENCES_NAME, Context.MODE_APPEND);
		result.setRet(sharedPre.getInt(KEY_RET, -1));
		result.setOpenId(sharedPre.getString(KEY_OPEN_ID, ""));
		result.setAccessToken(sharedPre.getString(KEY_ACCESS_TOKEN, ""));
		result.setExpiresIn(sharedPre.getLong(KEY_EXPIRES_IN, 0));
		return result;
	}

    /**
     * 把qqToken保存至本地，保存在共享文件qq_auth_access_token中
     *
     * @param context
     * @param qqAuthAccessToken
     */
	public static void writeAccessToken(Context context, QQAuthAccessToken qqAuthAccessToken) {
		if(context == null || qqAuthAccessToken == null) {
			return ;
		}

		SharedPreferences.Editor editor = context.getSharedPreferences(
				SHARED_PREFERENCES_NAME, Context.MODE_APPEND).edit();
		editor.putInt(KEY_RET, qqAuthAccessToken.getRet());
		editor.putString(KEY_OPEN_ID, qqAuthAccessToken.getOpenId());
		editor.putString(KEY_ACCESS_TOKEN, qqAuthAccessToken.getAccessToken());
		editor.putLong(KEY_EXPIRES_IN, qqAuthAccessToken.getExpiresIn());
		// commit writes synchronously, so a readAccessToken straight after sees the new values.
		editor.commit();
	}
	
    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getOpenId() {
        return openId;
    }

    public int getRet() {
    	return ret;
    }
    
    /**
     * 是否有效的QQ access token，不能保证未过期
     *
     * @return
     */
    public boolean isSessionValid() {
        // Checks only the ret code and whether a token is present; expiresIn is not compared
        // against any time.
        return ret == 0 && !TextUtils.isEmpty(accessToken);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
    
    public void setRet(int ret) {
    	this.ret = ret;
    }
}
