/*
 * Runs one HttpHelper.httpGet of a message to an address on its own thread and discards the
 * response.
 */
package com.alnonia.videotracker.util;

class HttpSendThread extends Thread {

	final SendQueue queue;
	private final String address, message;

	HttpSendThread(SendQueue queue, String address, String message) {
		this.queue = queue;
		this.address = address;
		this.message = message;
	}

	@Override
	public void run() {
		HttpHelper.httpGet(address, message);
	}
}
