/*
 * Holds one account's token, open id and expiry in memory and mirrors them to private shared
 * preferences. read loads the three keys, save computes the expiry from a lifetime in seconds and
 * writes all three, clear wipes the whole file, and isValid checks the token and the expiry
 * against the clock.
 */
package cn.solnemex.weibo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored authorization of one sharing account: token, open id and the time it expires
 * (milliseconds), kept in the shared preferences of the given name.
 */
class Author {

	String token;
	String openid;
	long expiresTime;

	private final String prefsName;

	Author(String prefsName) {
		this.prefsName = prefsName;
	}

	void read(Context context) {
		SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		token = sp.getString("access_token", "");
		openid = sp.getString("openid", "");
		expiresTime = sp.getLong("expires_time", 0);
	}

	/** expiresIn: the token's lifetime in seconds, as the authorization gives it. */
	void save(String token, String expiresIn, String openid, Context context) {
		long lifetime;
		try {
			lifetime = Long.parseLong(expiresIn.trim());
		} catch (Exception e) {
			// A null or non-numeric expiresIn throws above and leaves lifetime 0, so expiresTime
			// is about now and isValid is false.
			lifetime = 0;
		}
		this.token = token;
		this.openid = openid;
		// A lifetime of 7200 seconds gives now plus 7,200,000 ms.
		this.expiresTime = System.currentTimeMillis() + lifetime * 1000L;
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString("access_token", token)
				.putString("openid", openid).putLong("expires_time", expiresTime).commit();
	}

	void clear(Context context) {
		token = "";
		openid = "";
		expiresTime = 0;
		context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().commit();
	}

	boolean isValid() {
		return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
	}
}
