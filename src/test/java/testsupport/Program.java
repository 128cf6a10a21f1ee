/*
 * Lets tests reach the content server and wait on asynchronous work. startServer routes plain HTTP
 * through a proxy on loopback at the server's port. runUntil alternates main-looper time with
 * short real sleeps until a condition holds.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import contentserver.ContentServer;

/** The program's surroundings in tests: the content server on loopback, reached through the JVM's proxy properties. */
public final class Program {

    private Program() {
    }

    /** Starts the content server (once per class loader) and points HTTP at it. */
    public static void startServer() throws Exception {
        // The returned port is the one the server listens on, and it is used for the proxy below.
        int port = ContentServer.start(0);
        // Only the http.* properties are set, so only plain HTTP connections go through the
        // server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Runs the main looper (and lets background threads work) until the condition holds or the time is up
     * (three times the given time: a loaded machine runs the server and the app's threads slower).
     */
    public static boolean runUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // For example, a timeoutMs of 10000 gives a deadline 30 s away on the wall clock.
        long end = System.currentTimeMillis() + 3 * timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper's clock by 100 ms, so delayed posts to the main
            // thread run without waiting that long in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Boolean.TRUE.equals treats a null result from the condition as false.
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            // The real sleep gives background threads time to run, which idling the looper does
            // not wait for.
            Thread.sleep(20);
        }
        return false;
    }
}
