/*
 * Keeps the Sina Weibo authorization in the sina_weibo preferences through one shared Author and
 * mirrors the token and expiry into two public static fields. Every method that changes the Author
 * also refreshes those fields, so they stay in step; saveAuthor stores an empty open id.
 */
package cn.solnemex.weibo;

import android.app.Activity;
import android.content.Context;

import cn.solnemex.logs.Logs;

/**
 * The Sina Weibo account used for sharing: its stored authorization. access_token and
 * expires_in (the expiry time in milliseconds) hold what readAuthor last read.
 * Signing in is the Weibo service's and is not available here (login only logs).
 */
public class SinaWeibo {

	private static final SinaWeibo INSTANCE = new SinaWeibo();
	private static final Author AUTHOR = new Author("sina_weibo");

	/**
	 * Starts empty and stays so until readAuthor or saveAuthor runs; isValid does not read it.
	 */
	public static String access_token = "";
	public static long expires_in;

	public static SinaWeibo getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		Logs.e("SinaWeibo", "sign-in service not available");
	}

	public static void readAuthor(Context context) {
		AUTHOR.read(context);
		access_token = AUTHOR.token;
		expires_in = AUTHOR.expiresTime;
	}

	public static void saveAuthor(String token, String expiresIn, Context context) {
		AUTHOR.save(token, expiresIn, "", context);
		access_token = AUTHOR.token;
		expires_in = AUTHOR.expiresTime;
	}

	public static void logout(Context context) {
		AUTHOR.clear(context);
		access_token = "";
		expires_in = 0;
	}

	public static boolean isValid() {
		return AUTHOR.isValid();
	}
}
