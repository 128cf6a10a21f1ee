/*
 * A singleton that buffers tracking messages and sends each one to every destination address from
 * Config, with one HttpSendThread per message and address. initialize must run first: it stores
 * the tracker id, site id and Context, and starts Config with an account number taken from the
 * tracker id. enqueue and send are synchronized on the instance. Until Config reports a successful
 * update, messages stay buffered; after that, send either drains them to the network or discards
 * them when there are no addresses or this device falls outside the sample.
 */
package com.alnonia.videotracker.util;

import android.content.Context;

import com.alnonia.videotracker.VideoTracker;
import com.alnonia.videotracker.core.Config;
import com.alnonia.videotracker.debug.TrackerLog;

import java.util.ArrayList;
import java.util.List;

public class SendQueue {

	private static SendQueue instance = null;

	private Context context;

	private String cookieId = null;
	private String trackerId = null;
	private String siteId = null;
	private String appName = null;
	private List<String> pendingMessages = new ArrayList<String>();

	private SendQueue() {
	}

	private boolean isSampled() {
		// The cookie code modulo 1000 is compared with 1000 × the sampling rate, e.g. with a rate
		// of 0.25 a device is sampled when the remainder is below 250.
		return UniqueIDGenerator.GetCodeOfID(getCookieId()) % 1000 < 1000.0F
				* Config.getInstance().getSamplingRate();
	}

	private String getCookieId() {
		// Fetched from VideoTracker on first use and cached; this needs trackerId, siteId and
		// context from initialize.
		if (null == this.cookieId) {
			cookieId = VideoTracker.getInstance(this.trackerId, this.siteId,
					context).getCookieID();
		}
		return cookieId;
	}

	public static synchronized SendQueue getInstance() {
		if (null == instance) {
			instance = new SendQueue();
		}
		return instance;
	}

	public synchronized void enqueue(String message) {
		pendingMessages.add(message);
		send();
	}

	public void initialize(String trackerId, String siteId, Context context) {
		this.trackerId = trackerId;
		this.siteId = siteId;
		this.context = context;

		if (this.trackerId == null || this.trackerId.equals("")) {
			return;
		}

		String accountId = trackerId.replace("GVD-", "");
		// E.g. "GVD-000123" becomes "000123", then "123", because Integer.valueOf drops the
		// leading zeros; a non-numeric remainder throws NumberFormatException.
		accountId = Integer.valueOf(accountId).toString();

		Config.getInstance().initialize(accountId, context);
	}

	public synchronized void send() {

		if (!Config.getInstance().getUpdateSucceed()) {
			return;
		}

		try {
			List<String> destinationAddresses = Config.getInstance()
					.getDestinationAddresses();

			if (destinationAddresses == null
					|| destinationAddresses.isEmpty()
					|| destinationAddresses.size() <= 0
					|| !isSampled()) {
				// Replacing the list drops every buffered message, not just the newest.
				pendingMessages = new ArrayList<String>();
				return;
			}

			// Messages are taken oldest first, and each is removed before it is sent, so a failing
			// send does not make it go out again.
			boolean first = pendingMessages.size() > 0 ? true : false;
			while (first) {
				String postMessage = pendingMessages.get(0);
				pendingMessages.remove(0);
				first = pendingMessages.size() > 0 ? true : false;
				TrackerLog.i("发送信息", postMessage);

				for (String destinationAddress : destinationAddresses) {
					try {
						// Each send runs on its own thread, so this loop does not wait for
						// responses, and messages to several addresses can arrive in any order.
						new HttpSendThread(this, destinationAddress, postMessage)
								.start();
					} catch (Exception ex) {
						TrackerLog
								.e("[SendQueue.send]",
										"Exception occurred while sending: "
												+ ex.getMessage(), ex);
					}
				}
			}
		} catch (Exception ex) {
			TrackerLog.e("[SendQueue.send]",
					"Exception occurred while sending: " + ex.getMessage(), ex);
		}
	}
}
