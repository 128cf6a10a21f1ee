/*
 * Tests HttpUtil.exec against a local HttpServer on a free port. The one /config handler echoes
 * the request as a config list: the method first, then each decoded form field. GET, form POST, an
 * error status and cached replies can then be read back as ConfigUrlListInfo beans. The run
 * helpers pick the exec overload, then poll the listener while idling the main looper so callbacks
 * posted there get to run. The cache test swaps in MainApp and switches the network off through
 * the ConnectivityManager shadow.
 */
package com.android.wonderokhttp.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.wonderokhttp.http.listener.JsonHttpListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Map;

import wd.android.app.bean.ConfigUrlInfo;
import wd.android.app.bean.ConfigUrlListInfo;
import wd.android.custom.MainApp;

/** HttpUtil.exec against a server on loopback: GET and form POST, parsed into the bean the listener names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpUtilTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers a config list made from the request: the method, then each form field of a POST
        server.createContext("/config", exchange -> {
            // The whole body is read first so form fields can be echoed; a GET sends none.
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Reading stops once read returns -1 at end of stream, or 0.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            // Entry 0 always holds the request method in its url field, so tests see "GET" or
            // "POST" at data[0].
            StringBuilder json = new StringBuilder("{\"data\":[{\"title\":\"method\",\"url\":\"")
                    .append(exchange.getRequestMethod()).append("\"}");
            // An empty GET body splits into one empty string, which the length check skips,
            // leaving only the method entry. A POST of name=张三 arrives URL-encoded and is decoded
            // into entry 1.
            for (String pair : body.toString("UTF-8").split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    json.append(",{\"title\":\"").append(kv[0]).append("\",\"url\":\"")
                            .append(URLDecoder.decode(kv[1], "UTF-8")).append("\"}");
                }
            }
            // The length sent is the byte count of the UTF-8 body, not its character count, which
            // differs once Chinese text is echoed.
            byte[] out = json.append("]}").toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        // The base address uses the port actually bound, since 0 was requested.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, so every test gets a new server and port.
        server.stop(0);
    }

    /**
     * Records whichever callback arrives. done is set on both paths so run's wait ends on failure
     * too, and fromCache keeps the flag onSuccess received.
     */
    static class ConfigListener extends JsonHttpListener<ConfigUrlListInfo> {
        ConfigUrlListInfo result;
        Throwable error;
        boolean done;
        boolean fromCache;

        @Override
        protected void onSuccess(int statusCode, Map<String, String> headers, ConfigUrlListInfo response,
                                 JSONObject responseJSON, boolean cache) {
            result = response;
            fromCache = cache;
            done = true;
        }

        @Override
        protected void onFailure(Throwable error, ConfigUrlListInfo errorResponse) {
            this.error = error;
            done = true;
        }
    }

    private ConfigListener run(String url, RequestMap form) throws InterruptedException {
        // A null isCache makes the three-argument run choose a plain GET or a form POST.
        return run(url, form, null);
    }

    /**
     * A non-null isCache uses the cache-aware overload with false as its last argument; otherwise
     * a null form means GET and a form means POST.
     */
    private ConfigListener run(String url, RequestMap form, Boolean isCache) throws InterruptedException {
        ConfigListener listener = new ConfigListener();
        if (isCache != null) {
            HttpUtil.exec(url, listener, isCache, false);
        } else if (form == null) {
            HttpUtil.exec(url, listener);
        } else {
            HttpUtil.exec(url, form, listener);
        }
        // Waits at most 500 × 10 ms, about 5 seconds, idling the main looper each round. It
        // returns even if done is still false, so callers check the result.
        for (int i = 0; i < 500 && !listener.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return listener;
    }

    @Test
    public void getParsesTheBodyIntoTheListenersBean() throws Exception {
        // applyName=1 travels in the query, not the body, so only the method entry comes back.
        ConfigListener listener = run(base + "/config?applyName=1", null);
        assertNull(listener.error);
        assertEquals(1, listener.result.getData().size());
        assertEquals("GET", listener.result.getData().get(0).getUrl());
    }

    @Test
    public void postSendsTheRequestMapAsAForm() throws Exception {
        RequestMap form = new RequestMap();
        form.put("name", "张三");
        ConfigListener listener = run(base + "/config", form);
        ConfigUrlInfo field = listener.result.getData().get(1);
        assertEquals("POST", listener.result.getData().get(0).getUrl());
        assertEquals("name", field.getTitle());
        assertEquals("张三", field.getUrl());
    }

    @Test
    public void anErrorStatusReachesOnFailureWithItsCode() throws Exception {
        ConfigListener listener = run(base + "/missing", null);
        assertNull(listener.result);
        assertNotNull(listener.error);
        // The failure is expected to be a VolleyError whose networkResponse carries the 404 for
        // the unmapped path.
        assertEquals(404, ((VolleyError) listener.error).networkResponse.statusCode);
    }

    /** With isCache an answer is kept and served again offline; offline without the flag, or with nothing kept, fails. */
    @Test
    @Config(application = MainApp.class)
    public void offlineRequestsAreAnsweredFromTheCacheOnly() throws Exception {
        String url = base + "/config?cached=1";
        // The first fetch is online with isCache true, so it should come from the server and be
        // stored.
        ConfigListener online = run(url, null, true);
        assertEquals("GET", online.result.getData().get(0).getUrl());
        assertFalse(online.fromCache);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network makes the app see no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        ConfigListener offline = run(url, null, true);
        assertTrue(offline.fromCache);
        assertEquals("GET", offline.result.getData().get(0).getUrl());
        // Two failures are expected offline: the same URL without the cache flag, and a URL never
        // fetched, with nothing kept.
        for (ConfigListener failed : new ConfigListener[]{run(url, null, false), run(base + "/config?other", null, true)}) {
            assertTrue(failed.done);
            assertNull(failed.result);
        }
        // The saved network is restored so later tests in the same app context see a connection
        // again.
        shadowOf(network).setActiveNetworkInfo(connected); // HttpUtil keeps this app's context for later tests
    }
}
