/*
 * Checked exception for failed requests, optionally carrying the NetworkResponse and the time
 * spent on the network.
 */
package com.android.wonderokhttp.http;

@SuppressWarnings("serial")
public class VolleyError extends Exception {
	public static final int SocketTimeoutException = 1;
	public static final int ConnectTimeoutException = 2;
	public static final int MalformedURLException = 3;

	/**
	 * Set only by the NetworkResponse constructor; every other constructor leaves it null.
	 */
	public final NetworkResponse networkResponse;
	/**
	 * Stays 0 until setNetworkTimeMs is called, which only classes in this package can do.
	 */
	private long networkTimeMs;

	public VolleyError() {
		networkResponse = null;
	}

	public VolleyError(NetworkResponse response) {
		networkResponse = response;
	}

	public VolleyError(String exceptionMessage) {
		super(exceptionMessage);
		networkResponse = null;
	}

	public VolleyError(String exceptionMessage, Throwable reason) {
		super(exceptionMessage, reason);
		networkResponse = null;
	}

	public VolleyError(Throwable cause) {
		super(cause);
		networkResponse = null;
	}

	/* package */void setNetworkTimeMs(long networkTimeMs) {
		this.networkTimeMs = networkTimeMs;
	}

	public long getNetworkTimeMs() {
		return networkTimeMs;
	}
}
