/*
 * Sends HTTP requests through the Apache HttpClient, executed by the NBSInstrumentation wrapper,
 * and returns the response body as text. httpGet appends its data as a query string, and httpPost
 * sends a JSON string as a UTF-8 body. Both build a new client with 5-second connect and read
 * timeouts and treat any status below 400 as success. Both return null after an exception, which
 * is logged, or when the status is 400 or above.
 */
package com.alnonia.videotracker.util;

import com.alnonia.videotracker.debug.TrackerLog;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

@NBSInstrumented
public class HttpHelper {

	public static String httpGet(String url, String data) {
		try {
			// The data is appended after "?" exactly as given, so the caller must URL-encode it;
			// empty data leaves a trailing "?".
			HttpGet getMethod = new HttpGet(url + "?" + data);

			BasicHttpParams httpParameters = new BasicHttpParams();
			// Values are in milliseconds: 5000 ms to open the connection and 5000 ms of socket
			// silence while reading.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
			HttpConnectionParams.setSoTimeout(httpParameters, 5000);

			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpResponse response = NBSInstrumentation.execute(client, getMethod);

			// Status codes in the 1xx to 3xx range count as success; 400 and above skip reading
			// the body and fall through to return null.
			if (response.getStatusLine().getStatusCode() < 400) {
				if (response.getEntity().isStreaming()) {
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(response.getEntity().getContent()));
					StringBuilder builder = new StringBuilder();
					String line;
					// readLine removes line breaks, so a body of several lines comes back joined
					// into one line.
					while ((line = reader.readLine()) != null) {
						builder.append(line);
					}
					return builder.toString();
				} else {
					return response.getEntity().getContent().toString();
				}
			}
		} catch (UnknownHostException uhex) {
			TrackerLog.e("[HttpHelper.httpGet]", "UnknownHostException occurred while sending: " + uhex.getMessage(), uhex);
		} catch (ClientProtocolException cex) {
			TrackerLog.e("[HttpHelper.httpGet]", "ClientProtocolException occurred while sending: " + cex.getMessage(), cex);
		} catch (IOException ioex) {
			TrackerLog.e("[HttpHelper.httpGet]", "IOException occurred while sending: " + ioex.getMessage(), ioex);
		} catch (Exception ex) {
			TrackerLog.e("[HttpHelper.httpGet]", "Exception occurred while sending: " + ex.getMessage(), ex);
		}
		return null;
	}

	public static String httpPost(String url, String json) {
		try {
			HttpPost post = new HttpPost(url);
			// The JSON text is encoded as UTF-8 bytes, so non-ASCII characters reach the server
			// intact.
			post.setEntity(new StringEntity(json, "UTF-8"));

			BasicHttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters, 5000);
			HttpConnectionParams.setSoTimeout(httpParameters, 5000);

			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpResponse response = NBSInstrumentation.execute(client, post);

			// The same rule as in httpGet: below 400 the body is read, otherwise null is returned.
			if (response.getStatusLine().getStatusCode() < 400) {
				if (response.getEntity().isStreaming()) {
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(response.getEntity().getContent()));
					StringBuilder builder = new StringBuilder();
					String line;
					while ((line = reader.readLine()) != null) {
						builder.append(line);
					}
					return builder.toString();
				} else {
					return response.getEntity().getContent().toString();
				}
			}
		} catch (UnknownHostException uhex) {
			TrackerLog.e("[HttpHelper.httpGet]", "UnknownHostException occurred while sending: " + uhex.getMessage(), uhex);
		} catch (ClientProtocolException cex) {
			TrackerLog.e("[HttpHelper.httpGet]", "ClientProtocolException occurred while sending: " + cex.getMessage(), cex);
		} catch (IOException ioex) {
			TrackerLog.e("[HttpHelper.httpGet]", "IOException occurred while sending: " + ioex.getMessage(), ioex);
		} catch (Exception ex) {
			TrackerLog.e("[HttpHelper.httpGet]", "Exception occurred while sending: " + ex.getMessage(), ex);
		}
		return null;
	}
}
