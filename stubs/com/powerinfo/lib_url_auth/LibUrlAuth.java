// Stand-in for the native URL-signing library: it holds no signing algorithm, so it signs nothing and answers null, on which the caller keeps the unsigned address.
package com.powerinfo.lib_url_auth;

public class LibUrlAuth {
	public static String urlMakeAuth(int type, String url, long seconds, String keyFilePath) {
		return null;
	}
}
