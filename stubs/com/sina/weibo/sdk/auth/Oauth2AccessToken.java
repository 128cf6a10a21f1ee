// Stand-in for the Sina Weibo SDK: a sign-in token read from the answer Bundle (access_token, uid, expires_in seconds).
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
	private String uid = "";
	private String token = "";
	private long expiresTime;

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken accessToken = new Oauth2AccessToken();
		if (values != null) {
			accessToken.setUid(values.getString("uid", ""));
			accessToken.setToken(values.getString("access_token", ""));
			String expiresIn = values.getString("expires_in");
			if (!TextUtils.isEmpty(expiresIn)) {
				accessToken.setExpiresTime(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000);
			}
		}
		return accessToken;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
