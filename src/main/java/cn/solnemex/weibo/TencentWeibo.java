/*
 * Exposes a process-wide Tencent Weibo account whose authorization lives in the tencent_weibo
 * preferences through one shared Author. The static methods delegate to it, so isValid reflects
 * stored values only after readAuthor or saveAuthor; login only logs and sendWeibo always returns
 * false.
 */
package cn.solnemex.weibo;

import android.app.Activity;
import android.content.Context;

import cn.solnemex.logs.Logs;

/**
 * The Tencent Weibo account used for sharing: its stored authorization. Signing in and posting
 * are the Tencent service's and are not available here: login only logs and sendWeibo reports
 * failure.
 */
public class TencentWeibo {

	private static final TencentWeibo INSTANCE = new TencentWeibo();
	private static final Author AUTHOR = new Author("tencent_weibo");

	public static TencentWeibo getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		Logs.e("TencentWeibo", "sign-in service not available");
	}

	public static void readAuthor(Context context) {
		AUTHOR.read(context);
	}

	public static void saveAuthor(String token, String expiresIn, String openid, Context context) {
		AUTHOR.save(token, expiresIn, openid, context);
	}

	/**
	 * Clears the whole tencent_weibo preferences file and the in-memory values.
	 */
	public static void logout(Context context) {
		AUTHOR.clear(context);
	}

	public static boolean isValid() {
		return AUTHOR.isValid();
	}

	/** Posts content with the picture and play addresses; true when it was posted. */
	public boolean sendWeibo(Context context, String content, String picUrl, String playUrl) {
		return false;
	}
}
