/*
 * Offers Weibo status posting calls that never perform a request: update and upload each report an
 * IOException to the listener synchronously, on the calling thread, before returning.
 */
package cn.solnemex.weibo;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

/**
 * Posts to Sina Weibo with an access token. The Weibo service is not available here: every
 * request reports an IOException to its listener.
 */
public class SinaWeiboAPI {

	private final Oauth2AccessToken accessToken;

	public SinaWeiboAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	/** Posts a text status at the given latitude and longitude (may be null). */
	public void update(String content, String lat, String lon, RequestListener listener) {
		// The listener is called directly, so a null listener throws NullPointerException.
		listener.onIOException(new IOException("weibo service not available"));
	}

	/** Posts a status with the picture file. */
	public void upload(String content, String file, String lat, String lon, RequestListener listener) {
		listener.onIOException(new IOException("weibo service not available"));
	}
}
