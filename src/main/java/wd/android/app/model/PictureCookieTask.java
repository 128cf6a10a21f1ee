/*
 * Runs on the model's handler after the captcha image loads and reads the session cookie that the
 * image response left in the same client's cookie store. Each JSESSIONID cookie is stored on the
 * model for the SMS request, saved through LoginHelper for email registration, and reported with
 * the bitmap; without one, the listener is never called.
 */
package wd.android.app.model;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

import wd.android.app.helper.LoginHelper;

class PictureCookieTask implements Runnable {

	final PictureLoadTask task;
	final DefaultHttpClient httpclient;
	final Bitmap bitmap;
	
	

	
	PictureCookieTask(PictureLoadTask task,DefaultHttpClient httpclient,Bitmap bitmap){
		this.task = task;
		this.httpclient = httpclient;
		this.bitmap = bitmap;
	}
	
	
	@Override
	public void run() {
		List<Cookie> cookies = httpclient.getCookieStore().getCookies();
		for (int i = 0; i < cookies.size(); i++) {
			Cookie cookie = cookies.get(i);
			if (cookie.getName().equals("JSESSIONID")) {
				task.model.JSESSIONID = cookie.getValue();
				task.listener.onSucess(bitmap,task.model.JSESSIONID);
				LoginHelper.getInstance().putIMGJSESSIONID(task.model.JSESSIONID);
				Log.d("lsz", "JSESSIONID=" + cookie.getValue());
			}
		}
	}
}
