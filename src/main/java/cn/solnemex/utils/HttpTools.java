package cn.solnemex.utils;

import cn.solnemex.exception.CntvException;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Plain HTTP requests returning the reply body as text (UTF-8).
 */
public class HttpTools {

	private static final int TIMEOUT = 15000;

	public static String get(String url) throws CntvException {
		return request(url, "GET", null);
	}

	public static String post(String url) throws CntvException {
		return request(url, "POST", "");
	}

	/** Sends the pairs as a form (application/x-www-form-urlencoded). */
	public static String post(String url, List<NameValuePair> pairs) throws CntvException {
		StringBuilder body = new StringBuilder();
		try {
			if (pairs != null) {
				for (NameValuePair pair : pairs) {
					if (body.length() > 0) {
						body.append('&');
					}
					body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
							.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
				}
			}
		} catch (Exception e) {
			throw new CntvException("参数编码失败", e);
		}
		return request(url, "POST", body.toString());
	}

	/**
	 * The address of a variant playlist named in a master playlist: subUrl as it stands when
	 * absolute, else resolved against the master playlist's address.
	 */
	public static String getVarientPlaylist(String playUrl, String subUrl) {
		if (subUrl == null) {
			return null;
		}
		subUrl = subUrl.trim();
		try {
			return new URL(new URL(playUrl), subUrl).toString();
		} catch (Exception e) {
			return subUrl;
		}
	}

	/**
	 * The address with spaces, controls and non-ASCII characters percent-encoded (UTF-8), as the
	 * platform's HTTP stack sends a URL built from typed text (e.g. a search key).
	 */
	private static String ascii(String url) throws Exception {
		StringBuilder out = new StringBuilder();
		for (byte b : url.getBytes("UTF-8")) {
			int c = b & 0xFF;
			out.append(c > 0x20 && c < 0x7F ? String.valueOf((char) c) : String.format("%%%02X", c));
		}
		return out.toString();
	}

	private static String request(String url, String method, String body) throws CntvException {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(ascii(url)).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod(method);
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new CntvException("HTTP " + code + ": " + url, null);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} catch (CntvException e) {
			throw e;
		} catch (Exception e) {
			throw new CntvException("网络请求失败: " + url, e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
