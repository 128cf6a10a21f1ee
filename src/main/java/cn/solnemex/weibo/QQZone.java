/*
 * Exposes a process-wide QQ space account whose authorization lives in the qq_zone preferences.
 * The static methods all delegate to one shared Author, while login and sendWeibo never reach a
 * service.
 */
package cn.solnemex.weibo;

import android.app.Activity;
import android.content.Context;

import cn.solnemex.logs.Logs;

/**
 * The QQ space account used for sharing: its stored authorization. Signing in and posting are
 * the Tencent service's and are not available here: login only logs and sendWeibo reports
 * failure.
 */
public class QQZone {

	private static final QQZone INSTANCE = new QQZone();
	private static final Author AUTHOR = new Author("qq_zone");

	public static QQZone getInstance() {
		return INSTANCE;
	}

	public void login(Activity activity) {
		Logs.e("QQZone", "sign-in service not available");
	}

	public static void readAuthor(Context context) {
		AUTHOR.read(context);
	}

	public static void saveAuthor(String token, String expiresIn, String openid, Context context) {
		AUTHOR.save(token, expiresIn, openid, context);
	}

	/**
	 * Clears the whole qq_zone preferences file as well as the in-memory values.
	 */
	public static void logout(Context context) {
		AUTHOR.clear(context);
	}

	/**
	 * Only the in-memory copy is checked, and it stays empty until readAuthor or saveAuthor fills
	 * it.
	 */
	public static boolean isValid() {
		return AUTHOR.isValid();
	}

	/** Shares a page (title, content, picture and play addresses); true when it was shared. */
	public boolean sendWeibo(Context context, String title, String content, String picUrl, String playUrl) {
		return false;
	}
}
