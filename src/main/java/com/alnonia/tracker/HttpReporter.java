/*
 * Sends each queued hit URL as a GET request to one endpoint. The SendWorker started in the
 * constructor drains the queue, and current holds the hit in flight until send reports success.
 */
package com.alnonia.tracker;

import android.util.Log;
import android.util.Pair;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ArrayBlockingQueue;

@NBSInstrumented
final class HttpReporter {
	/**
	 * A sentinel with empty text; SendWorker reads an empty first value as meaning that no hit is
	 * in flight.
	 */
	static final Pair<String, Long> EMPTY_ITEM = new Pair<String, Long>("", 0l);
	ArrayBlockingQueue<Pair<String, Long>> queue;
	private String endpoint;
	private boolean debug;
	Pair<String, Long> current;

	public HttpReporter(String ep, boolean debug) {
		// Holds at most 1000 hits in fair order; offer() in enqueue silently drops a hit when the
		// queue is full.
		queue = new ArrayBlockingQueue<>(1000, true);
		endpoint = ep;
		this.debug = debug;
		current = EMPTY_ITEM;
		SendWorker sendWorker = new SendWorker(this);
		sendWorker.start();
	}

	final boolean send(Pair<String, Long> pair) {
		boolean finished = true;
		// The delay is measured at each attempt, so a retried hit reports its whole wait: queued
		// at 1000 and sent at 4500 gives gsdelay=3500.
		long delay = System.currentTimeMillis() - pair.second;
		String str = endpoint + "?gsdelay=" + delay + pair.first;
		if (str.length() > 2000) {
			str = str.substring(0, 2000);
		}
		URL url;
		if (debug) {
			Log.i("TRACKER", str);
		} else {
			try {
				url = new URL(str);
			} catch (MalformedURLException e) {
				Log.e("TRACKER", "URL ERROR", e);
				// A malformed URL counts as finished, so the worker drops it instead of retrying
				// it forever.
				return true;
			}

			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
				connection.setConnectTimeout(10000);
				int code = connection.getResponseCode();
				connection.getInputStream().close();
				// Any status other than 200, or any exception, returns false, and the worker then
				// retries the same hit.
				finished = code == HttpURLConnection.HTTP_OK;
			} catch (Exception ee) {
				finished = false;
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
		return finished;
	}

	protected final void enqueue(String url, long time) {
		queue.offer(new Pair<>(url, time));
	}
}
