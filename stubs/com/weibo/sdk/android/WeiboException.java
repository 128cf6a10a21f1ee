// Stand-in for the old Sina Weibo SDK: an error of a Weibo call, with its HTTP status.
package com.weibo.sdk.android;

public class WeiboException extends Exception {
	private final int statusCode;

	public WeiboException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
