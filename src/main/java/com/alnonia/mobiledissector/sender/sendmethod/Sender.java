/*
 * sendRecord serializes the record and tells a queued record from a new one by comparing its text
 * with the first queued entry. It then posts the text and changes the cache only after the result
 * is known, so a failed post leaves the queue as it was.
 */
package com.alnonia.mobiledissector.sender.sendmethod;

import android.content.Context;

import com.alnonia.mobiledissector.configuration.Constant;
import com.alnonia.mobiledissector.json.Record;
import com.alnonia.mobiledissector.sender.localstorage.WrapCache;
import com.alnonia.mobiledissector.util.TrackerLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Posts a record (JSON) to Constant.SERVERADDRESS. A record of the cache's queue leaves it once
 * sent; a record of the current session is sent or else moved to that queue, and the session's
 * commands start anew.
 */
public class Sender {

	private final Context context;

	public Sender(Context context) {
		this.context = context;
	}

	public void sendRecord(Record record) {
		WrapCache cache = new WrapCache(context);
		String text = record.toString();
		List<String> queued = cache.readAllRecords();
		// Equal text is the only sign of where a record came from, so a new record identical to
		// the first queued one is treated as queued.
		boolean fromQueue = queued != null && !queued.isEmpty() && queued.get(0).equals(text);
		boolean sent = post(text);
		if (fromQueue) {
			if (sent) {
				cache.removeLastRecord();
			}
		} else {
			if (!sent) {
				cache.addToRecords(text);
			}
			// Cleared whether or not the post worked, because on failure the commands survive
			// inside the queued record.
			cache.removeKey(Constant.COMMANDINFO);
		}
	}

	private boolean post(String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(Constant.SERVERADDRESS).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// Only status 200 counts as sent; 201 or 204 count as failures.
			return conn.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			TrackerLog.e(Constant.LOGTAG, "send failed: " + e.getMessage());
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
