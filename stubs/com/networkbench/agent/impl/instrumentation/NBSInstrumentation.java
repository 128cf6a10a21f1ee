// Stand-in for the networkbench (tingyun) APM agent: HTTP hooks that hand on to the wrapped call.
package com.networkbench.agent.impl.instrumentation;

import java.io.IOException;
import java.net.ProxySelector;
import java.net.URLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

public class NBSInstrumentation {
	public static URLConnection openConnection(URLConnection connection) {
		return connection;
	}

	/** Like Android's own DefaultHttpClient, the client routes through the JVM's proxy settings (served 4.5 ignores them). */
	public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
		if (client instanceof AbstractHttpClient) {
			AbstractHttpClient c = (AbstractHttpClient) client;
			c.setRoutePlanner(new ProxySelectorRoutePlanner(c.getConnectionManager().getSchemeRegistry(), ProxySelector.getDefault()));
		}
		return client.execute(request);
	}
}
